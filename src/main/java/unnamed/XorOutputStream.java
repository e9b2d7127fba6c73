/*
 * Writes every byte XORed with one key, with no buffering or compression; for example, 0x41 with
 * key 0x01 becomes 0x40. Array writes go to the wrapped stream one byte at a time.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends FilterOutputStream {

    final byte key;

    public XorOutputStream(OutputStream streamTo, byte key) {
        super(streamTo);
        this.key = key;
    }

    @Override
    public void write(int value) throws IOException {
        out.write((value & 255) ^ key);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        for (int i = 0; i < buffer.length; i++) {
            write(buffer[i]);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            write(buffer[offset + i]);
        }
    }

}
