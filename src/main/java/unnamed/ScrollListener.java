package unnamed;

public interface ScrollListener {
    void onPageScrolled(int i, float f, boolean z);

    void onPageSelected(int i);
}
