/*
 * Holds two byte arrays in final public fields, assigned once by the constructor.
 */
package unnamed;

/**
 * 两个字节数组组成的二元组。
 */
public class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
