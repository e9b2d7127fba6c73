/*
 * Re-exposes the ReaderTabStrip styleable array and its attribute indexes from the app's generated
 * R class, so code in this package can read those attributes through AppR.styleable instead of
 * importing R directly.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class AppR {
    public static final class styleable {
        /**
         * The array is passed to obtainStyledAttributes, and each index below is a position in the
         * resulting TypedArray for one tab-strip attribute.
         */
        public static final int[] ReaderTabStrip = R.styleable.ReaderTabStrip;
        public static final int ReaderTabStrip_indicatorColor = R.styleable.ReaderTabStrip_indicatorColor;
        public static final int ReaderTabStrip_indicatorHeight = R.styleable.ReaderTabStrip_indicatorHeight;
        public static final int ReaderTabStrip_indicatorMargin = R.styleable.ReaderTabStrip_indicatorMargin;
        public static final int ReaderTabStrip_indicatorTextSize = R.styleable.ReaderTabStrip_indicatorTextSize;
        public static final int ReaderTabStrip_indicatorWidth = R.styleable.ReaderTabStrip_indicatorWidth;
        public static final int ReaderTabStrip_isIndicatorAlignBottom = R.styleable.ReaderTabStrip_isIndicatorAlignBottom;
        public static final int ReaderTabStrip_isSpecialEdition = R.styleable.ReaderTabStrip_isSpecialEdition;
        public static final int ReaderTabStrip_normalTextColor = R.styleable.ReaderTabStrip_normalTextColor;
        public static final int ReaderTabStrip_selectedIndicatorTextSize = R.styleable.ReaderTabStrip_selectedIndicatorTextSize;
        public static final int ReaderTabStrip_selectedTextColor = R.styleable.ReaderTabStrip_selectedTextColor;
    }
}
