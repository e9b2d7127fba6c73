package unnamed;

public class StringTable2 {
    private static final byte[] encodedPrimaryKey;
    private static final byte[] encodedSecondaryKey;

    static {
        encodedPrimaryKey = new byte[] {};
        encodedSecondaryKey = new byte[] {};
    }

    public static String getPrimaryKey() {
        return SwapNibbles.swapNibblesToString(encodedPrimaryKey);
    }

    public static final String getSecondaryKey() {
        return SwapNibbles.swapNibblesToString(encodedSecondaryKey);
    }
}
