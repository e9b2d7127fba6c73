/*
 * Page-turn modes, each holding the string resource used as its label. LEGACY and UNSUPPORTED
 * reuse DEFAULT's label.
 */
package defPackage;

import com.zhufeng.reader.R;

public enum DragDirection {
    DEFAULT(R.string.page_mode_default),
    COVER(R.string.page_mode_cover),
    SLIDE(R.string.page_mode_slide),
    NONE(R.string.page_mode_none),
    SCROLL(R.string.page_mode_scroll),
    LEGACY(R.string.page_mode_default),
    UNSUPPORTED(R.string.page_mode_default);

    /**
     * These three are extra names for existing constants, not new values: CLIP == COVER, and
     * values() does not list them.
     */
    public static final DragDirection CLIP = COVER;
    public static final DragDirection TRANSLATE = SLIDE;
    public static final DragDirection MOVE = SCROLL;

    private final int text;

    DragDirection(int text) {
        this.text = text;
    }

    public final int getText() {
        return this.text;
    }
}
