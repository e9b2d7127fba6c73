/*
 * Reads data that was raw-deflated and then XORed byte by byte with a single key. Each chunk from
 * the wrapped stream is XORed back in place and fed to a nowrap Inflater. read keeps pulling until
 * the inflater produces output, finishes or asks for a dictionary. The stream is one-way: mark is
 * unsupported, and skip reads and discards data. XorOutputStream applies the same single-byte XOR
 * when writing but does not compress.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

public class XorInflaterInputStream extends FilterInputStream {
    /**
     * Decompressor for this stream.
     */
    protected final Inflater inflater = new Inflater(true);

    /**
     * Input buffer for decompression.
     */
    protected final byte[] inputBuffer = new byte[512];

    /**
     * Count from the last fillBuffer read; only these bytes are XORed and handed to the inflater.
     */
    protected int bytesInBuffer;

    /**
     * Key XORed with every compressed input byte.
     */
    private final byte key;

    private boolean closed = false;

    private boolean eof = false;

    /**
     * Scratch array that lets read() reuse the array path.
     */
    private byte[] singleByte = new byte[1];

    private void ensureOpen() throws IOException {
        if (this.closed) {
            throw new IOException(StringDecoder.decode(""));
        }
    }

    public XorInflaterInputStream(InputStream readableIn, byte key) {
        super(readableIn);
        this.key = key;
    }

    @Override
    public int read() throws IOException {
        ensureOpen();

        // The mask maps the signed byte into 0..255, so only the end of the stream yields -1.
        return read(this.singleByte, 0, 1) != -1 ? this.singleByte[0] & 0xff : -1;
    }

    /**
     * Loops because inflate returns 0 while it waits for input, and each such round refills from
     * the wrapped stream. A truncated source makes fillBuffer throw EOFException instead of
     * returning -1, and malformed data becomes ZipException.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        ensureOpen();

        if (buffer == null) {
            throw new NullPointerException();
        }
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        } else if (length == 0) {
            return 0;
        }

        try {
            while (true) {
                int read = this.inflater.inflate(buffer, offset, length);
                if (read != 0) {
                    return read;
                }
                // A dictionary request counts as end of data, because none is ever supplied.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    eof = true;
                    return -1;
                }
                if (inflater.needsInput()) {
                    fillBuffer();
                }
            }
        } catch (DataFormatException e) {
            String message = e.getMessage();
            throw new ZipException(message != null ? message : StringDecoder.decode(""));
        }
    }

    @Override
    public int available() throws IOException {
        ensureOpen();

        // 1 only signals that the end has not been seen yet; it is not a byte count.
        return eof ? 0 : 1;
    }

    private final byte[] skipBuffer = new byte[512];

    /**
     * Skips by decompressing into skipBuffer up to 512 bytes at a time. Requests above
     * Integer.MAX_VALUE are capped, and it returns the number actually skipped, which is smaller
     * if the end comes first.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + byteCount);
        }
        ensureOpen();
        int max = (int) Math.min(byteCount, Integer.MAX_VALUE);
        int skipped = 0;
        while (skipped < max) {
            int toSkip = Math.min(max - skipped, skipBuffer.length);
            int read = read(skipBuffer, 0, toSkip);
            if (read == -1) {
                eof = true;
                break;
            }
            skipped += read;
        }
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void close() throws IOException {
        // Calling it again does nothing. The inflater is ended to free its native memory before
        // the wrapped stream is closed.
        if (!closed) {
            inflater.end();
            in.close();
            closed = true;
        }
    }

    /**
     * The bytes are XORed in place before setInput because the inflater reads from this same
     * array.
     */
    protected void fillBuffer() throws IOException {
        ensureOpen();

        bytesInBuffer = in.read(inputBuffer, 0, inputBuffer.length);
        if (bytesInBuffer == -1) {
            throw new EOFException(StringDecoder.decode(""));
        }

        for (int i = 0; i < bytesInBuffer; i++) {
            inputBuffer[i] ^= key;
        }

        this.inflater.setInput(inputBuffer, 0, bytesInBuffer);
    }
}
