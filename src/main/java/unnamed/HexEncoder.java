package unnamed;

import okio.ByteString;

public class HexEncoder {
    public static String toHex(byte[] digest) {
        if (digest != null) {
            ByteString bs = ByteString.of(digest);
            return bs.hex();
        }
        return null;
    }
}
