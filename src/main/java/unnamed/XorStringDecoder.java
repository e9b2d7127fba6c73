/*
 * Turns a Base64 string into text by XORing its bytes with a repeating key and reading the result
 * as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XorStringDecoder {

	public String decode(String name, String key) {
		// Flag 2 is Base64.NO_WRAP.
		byte[] bytes = Base64.decode(name, 2);
		String s2;

		try {
			bytes = xorWithKey(bytes, key);
			s2 = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// xorWithKey has already changed the bytes in place, so the fallback decodes the
			// Base64 afresh instead of XORing twice. UTF-8 is a charset every Java platform must
			// support, so this path is only a fallback.
			bytes = xorWithKey(Base64.decode(name, 2), key);
			s2 = new String(bytes);
		}

		return s2;
	}

	private static byte[] xorWithKey(byte[] bytes, String key) {
		int len = bytes.length;
		int len2 = key.length();

		int keyIndex = 0;

		// The key repeats: 5 bytes with a 2-char key use key indices 0, 1, 0, 1, 0. Only the low 8
		// bits of each key char survive the byte cast. An empty key with non-empty data throws at
		// charAt.
		for (int i = 0; i < len; i++) {
			if (keyIndex >= len2) {
				keyIndex = 0;
			}

			bytes[i] = (byte) (bytes[i] ^ key.charAt(keyIndex));
			keyIndex++;
		}

		return bytes;
	}

}
