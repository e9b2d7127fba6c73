/*
 * Pairs each page theme with a font color resource and a background color resource; DARK and NIGHT
 * hold the same pair, so only their identity tells them apart.
 */
package defPackage;

import com.zhufeng.reader.R;

public enum PageStyle {
    GREEN(R.color.fe, R.color.ff),
    WHITE(R.color.fc, R.color.eo),
    YELLOW(R.color.fd, R.color.es),
    DARK(R.color.fb, R.color.ek),
    NIGHT(R.color.fb, R.color.ek);

    private final int fontColorRes;
    private final int bgColorRes;

    PageStyle(int fontColorRes, int bgColorRes) {
        this.fontColorRes = fontColorRes;
        this.bgColorRes = bgColorRes;
    }

    public final int getFontColorRes() {
        return this.fontColorRes;
    }

    public final int getBgColorRes() {
        return this.bgColorRes;
    }
}
