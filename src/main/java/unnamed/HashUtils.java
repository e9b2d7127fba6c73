/*
 * Hashes bytes or UTF-8 text with MD5 and returns it as hex text. Null input gives null.
 */
package unnamed;

import java.nio.charset.Charset;

public final class HashUtils {
    private HashUtils() {
    }

    /** MD5 of the bytes, as lower-case hex. */
    public static String hashBytes(byte[] data) {
        return data == null ? null : HexEncoder.toHex(DigestUtil.digest("MD5", data));
    }

    public static String hashString(String text) {
        // Naming UTF-8 explicitly makes the same text hash the same regardless of the platform's
        // default charset.
        return text == null ? null : hashBytes(text.getBytes(Charset.forName("UTF-8")));
    }

    public static String emptyString() {
        return "";
    }
}
