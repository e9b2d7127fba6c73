/*
 * Plain data holders for a binary file header (byte order, table offset, entry size) and for a
 * single entry value.
 */
package unnamed;

public interface BinaryFile {

    abstract class Header {
        public boolean bigEndian;
        public long tableOffset;
        public int entrySize;
    }

    abstract class Entry {
        public long value;
    }
}
