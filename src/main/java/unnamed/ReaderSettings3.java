/*
 * Lazily created singleton that stores reader preferences in SharedPrefs under fixed keys and
 * reads them back with defaults. Enums are stored by ordinal, so reordering PageStyle or
 * DragDirection constants changes the meaning of saved values. The getters correct bad stored
 * values: font size is clamped, page style falls back to GREEN, and theme falls back to DEFAULT.
 * For the LEGACY and UNSUPPORTED theme values, the corrected value is also written back to the
 * store.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import defPackage.DragDirection;
import defPackage.PageStyle;

public class ReaderSettings3 {
    /**
     * Theme reads and writes use KEY_THEME_MODE, not KEY_THEME. KEY_VOLUME_KEYS,
     * KEY_KEEP_SCREEN_ON and KEY_FULL_SCREEN are only read in this class.
     */
    public static final String KEY_BRIGHTNESS = StringDecoder.decode("");
    public static final String KEY_FONT_SIZE = StringDecoder.decode("");
    public static final String KEY_FULL_SCREEN = StringDecoder.decode("");
    public static final String KEY_KEEP_SCREEN_ON = StringDecoder.decode("");
    public static final String KEY_NIGHT_MODE = StringDecoder.decode("");
    public static final String KEY_PAGE_STYLE = StringDecoder.decode("");
    public static final String KEY_SHOW_COVER = StringDecoder.decode("");
    public static final String KEY_THEME = StringDecoder.decode("");
    public static final String KEY_THEME_MODE = StringDecoder.decode("");
    public static final String KEY_VOLUME_KEYS = StringDecoder.decode("");
    /**
     * volatile is needed for double-checked locking, so that a thread seeing a non-null value also
     * sees a fully built object.
     */
    private static volatile ReaderSettings3 instance;
    private SharedPrefs store = SharedPrefs.companion.getInstance();

    public static ReaderSettings3 getInstance() {
        if (instance == null) {
            synchronized (ReaderSettings3.class) {
                if (instance == null) {
                    instance = new ReaderSettings3();
                }
            }
        }
        return instance;
    }

    private ReaderSettings3() {
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.store.putInt(KEY_PAGE_STYLE, pageStyle.ordinal());
    }

    public void setBrightness(int value) {
        this.store.putInt(KEY_BRIGHTNESS, value);
    }

    public void setShowCover(boolean enabled) {
        this.store.putBoolean(KEY_SHOW_COVER, enabled);
    }

    public void setFontSize(int value) {
        this.store.putInt(KEY_FONT_SIZE, value);
    }

    public void setTheme(DragDirection readTheme) {
        this.store.putInt(KEY_THEME_MODE, readTheme.ordinal());
    }

    public void setNightMode(boolean enabled) {
        this.store.putBoolean(KEY_NIGHT_MODE, enabled);
    }

    public int getBrightness() {
        return this.store.getInt(KEY_BRIGHTNESS, 120);
    }

    public boolean isShowCover() {
        return this.store.getBoolean(KEY_SHOW_COVER, true);
    }

    /**
     * The default is 20 and results are clamped to 16 to 36. A stored 40 returns 36, a stored 10
     * returns 16, and the stored value itself is left unchanged.
     */
    public int getFontSize() {
        int value = this.store.getInt(KEY_FONT_SIZE, 20);
        if (value > 36) {
            return 36;
        }
        if (value < 16) {
            return 16;
        }
        return value;
    }

    /**
     * LEGACY and UNSUPPORTED are mapped to DEFAULT and persisted, so later reads skip the rewrite.
     * Any other out-of-range ordinal also returns DEFAULT, but it is not written back.
     */
    public DragDirection getTheme() {
        int value = this.store.getInt(KEY_THEME_MODE, DragDirection.DEFAULT.ordinal());
        if (value == DragDirection.LEGACY.ordinal()) {
            value = DragDirection.DEFAULT.ordinal();
            setTheme(DragDirection.DEFAULT);
        } else if (value == DragDirection.UNSUPPORTED.ordinal()) {
            value = DragDirection.DEFAULT.ordinal();
            setTheme(DragDirection.DEFAULT);
        }
        if (value < 0 || value >= DragDirection.values().length) value = DragDirection.DEFAULT.ordinal();
        return DragDirection.values()[value];
    }

    public PageStyle getPageStyle() {
        // A missing or out-of-range ordinal both yield GREEN.
        int value = this.store.getInt(KEY_PAGE_STYLE, PageStyle.GREEN.ordinal());
        return value >= 0 && value < PageStyle.values().length ? PageStyle.values()[value] : PageStyle.GREEN;
    }

    public boolean isNightMode() {
        return this.store.getBoolean(KEY_NIGHT_MODE, false);
    }

    public boolean isVolumeKeysEnabled() {
        return this.store.getBoolean(KEY_VOLUME_KEYS, true);
    }

    public boolean isKeepScreenOn() {
        return this.store.getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public boolean isFullScreen() {
        return this.store.getBoolean(KEY_FULL_SCREEN, false);
    }
}
