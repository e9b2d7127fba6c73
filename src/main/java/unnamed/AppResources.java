/*
 * Mirrors drawable, view id, layout and string resource identifiers from the app's generated R
 * class into nested holder classes. There are two sets of holders. The capitalized set (Drawable,
 * Id, Layout, Strings) covers a small group of resources. The lowercase set covers a wider group.
 * A name that appears in both sets reads the same R field, so both give the same value and either
 * holder can be used.
 */
package unnamed;

import com.zhufeng.reader.R;

public final class AppResources {
    /**
     * Holds only the placeholder drawable, which has the same value as drawable.ic_place_holder
     * further down because both read the same R field.
     */
    public static final class Drawable {
        public static final int ic_place_holder = R.drawable.ic_place_holder;
    }

    /**
     * All six ids here also appear in the lowercase id holder and read the same R fields, so the
     * values match.
     */
    public static final class Id {
        public static final int mIvBookCover = R.id.mIvBookCover;
        public static final int mTvAuthorName = R.id.mTvAuthorName;
        public static final int mTvBookDesc = R.id.mTvBookDesc;
        public static final int mTvBookTitle = R.id.mTvBookTitle;
        public static final int mTvBookType = R.id.mTvBookType;
        public static final int mTvChapterCount = R.id.mTvChapterCount;
    }

    /**
     * Holds item_book_design, which only this holder exposes; the lowercase layout holder does not
     * include it.
     */
    public static final class Layout {
        public static final int item_book_design = R.layout.item_book_design;
    }

    /**
     * All four string ids here also appear in the lowercase string holder, which adds two more.
     */
    public static final class Strings {
        public static final int place_holder_novel_popularity = R.string.place_holder_novel_popularity;
        public static final int text_label_no_author = R.string.text_label_no_author;
        public static final int text_label_no_desc = R.string.text_label_no_desc;
        public static final int text_label_no_title = R.string.text_label_no_title;
    }

    /**
     * Eight drawable ids; ic_place_holder is shared with the capitalized Drawable holder, and the
     * other seven are only reachable here.
     */
    public static final class drawable {
        public static final int bg_billboard_rank_top_1 = R.drawable.bg_billboard_rank_top_1;
        public static final int bg_billboard_rank_top_2 = R.drawable.bg_billboard_rank_top_2;
        public static final int bg_billboard_rank_top_3 = R.drawable.bg_billboard_rank_top_3;
        public static final int book_store_title_bg_hot = R.drawable.book_store_title_bg_hot;
        public static final int book_store_title_bg_recommend = R.drawable.book_store_title_bg_recommend;
        public static final int ic_place_holder = R.drawable.ic_place_holder;
        public static final int ic_read_bulr_default = R.drawable.ic_read_bulr_default;
        public static final int shape_billboard_rank_other = R.drawable.shape_billboard_rank_other;
    }

    /**
     * Seventeen view ids; the six that also appear in Id have the same values, and the other
     * eleven are only reachable through this holder.
     */
    public static final class id {
        public static final int mIvBlurView = R.id.mIvBlurView;
        public static final int mIvBookCover = R.id.mIvBookCover;
        public static final int mIvLabelColor = R.id.mIvLabelColor;
        public static final int mIvRankInfo = R.id.mIvRankInfo;
        public static final int mLlLabelLeft = R.id.mLlLabelLeft;
        public static final int mLlLabelRight = R.id.mLlLabelRight;
        public static final int mLlScoreContainer = R.id.mLlScoreContainer;
        public static final int mTvAuthorName = R.id.mTvAuthorName;
        public static final int mTvBookDesc = R.id.mTvBookDesc;
        public static final int mTvBookPopularity = R.id.mTvBookPopularity;
        public static final int mTvBookTitle = R.id.mTvBookTitle;
        public static final int mTvBookType = R.id.mTvBookType;
        public static final int mTvChapterCount = R.id.mTvChapterCount;
        public static final int mTvLabelContent = R.id.mTvLabelContent;
        public static final int mTvLabelTitle = R.id.mTvLabelTitle;
        public static final int mTvRankOrder = R.id.mTvRankOrder;
        public static final int mTvScore = R.id.mTvScore;
    }

    /**
     * Seven layout ids, none of them shared with the capitalized Layout holder.
     */
    public static final class layout {
        public static final int item_book_billboard = R.layout.item_book_billboard;
        public static final int item_book_label_left = R.layout.item_book_label_left;
        public static final int item_book_label_right = R.layout.item_book_label_right;
        public static final int item_book_recommend_large = R.layout.item_book_recommend_large;
        public static final int item_book_recommend_shelf = R.layout.item_book_recommend_shelf;
        public static final int item_book_recommend_small = R.layout.item_book_recommend_small;
        public static final int view_blur_cover = R.layout.view_blur_cover;
    }

    /**
     * Six string ids; the first four match Strings exactly, and text_label_word_finish and
     * text_label_word_serial are only exposed here.
     */
    public static final class string {
        public static final int place_holder_novel_popularity = R.string.place_holder_novel_popularity;
        public static final int text_label_no_author = R.string.text_label_no_author;
        public static final int text_label_no_desc = R.string.text_label_no_desc;
        public static final int text_label_no_title = R.string.text_label_no_title;
        public static final int text_label_word_finish = R.string.text_label_word_finish;
        public static final int text_label_word_serial = R.string.text_label_word_serial;
    }
}
