package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IndexTable extends FlatTable {
    public static IndexTable parse(ByteBuffer _bb) {
        return parseInto(_bb, new IndexTable());
    }

    public static IndexTable parseInto(ByteBuffer _bb, IndexTable indexTable) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return indexTable.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public IndexTable init(int _i, ByteBuffer _bb) {
        this.position = _i;
        this.buffer = _bb;
        return this;
    }

    public int getValue() {
        int o = fieldOffset(4);
        return o != 0 ? this.buffer.getInt(o + this.position) : 0;
    }
}
