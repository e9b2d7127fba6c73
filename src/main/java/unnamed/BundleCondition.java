package unnamed;

import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import com.dorvavik.reader.app.StringDecoder;

public class BundleCondition extends BaseCondition {
    private Bundle args;

    public BundleCondition(Bundle bundle) {
        this.args = bundle;
    }

    @Override
    public String describe() {
        return StringDecoder.decode("");
    }

    @Override
    protected void apply(FlatBufferBuilder builder) {
        int[] rowOffsets = new int[this.args.size()];
        int index = 0;
        for (String key : this.args.keySet()) {
            String value = String.valueOf(this.args.get(key));
            rowOffsets[index] = ChannelCodec.encodeTriple(builder, builder.createString(key), builder.createString(value));
            index++;
        }
        builder.finish(BufferBuilderUtil.writeIntField(builder, BufferBuilderUtil.createIntVector(builder, rowOffsets)));
    }
}
