package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    /** MD5 of the bytes, as lower-case hex. */
    public static String hashBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return HexEncoder.toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashString(String text) {
        return text == null ? null : hashBytes(text.getBytes(Charset.forName("UTF-8")));
    }

    public static String emptyString() {
        return "";
    }
}
