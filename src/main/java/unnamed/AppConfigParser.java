/*
 * Reads a FlatBuffers table of six optional strings. parse takes the int at the buffer's current
 * position as the offset to the root table. Each getter then reads one field slot from that table.
 */
package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AppConfigParser extends Table {

    public static AppConfigParser parse(ByteBuffer bb) {
        // FlatBuffers data is little-endian. This changes the byte order of the caller's own
        // buffer.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        AppConfigParser parser = new AppConfigParser();
        parser.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return parser;
    }

    public String getAppKey() {
        return readString(4);
    }

    public String getChannel() {
        return readString(6);
    }

    public String getSecret() {
        return readString(8);
    }

    public String getPlatform() {
        return readString(10);
    }

    public String getRegion() {
        return readString(12);
    }

    public String getVersion() {
        return readString(14);
    }

    private String readString(int slot) {
        // Slots 4 to 14 are the vtable entries for fields 0 to 5. __offset returns 0 for a field
        // that was not written, and the getter then returns null.
        int o = __offset(slot);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
