package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IndexTable extends Table {
    public static IndexTable parse(ByteBuffer _bb) {
        return parseInto(_bb, new IndexTable());
    }

    public static IndexTable parseInto(ByteBuffer _bb, IndexTable indexTable) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return indexTable.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public IndexTable init(int _i, ByteBuffer _bb) {
        this.bb_pos = _i;
        this.bb = _bb;
        return this;
    }

    public int getValue() {
        int o = __offset(4);
        return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
    }
}
