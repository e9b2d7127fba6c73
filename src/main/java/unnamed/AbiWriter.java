/*
 * Adds each ABI name to a FlatBuffers builder and returns their string offsets in input order.
 * Null or empty input yields null, and null entries are written as empty strings.
 */
package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

public final class AbiWriter {

    private AbiWriter() {
    }

    public static int[] writeAbis(FlatBufferBuilder builder, String[] abis) {
        if (abis == null || abis.length == 0) {
            return null;
        }
        int[] offsets = new int[abis.length];
        for (int i = 0; i < abis.length; i++) {
            offsets[i] = builder.createString(abis[i] != null ? abis[i] : "");
        }
        return offsets;
    }
}
