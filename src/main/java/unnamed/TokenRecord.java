package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TokenRecord extends Table {

    public static TokenRecord parse(ByteBuffer buffer) {
        if (buffer == null || buffer.remaining() < 4) {
            return null;
        }
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        TokenRecord record = new TokenRecord();
        record.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return record;
    }

    public String getToken() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getEncoded() {
        int offset = __offset(6);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }
}
