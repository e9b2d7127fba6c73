/*
 * Re-exposes one string array, one colour, four view ids, one layout and two text styles from the
 * app's generated R class, under nested holders for this package.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class BookStoreR {
    public static final class array {
        public static final int book_category_gender_list = R.array.book_category_gender_list;
    }

    public static final class color {
        public static final int white = R.color.white;
    }

    /**
     * Each id reads an R field by name, so renaming or removing that resource makes this class
     * fail to compile.
     */
    public static final class id {
        public static final int mIvBack = R.id.mIvBack;
        public static final int mTvChannelFemale = R.id.mTvChannelFemale;
        public static final int mTvChannelMale = R.id.mTvChannelMale;
        public static final int mVpBillboard = R.id.mVpBillboard;
    }

    public static final class layout {
        public static final int book_store_activity_bilboard = R.layout.book_store_activity_bilboard;
    }

    public static final class style {
        public static final int TextChannelNormal = R.style.TextChannelNormal;
        public static final int TextChannelSelect = R.style.TextChannelSelect;
    }
}
