/*
 * Encrypts a string's UTF-8 bytes with DES in ECB mode with PKCS5 padding, and Base64-encodes
 * bytes without line breaks.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoUtils {

    public static byte[] desEncrypt(String data, String key) {
        try {
            // Key bytes are zero-padded to a length of at least 8, and DESKeySpec then uses only
            // the first 8 bytes.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), Math.max(8, key.length()));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, factory.generateSecret(new DESKeySpec(keyBytes)));
            // PKCS5 padding always adds at least one byte; for example, 5 bytes of input give 8
            // bytes of output and 8 bytes give 16.
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any crypto failure surfaces as an unchecked IllegalStateException that wraps the
            // cause.
            throw new IllegalStateException(e);
        }
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
