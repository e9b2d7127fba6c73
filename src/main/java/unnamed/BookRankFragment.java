/*
 * A recycler adapter for BookData rows whose delegates are BoardContentHolder instances. The
 * showRank flag passed to the constructor is handed to each holder as it is created.
 * createDelegate ignores its view-type argument, so one holder kind covers every row.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookRankFragment
extends BaseRecyclerAdapter<BookData> {
    public static final RankFragmentCompanion companion = new RankFragmentCompanion(null);
    private static String logTag;
    /**
     * This is set only in the constructor, so every holder this adapter creates gets the same
     * value.
     */
    private boolean showRank;

    static {
        String string = BookRankFragment.class.getSimpleName();
        logTag = string;
    }

    public BookRankFragment(boolean showRank) {
        this.showRank = showRank;
    }

    /**
     * Each call passes the current showRank to a new holder; no holder is reused.
     */
    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BoardContentHolder boardContentHolder = new BoardContentHolder(this.showRank);
        return boardContentHolder;
    }

    public static final class RankFragmentCompanion {
        private RankFragmentCompanion() {
        }

        public RankFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
