/*
 * Produces a hex digest that fingerprints the zip file at a given path. When the native library
 * loaded, the int array from getSummaryBytes is packed little-endian into a 20-byte buffer and
 * digested. Otherwise, or when that array is null or has zero at both index 0 and index 4, the
 * work goes to ZipHasher: first its own central-directory parser, then its ZipFile-based pass if
 * the first result is null or empty. nativeLoaded is set once by the static initializer and only
 * read afterwards.
 */
package com.syvelix.sign.utils;

import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class QuickZipNative {
	private static volatile boolean nativeLoaded = false;

	static {
		try {
			System.loadLibrary(StringDecoder.decode(""));
			nativeLoaded = true;
		} catch (Throwable e) {
			// native library unavailable; the Java fallback is used
		}
	}

	public static String hashFile(String file) {
		if (TextUtils.isEmpty(file)) {
			return null;
		} else {
			String result = null;
			if (!nativeLoaded) {
				result = ZipHasher.hashZipEntries(file);
				if (TextUtils.isEmpty(result)) {
					result = ZipHasher.hashJarEntries(file);
				}
				return result;
			} else {
				int[] bytes = getSummaryBytes(file);
				// Zero in both element 0 and element 4 marks the native result as unusable, so the
				// Java path runs instead; the 20-byte buffer holds exactly five ints, so the
				// native array must have five elements.
				if (bytes != null && ((bytes[0] != 0 || bytes[4] != 0))) {
					ByteBuffer buffPrebaked = ByteBuffer.allocate(20);
					for (int j = 0; j < bytes.length; j++) {
						buffPrebaked.put(toLittleEndianBytes(bytes[j]), 0, 4);
					}
					byte[] digestBytesPreBaked = digest(buffPrebaked.array());
					result = toHex(digestBytesPreBaked);
				} else {
					result = ZipHasher.hashZipEntries(file);
					if (TextUtils.isEmpty(result)) {
						result = ZipHasher.hashJarEntries(file);
					}
				}
				return result;
			}
		}
	}

	public static native int[] getSummaryBytes(String file);

	/**
	 * Digests the given bytes; returns null for null input or on failure.
	 */
	public static byte[] digest(byte[] B) {
		if (B == null)
			return null;
		byte[] result = null;
		try {
			MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
			md.update(B);
			result = md.digest();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Converts a byte array into a hex string
	 */
	public static String toHex(byte[] b) {
		if (b == null) {
			return null;
		}
		String base = StringDecoder.decode("");
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			// Each byte yields two characters, high nibble first, each indexing the 16-character
			// table; the 0x0f mask keeps the index in 0..15 even for negative bytes.
			sb.append(base.charAt((b[i] >> 4) & 0x0f));
			sb.append(base.charAt(b[i] & 0x0f));
		}
		return sb.toString();
	}

	/**
	 * Least significant byte first; for example 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
	 */
	public static final byte[] toLittleEndianBytes(int val) {
		return new byte[] { (byte) val, (byte) (val >>> 8), (byte) (val >>> 16),
				(byte) (val >>> 24) };
	}
}
