/*
 * Reads unsigned 32-bit values at chosen offsets in a file, using a FileChannel opened at
 * construction.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class BinaryFileReader {
    private final FileChannel channel;

    public BinaryFileReader(File file) throws IOException {
        this.channel = new FileInputStream(file).getChannel();
    }

    public long read(ByteBuffer buffer, long offset) throws IOException {
        buffer.position(0);
        // Reads exactly four bytes, looping over short reads and throwing EOFException if the file
        // ends first. The buffer needs a capacity of at least four bytes, and its own byte order
        // decides how the bytes are combined. The mask makes a stored value of -1 come back as
        // 4294967295.
        buffer.limit(4);
        long position = offset;
        while (buffer.hasRemaining()) {
            int count = this.channel.read(buffer, position);
            if (count == -1) {
                throw new EOFException();
            }
            position += count;
        }
        buffer.position(0);
        return buffer.getInt() & 0xFFFFFFFFL;
    }
}
