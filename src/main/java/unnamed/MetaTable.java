package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetaTable extends FlatTable {
    public static MetaTable parse(ByteBuffer _bb) {
        return parseInto(_bb, new MetaTable());
    }

    public static MetaTable parseInto(ByteBuffer _bb, MetaTable metaTable) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return metaTable.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public MetaTable init(int _i, ByteBuffer _bb) {
        this.position = _i;
        this.buffer = _bb;
        return this;
    }

    public int getCount() {
        int o = fieldOffset(4);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }

    public String getName() {
        int o = fieldOffset(6);
        return o != 0 ? readString(o + this.position) : null;
    }

    public int getSize() {
        int o = fieldOffset(8);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }
}
