/*
 * Copies resource ids from the app's generated R class into static fields grouped like R's nested
 * classes, so code in this package can reach those resources through R2. Each field equals the R
 * field of the same type and name, so adding a resource here needs a matching entry in R, or the
 * file does not compile.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class R2 {
    /**
     * Color resource ids, with the same field names as in R.color.
     */
    public static final class color {
        public static final int colorAccent = R.color.colorAccent;
        public static final int white = R.color.white;
    }

    /**
     * Drawable ids for the four book-store entry icons. Each value is the R.drawable id of the
     * same name.
     */
    public static final class drawable {
        public static final int book_store_icon_board = R.drawable.book_store_icon_board;
        public static final int book_store_icon_category = R.drawable.book_store_icon_category;
        public static final int book_store_icon_concentration = R.drawable.book_store_icon_concentration;
        public static final int book_store_icon_finish = R.drawable.book_store_icon_finish;
    }

    /**
     * View ids from the layouts below. Each value must be passed to findViewById on a view
     * inflated from a layout that declares that id, or the lookup gives null.
     */
    public static final class id {
        public static final int item_view = R.id.item_view;
        public static final int mBannerView = R.id.mBannerView;
        public static final int mDataExceptionView = R.id.mDataExceptionView;
        public static final int mIvBack = R.id.mIvBack;
        public static final int mLargeView = R.id.mLargeView;
        public static final int mRefreshLayout = R.id.mRefreshLayout;
        public static final int mRvBoardContent = R.id.mRvBoardContent;
        public static final int mRvBoardEntry = R.id.mRvBoardEntry;
        public static final int mRvBookList = R.id.mRvBookList;
        public static final int mRvMainContent = R.id.mRvMainContent;
        public static final int mRvRecommend = R.id.mRvRecommend;
        public static final int mRvSmallView = R.id.mRvSmallView;
        public static final int mTitleView = R.id.mTitleView;
        public static final int mTvPageTitle = R.id.mTvPageTitle;
    }

    /**
     * Layout resource ids for the book-list activity, the billboard and recommend fragments, item
     * holders, cards, banner and shortcut entries.
     */
    public static final class layout {
        public static final int activity_design_book_list = R.layout.activity_design_book_list;
        public static final int fragment_billboard_content = R.layout.fragment_billboard_content;
        public static final int fragment_store_recommend = R.layout.fragment_store_recommend;
        public static final int holder_item_board_content = R.layout.holder_item_board_content;
        public static final int holder_item_book_large = R.layout.holder_item_book_large;
        public static final int holder_item_book_small = R.layout.holder_item_book_small;
        public static final int item_card_four_large = R.layout.item_card_four_large;
        public static final int item_card_one_plus_four = R.layout.item_card_one_plus_four;
        public static final int item_operation_banner = R.layout.item_operation_banner;
        public static final int item_shortcut_entry = R.layout.item_shortcut_entry;
    }

    /**
     * String resource ids for board titles, home-page entry labels, error and empty-list tips and
     * type titles. Each is resolved with getString on a Context.
     */
    public static final class string {
        public static final int board_title_good = R.string.board_title_good;
        public static final int board_title_increase = R.string.board_title_increase;
        public static final int home_page_card_id_null = R.string.home_page_card_id_null;
        public static final int home_page_entry_board = R.string.home_page_entry_board;
        public static final int home_page_entry_category = R.string.home_page_entry_category;
        public static final int home_page_entry_design = R.string.home_page_entry_design;
        public static final int home_page_entry_finish = R.string.home_page_entry_finish;
        public static final int tips_network_error = R.string.tips_network_error;
        public static final int tips_no_more_novels = R.string.tips_no_more_novels;
        public static final int tips_refresh_novels_failed = R.string.tips_refresh_novels_failed;
        public static final int title_type_finished = R.string.title_type_finished;
        public static final int title_type_selected = R.string.title_type_selected;
    }
}
