/*
 * Computes the Java-side fingerprint of a zip file: the size and CRC-32 recorded for the found_6
 * and found_7 entries, plus the file length, packed as five little-endian ints and digested to
 * hex. hashZipEntries reads the central directory itself, locating it through findEndRecord and
 * pulling it through a buffer of at most 64 KiB that is refilled whenever parsing nears its end.
 * hashJarEntries gets the same values from java.util.zip.ZipFile. Both use the found_5 entry's
 * values when the found_6 entry is absent, and both return null unless found_6 and found_7 end up
 * true.
 */
package com.syvelix.sign.utils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipHasher {
	public static String hashZipEntries(String file) {
		File f_file = new File(file);
		if (!f_file.exists()) {
			return null;
		}
		// Caps both the first central-directory read and each later refill.
		int readBufferSize = 65536;
		RandomAccessFile raf;
		try {
			raf = new RandomAccessFile(f_file, StringDecoder.decode(""));
		} catch (Exception e) {
			return null;
		} 

		try {
			boolean found_5 = false;
			boolean found_6 = false;
			boolean found_7 = false;
			int res_crc = 0;
			int res_crc_tmp = 0;
			int res_size = 0;
			int res_size_tmp = 0;
			int res_crc_last = 0;
			int res_size_last = 0;
			ZipEndRecord endRecord = findEndRecord(raf);
			if (endRecord == null) {
				return null;
			}
			// Zip64 archives are not parsed; the exception is caught by the outer handler, so the
			// method returns null.
			if (endRecord.zip64) {
				throw new Exception(StringDecoder.decode("")
						+ file);
			}
			raf.seek(endRecord.centralDirOffset);
			// Only the first 64 KiB of the directory are read here; the rest arrives through the
			// refills inside the loop.
			int centralDirLen = (int) endRecord.centralDirSize;
			if (centralDirLen > readBufferSize) {
				centralDirLen = readBufferSize;
			}
			byte[] cdbuf = new byte[centralDirLen];
			readFully(raf, cdbuf, 0, cdbuf.length);
			ByteBuffer bb = ByteBuffer.wrap(cdbuf);
			long centralDirPos = 0;
			// Stops once both the found_6 and found_7 entries have been seen, or once
			// centralDirPos reaches the directory size recorded in the end record.
			while (true) {
				if (found_6 && found_7) {
					break;
				} else {
					if (centralDirPos < endRecord.centralDirSize) {
						// Ensure can read this entry's complete header.
						if (bb.position() + 47 >= centralDirLen) {
							// When too few bytes remain for a fixed header, the unread tail is
							// moved to the front of cdbuf and the rest is filled from the file, so
							// parsing resumes at position 0 with the header contiguous.
							int firstHeaderPtr = bb.position();
							int backupLen = centralDirLen - firstHeaderPtr;
							if (backupLen > 0) {
								byte[] backup = new byte[backupLen];
								System.arraycopy(cdbuf, bb.position(), backup,
										0, backupLen);
								System.arraycopy(backup, 0, cdbuf, 0, backupLen);
							} else
								backupLen = 0;
							// Counts directory bytes not yet in memory, capped so tail plus read
							// fits in 64 KiB; e.g. size 70000, position 65500 and a 30-byte tail
							// give 4470.
							int maxRead = (int) (endRecord.centralDirSize
									- centralDirPos - backupLen);
							if (maxRead > readBufferSize - backupLen) {
								maxRead = readBufferSize - backupLen;
							}
							readFully(raf, cdbuf, backupLen, maxRead);
							bb = ByteBuffer.wrap(cdbuf);
						}
						// Header fields are little-endian, so each big-endian ByteBuffer read is
						// byte-reversed.
						int tmp = Integer.reverseBytes(bb.getInt());
						if (tmp != CENTRAL_DIRECTORY_HEADER_SIGNATURE) {
							throw new Exception(StringDecoder.decode("")
									+ Integer.toHexString(tmp));
						}
						// cdFileHeader.versionMadeBy, versionNeeded
						bb.position(bb.position() + 4);
						// The flags are masked to 16 bits and narrowed back to a short; only bit
						// 0, the encryption flag, is tested.
						tmp = (Short.reverseBytes(bb.getShort())) & 0xFFFF;
						short gpBitFlags = (short) tmp;
						// cdFileHeader.generalPurposeFlags: encrypted entries are rejected
						if ((gpBitFlags & 0x1) != 0) {
							throw new Exception(StringDecoder.decode("")
									+ Integer.toHexString(tmp));
						}
						// fileHeader.compressionMethod
						bb.getShort();
						// fileHeader.lastModifiedTime
						bb.getShort();
						// fileHeader.lastModifiedDate
						bb.getShort();
						// fileHeader.crc32
						int crc = Integer.reverseBytes(bb.getInt());
						// fileHeader.compressedSize
						bb.position(bb.position() + 4);
						// fileHeader.uncompressedSize
						int size_tmp = Integer.reverseBytes(bb.getInt());
						// Masking with 0xFFFF reads each length as unsigned, 0 to 65535.
						int fileNameLength = (Short.reverseBytes(bb.getShort())) & 0xFFFF; 
						int extraFieldLength = (Short.reverseBytes(bb.getShort())) & 0xFFFF; 
						int commentByteCount = (Short.reverseBytes(bb.getShort())) & 0xFFFF; 
						if (extraFieldLength < 0)
							extraFieldLength = 0;
						if (commentByteCount < 0)
							commentByteCount = 0;
						// An entry with an empty name aborts the whole parse, and the method
						// returns null.
						if (fileNameLength<1) {
							throw new Exception(StringDecoder.decode(""));
						}
						// disk number, attributes and relativeOffsetOfLocalHeader
						bb.position(bb.position() + 8);
						// After the 8 skipped bytes, this int is the local header offset; reading
						// it only advances the position to the file name, 46 bytes past the
						// signature.
						bb.getInt();
						byte[] fileNameBuf = new byte[fileNameLength];
						// Ensure can read filename, extraField and comment for
						// this
						// file header.

						int sizeOutsideHeader = fileNameLength
								+ extraFieldLength + commentByteCount;
						// Same refill as above, for the name, extra field and comment; the read
						// size also subtracts this entry's fixed header, which centralDirPos does
						// not yet include.
						if (bb.position() + sizeOutsideHeader >= centralDirLen) {
							int firstHeaderPtr = bb.position();
							int backupLen = centralDirLen - firstHeaderPtr;

							if (backupLen > 0) {
								byte[] backup = new byte[backupLen];
								System.arraycopy(cdbuf, bb.position(), backup,
										0, backupLen);
								System.arraycopy(backup, 0, cdbuf, 0, backupLen);
							} else {
								backupLen = 0;
							}
							int headerSize = CENTRAL_DIRECTORY_HEADER_FIXED_LENGTH_BYTES;
							int maxRead = (int) (endRecord.centralDirSize
									- (headerSize + centralDirPos) - backupLen);

							if (maxRead > readBufferSize - backupLen) {
								maxRead = readBufferSize - backupLen;
							}
							readFully(raf, cdbuf, backupLen, maxRead);
							bb = ByteBuffer.wrap(cdbuf);

						}

						bb.get(fileNameBuf, 0, fileNameBuf.length);
						// Decoded with the platform default charset; the checks below need exact
						// equality with the decoded entry names.
						String fileName = new String(fileNameBuf);
						// A name matching several checks fills each matching slot, and a later
						// duplicate entry overwrites an earlier one's values.
						if (StringDecoder.decode("").equals(fileName)) {
							res_size = size_tmp;
							res_crc = crc;
							found_6 = true;
						}
						if (StringDecoder.decode("").equals(fileName)) {
							res_size_last = size_tmp;
							res_crc_last = crc;
							found_7 = true;
						}
						if (StringDecoder.decode("").equals(fileName)) {
							res_crc_tmp = crc;
							res_size_tmp = size_tmp;
							found_5 = true;
						}
					
						// Skipping extra field and comment leaves the position at the next
						// header's signature.
						if (extraFieldLength > 0) {
							bb.position(bb.position() + extraFieldLength);
						}
						if (commentByteCount > 0) {
							bb.position(bb.position() + commentByteCount);
						}

						// Advances by the whole record, e.g. 46 + 9-byte name + 0 + 0 = 55 bytes.
						centralDirPos += CENTRAL_DIRECTORY_HEADER_FIXED_LENGTH_BYTES
								+ extraFieldLength + commentByteCount
								+ fileNameLength;
					} else {
						break;
					}
				}
			}
			// The found_5 entry stands in for the found_6 entry only when the latter is missing.
			if (found_6 == false && found_5) {
				res_size = res_size_tmp;
				res_crc = res_crc_tmp;
				found_6 = true;
			}
			if (found_6 && found_7) {
				ByteBuffer buffer = ByteBuffer.allocate(20);
				// Field order fixes the digest input: found_6 size and CRC, found_7 size and CRC,
				// then file length narrowed to int; five ints fill the 20 bytes exactly.
				int[] res = new int[] { res_size, res_crc, res_size_last,
						res_crc_last, (int) f_file.length() };
				for (int j = 0; j < res.length; j++) {
					buffer.put(toLittleEndianBytes(res[j]), 0, 4);
				}
				byte[] digestBytes = digest(buffer.array());
				String hashHex = toHex(digestBytes);
				return hashHex;
			} 
			return null;
		} catch (Exception e) {
			return null;
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Gets the same five values through ZipFile and serves as the second attempt when
	 * hashZipEntries returns null or empty.
	 */
	public static String hashJarEntries(String file) {
		ZipFile jarFile;
		File f;
		try {
			jarFile = new ZipFile(file);
			f = new File(file);
		} catch (Exception e) {
			return null;
		}

		boolean found_5 = false;
		boolean found_6 = false;
		boolean found_7 = false;
		int res_crc = 0;
		int res_crc_tmp = 0;
		int res_size = 0;
		int res_size_tmp = 0;
		int res_crc_last = 0;
		int res_size_last = 0;

		Enumeration<? extends ZipEntry> entries = jarFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			String name = entry.getName();

			if (StringDecoder.decode("").equals(name)) {
				// getSize and getCrc return -1 when unknown; narrowing a known CRC to int keeps
				// the same 32-bit pattern the header parser reads.
				res_size = (int) entry.getSize();
				res_crc = (int) entry.getCrc();
				found_6 = true;
			}
			if (StringDecoder.decode("").equals(name)) {
				res_size_last = (int) entry.getSize();
				res_crc_last = (int) entry.getCrc();
				found_7 = true;
			}
			if (StringDecoder.decode("").equals(name)) {
				res_size_tmp = (int) entry.getSize();
				res_crc_tmp = (int) entry.getCrc();
				found_5 = true;
			}
		}
		try {
			jarFile.close();
		} catch (Exception e) {
		}
		if (found_6 == false && found_5) {
			res_size = res_size_tmp;
			res_crc = res_crc_tmp;
			found_6 = true;
		}
		ByteBuffer buffer = ByteBuffer.allocate(20);
		int[] res = new int[] { res_size, res_crc, res_size_last, res_crc_last,
				(int) f.length() };
		for (int j = 0; j < res.length; j++) {
			buffer.put(toLittleEndianBytes(res[j]), 0, 4);
		}
		// The buffer is filled before this check, but null is returned unless both found_6 and
		// found_7 were seen.
		if (found_6 == false || found_7 == false) {
			return null;
		}
		byte[] digestBytes = digest(buffer.array());
		String hashHex = toHex(digestBytes);
		return hashHex;
	}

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
			sb.append(base.charAt((b[i] >> 4) & 0x0f));
			sb.append(base.charAt(b[i] & 0x0f));
		}
		return sb.toString();
	}

	/**
	 * Reads exactly nBytes from raf and stores them in buf beginning at
	 * offset. Throws exception if fewer than nBytes read.
	 */

	public static void readFully(RandomAccessFile raf, byte[] buf, int offset,
			int nBytes) throws Exception {
		// A zero count returns before the null checks, so null arguments pass when nothing is to
		// be read.
		if (nBytes == 0) {
			return;
		}
		if (raf == null) {
			throw new NullPointerException(StringDecoder.decode(""));
		}
		if (buf == null) {
			throw new NullPointerException(StringDecoder.decode(""));
		}

		int bytesRead;
		while (nBytes > 0) {
			// read may return fewer bytes than asked; the loop advances offset until the count is
			// met and throws at end of file.
			bytesRead = raf.read(buf, offset, nBytes);
			if (bytesRead < 0) {
				throw new Exception(StringDecoder.decode(""));
			}
			offset += bytesRead;
			nBytes -= bytesRead;
		}
	}

	static class ZipEndRecord {
		/** Size of the central directory in bytes. */
		long centralDirSize;
		/** Offset of the central directory from start of zip file. */
		long centralDirOffset;
		boolean zip64 = false;
	}

	static ZipEndRecord findEndRecord(RandomAccessFile raf) throws IOException,
			ZipException {
		// Scan back, looking for the End Of Central Directory field. If the zip file doesn't
		// have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
		// on the first try.
		long scanOffset = raf.length() - END_OF_CENTRAL_DIRECTORY_FIXED_LENGTH_BYTES;
		// A file shorter than the 22-byte end record cannot hold one.
		if (scanOffset < 0) {
			throw new ZipException(StringDecoder.decode("") + raf.length());
		}

		// An archive comment is at most 65535 bytes, so the scan goes back at most 64 KiB before
		// the last possible record start, or to offset 0.
		long stopOffset = scanOffset - 65536;
		if (stopOffset < 0) {
			stopOffset = 0;
		}
		// readInt is big-endian, so the little-endian signature is reversed once here and compared
		// with raw reads.
		int endSigAsInt = Integer
				.reverseBytes(END_OF_CENTRAL_DIRECTORY_SIGNATURE);
		while (true) {
			raf.seek(scanOffset);
			if (raf.readInt() == endSigAsInt) {
				// A 20-byte Zip64 locator sits directly before the end record; when its signature
				// is found, only the zip64 flag is set and both sizes stay zero.
				if (scanOffset > (ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_BYTES)) {
					raf.seek(scanOffset
							- (ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_BYTES));
					if (Integer.reverseBytes(raf.readInt()) == ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_SIGNATURE) {
						ZipEndRecord endRecord = new ZipEndRecord();
						// A Zip64 locator precedes the end record
						endRecord.zip64 = true;
						return endRecord;
					}
				}

				// end record is 22 bytes total fixed
				raf.seek(scanOffset + 4); 
				raf.skipBytes(2); // thisDiskNumber
				raf.skipBytes(2); // diskWithStartOfCentralDirectory
				raf.skipBytes(2); // numEntries
				raf.skipBytes(2); // totalNumEntries
				ZipEndRecord endRecord = new ZipEndRecord();

				// Bytes 12 and 16 of the record hold directory size and offset; masking with
				// 0xFFFFFFFFL keeps them unsigned, e.g. 0x80000000 becomes 2147483648, not
				// negative.
				endRecord.centralDirSize = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
				endRecord.centralDirOffset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
				return endRecord;
			}
			// Scans backward one byte at a time; once stopOffset itself has been checked without a
			// match, ZipException is thrown.
			if (scanOffset > stopOffset) {
				scanOffset--;
			} else {
				throw new ZipException(StringDecoder.decode(""));
			}
		}
	}

	public static final byte[] toLittleEndianBytes(int val) {
		return new byte[] { (byte) val, (byte) (val >>> 8), (byte) (val >>> 16),
				(byte) (val >>> 24) };
	}

	/**
	 * A record with no archive comment is exactly this long, so the scan starts at file length
	 * minus 22.
	 */
	private static final int END_OF_CENTRAL_DIRECTORY_FIXED_LENGTH_BYTES = 22;
	private static final int END_OF_CENTRAL_DIRECTORY_SIGNATURE = 0x06054b50;

	/**
	 * The fixed part of a central directory file header, signature included,
	 * before the {@code fileName}, {@code extra} and {@code comment} fields.
	 */

	private static final int CENTRAL_DIRECTORY_HEADER_FIXED_LENGTH_BYTES = 46;
	private static final int CENTRAL_DIRECTORY_HEADER_SIGNATURE = 0x02014b50;
	private static final int ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_SIGNATURE = 0x07064b50;
	private static final int ZIP64_END_OF_CENTRAL_DIRECTORY_LOCATOR_BYTES = 20; // includes signature
}
