/*
 * Read-only FlatBuffers table view with path and hash strings and an int type; an absent field
 * reads as null or 0.
 */
package unnamed;

import com.google.flatbuffers.Table;

public final class ItemTable extends Table {
    public String getPath() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getHash() {
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getType() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
