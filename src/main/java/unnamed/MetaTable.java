package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetaTable extends Table {
    public static MetaTable parse(ByteBuffer _bb) {
        return parseInto(_bb, new MetaTable());
    }

    public static MetaTable parseInto(ByteBuffer _bb, MetaTable metaTable) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return metaTable.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public MetaTable init(int _i, ByteBuffer _bb) {
        this.bb_pos = _i;
        this.bb = _bb;
        return this;
    }

    public int getCount() {
        int o = __offset(4);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }

    public String getName() {
        int o = __offset(6);
        return o != 0 ? __string(o + this.bb_pos) : null;
    }

    public int getSize() {
        int o = __offset(8);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }
}
