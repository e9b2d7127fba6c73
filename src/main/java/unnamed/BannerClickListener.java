/*
 * Callback contract that reports the position of a clicked banner item.
 */
package unnamed;

public interface BannerClickListener {
    void onBannerClick(int position);
}
