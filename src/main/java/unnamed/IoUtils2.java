/*
 * Stream helpers for closing without errors, copying between streams and reading into arrays.
 * copy, copyAsInt and readAllBytes all end in copyWithBuffer with a 4096-byte buffer. readFully
 * and readExactly build on readUpTo and turn a short read into an EOFException. None of these
 * methods close the streams they are given.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class IoUtils2 {
    public static final char FILE_SEPARATOR = File.separatorChar;
    public static final String LINE_SEPARATOR;

    static {
        StringWriter stringBuilderWriter = new StringWriter(4);
        PrintWriter printWriter = new PrintWriter(stringBuilderWriter);
        printWriter.println();
        LINE_SEPARATOR = stringBuilderWriter.toString();
        printWriter.close();
    }

    public static void closeQuietly(InputStream inputStream) {
        closeQuietly((Closeable) inputStream);
    }

    public static void closeQuietly(OutputStream outputStream) {
        closeQuietly((Closeable) outputStream);
    }

    /**
     * Null is accepted, and any IOException from close is dropped, so callers never learn of a
     * failed flush.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream chunkedByteStream = new ByteArrayOutputStream();
        copyAsInt(inputStream, chunkedByteStream);
        return chunkedByteStream.toByteArray();
    }

    /**
     * A count above Integer.MAX_VALUE is returned as -1, although all the bytes are still copied.
     */
    public static int copyAsInt(InputStream inputStream, OutputStream outputStream) throws IOException {
        long copy = copy(inputStream, outputStream);
        if (copy > 2147483647L) {
            return -1;
        }
        return (int) copy;
    }

    public static long copyWithBufferSize(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        return copyWithBuffer(inputStream, outputStream, new byte[bufferSize]);
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copyWithBufferSize(inputStream, outputStream, 4096);
    }

    /**
     * Loops until read returns -1. A read of 0 bytes just repeats the loop. The total is a long so
     * large streams do not overflow it.
     */
    public static long copyWithBuffer(InputStream inputStream, OutputStream outputStream, byte[] bArr) throws IOException {
        long j = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (-1 == read) {
                return j;
            }
            outputStream.write(bArr, 0, read);
            j += read;
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked for. (i + i2) - i3 is the next
     * write offset: with i=10 and i2=8 the first read starts at 10, and after 3 bytes arrive the
     * next starts at 13 for the remaining 5. Returns the number of bytes read, which is less than
     * i2 only at end of stream. A negative length is rejected.
     */
    public static int readUpTo(InputStream inputStream, byte[] bArr, int i, int i2) throws IOException {
        if (i2 >= 0) {
            int i3 = i2;
            while (i3 > 0) {
                int read = inputStream.read(bArr, (i + i2) - i3, i3);
                if (-1 == read) {
                    break;
                }
                i3 -= read;
            }
            return i2 - i3;
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + i2);
    }

    public static void readExactly(InputStream inputStream, byte[] bArr, int i, int i2) throws IOException {
        int readUpTo = readUpTo(inputStream, bArr, i, i2);
        // The message gives both the wanted count and the count actually read.
        if (readUpTo != i2) {
            throw new EOFException(StringDecoder.decode("") + i2 + StringDecoder.decode("") + readUpTo);
        }
    }

    public static void readFully(InputStream inputStream, byte[] bArr) throws IOException {
        readExactly(inputStream, bArr, 0, bArr.length);
    }
}
