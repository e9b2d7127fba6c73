/*
 * Loads a keyed binary payload from whichever copy is newer, the APK asset or a file on disk; each
 * copy starts with a header byte of 2 followed by a big-endian int version. openNewest compares
 * the two versions and keeps the stream with the higher one. readPayload then reads a size, a
 * CRC32 split into two unsigned shorts, and raw deflate data, and returns null on a checksum
 * mismatch. Asset versions are cached by key, and the disk path comes from an optional
 * PathResolver or the app's files directory.
 */
package unnamed;

import android.util.LruCache;
import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import com.dorvavik.reader.app.StringDecoder;

public class VersionedAssetReader {
    public static final String NAME = StringDecoder.decode("VBhH");
    /**
     * Holds asset versions only, and an entry is added only when the header parses, so unreadable
     * assets are read again on every call.
     */
    private static final LruCache<String, Integer> cache = new LruCache<>(1024);
    /**
     * Shared by all callers; while it is null, files are found through getFileStreamPath.
     */
    private static PathResolver resolver;

    public static ByteBuffer readBuffer(Context context, String key) {
        InputStream input = openNewest(context, key);
        if (input != null) {
            ByteBuffer buffer = readPayload(input);
            // The input is closed here whether or not the payload passed its checksum.
            IoUtils2.closeQuietly(input);
            return buffer;
        }
        return null;
    }

    public static int getVersion(Context context, String key) {
        // A missing copy counts as 0 and an unrecognised asset header as -1, so asset -1 with file
        // 3 gives 3.
        return Math.max(getAssetVersion(context, key), getFileVersion(context, key));
    }

    public static int getAssetVersion(Context context, String key) {
        Integer version = (Integer) cache.get(key);
        if (version != null)
            return version.intValue();

        InputStream input = null;
        try {
            input = context.getAssets().open(key);
            version = readHeaderVersion(input);
            if (version.intValue() > -1)
                cache.put(key, version);
            // An unrecognised header returns -1 without being cached; a missing asset throws and
            // returns 0.
            return version.intValue();
        } catch (Exception e) {
            return 0;
        } finally {
            IoUtils2.closeQuietly(input);
        }
    }

    public static int getFileVersion(Context context, String key) {
        File file;
        if (resolver != null) {
            file = resolver.resolve(context, key);
        } else {
            file = context.getFileStreamPath(key);
        }

        // No resolved file, or a path that is not a regular file, counts as version 0.
        if (file == null || !file.isFile()) {
            return 0;
        }
        return readFileVersion(file);
    }

    public static int readFileVersion(File file) {
        InputStream input = null;
        try {
            input = new java.io.FileInputStream(file);
            return readHeaderVersion(input);
        } catch (Exception e) {
            return 0;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static InputStream openNewest(Context context, String key) {
        InputStream stream1 = null;
        int version1 = 0;

        try {
            stream1 = context.getAssets().open(key);
            // A missing asset leaves stream1 null and version1 at 0; a bad header gives -1, so any
            // file with a valid header beats it.
            version1 = readHeaderVersion(stream1);
        } catch (Exception ignore) {
        }

        File path;
        if (resolver != null) {
            path = resolver.resolve(context, key);
        } else {
            path = context.getFileStreamPath(key);
        }

        if (path != null && path.isFile()) {
            try {
                FileInputStream fin = new FileInputStream(path);
                int version2 = readHeaderVersion(fin);
                // The file wins only with a strictly higher version, so a tie keeps the asset. The
                // kept stream is already past the header read by readHeaderVersion, and
                // readPayload relies on that.
                if (version2 > version1) {
                    IoUtils2.closeQuietly(stream1);
                    stream1 = fin;
                } else {
                    IoUtils2.closeQuietly(fin);
                }
            } catch (Exception ignore) {
            }
        }
        return stream1;
    }

    private static ByteBuffer readPayload(InputStream input) {
        InflaterInputStream inflater = null;
        try {
            DataInputStream dataInput = new DataInputStream(input);
            // After the header comes an unsigned 16-bit uncompressed size (at most 65535 bytes),
            // then the CRC32 as high and low 16-bit halves, then the compressed data.
            int size = dataInput.readUnsignedShort();
            // Halves 0x1234 and 0xABCD give 0x1234ABCD; shifting a long keeps the result positive.
            long checksum = ((long) dataInput.readUnsignedShort() << 16) | dataInput.readUnsignedShort();
            byte[] buffer = new byte[size];
            // nowrap set to true means a raw deflate stream with no zlib header or trailer.
            inflater = new InflaterInputStream(input, new Inflater(true));
            IoUtils2.readFully(inflater, buffer);
            CRC32 crc = new CRC32();
            crc.update(buffer);
            // A checksum mismatch, like any exception, yields null instead of a buffer.
            if (crc.getValue() != checksum)
                return null;
            return ByteBuffer.wrap(buffer);
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils2.closeQuietly(inflater);
        }
    }

    private static int readHeaderVersion(InputStream input) {
        try {
            int magic = input.read();
            // Only a first byte of 2 is accepted; any other byte, end of stream or a read error
            // returns -1.
            if (magic == 2) {
                return new DataInputStream(input).readInt();
            }
        } catch (Exception ignore) {
        }
        return -1;
    }

    public static void setResolver(PathResolver resolver) {
        VersionedAssetReader.resolver = resolver;
    }

    public interface PathResolver {
        File resolve(Context context, String file);
    }
}
