package unnamed;

public class WifiStrategy extends MobileStrategy {
    @Override
    public long getDuration(int count) {
        return 500L;
    }
}
