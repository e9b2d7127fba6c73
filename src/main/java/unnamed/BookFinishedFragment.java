/*
 * A recycler adapter for BookData rows. createDelegate ignores its view-type argument and returns
 * a new BookLargeHolder on every call, so every row uses that holder. The companion object carries
 * no state, and logTag only records the class's simple name.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookFinishedFragment
extends BaseRecyclerAdapter<BookData> {
    public static final BookFinishedFragmentCompanion companion = new BookFinishedFragmentCompanion(null);
    private static String logTag;

    static {
        String string = BookFinishedFragment.class.getSimpleName();
        logTag = string;
    }

    /**
     * Each call builds a fresh holder with no arguments, so no state is shared between the
     * delegates this adapter creates.
     */
    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BookLargeHolder bookLargeHolder = new BookLargeHolder();
        return bookLargeHolder;
    }

    public static final class BookFinishedFragmentCompanion {
        private BookFinishedFragmentCompanion() {
        }

        public BookFinishedFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
