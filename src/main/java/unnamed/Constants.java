package unnamed;

public class Constants {

    public static final String KEY = SwapNibbles.swapNibblesToString(new byte[]{});
}
