/*
 * A recycler adapter for BookData rows. createDelegate ignores its view-type argument and returns
 * a new BookItemHolder on every call, so every row uses that holder. The companion object carries
 * no state, and logTag only records the class's simple name.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookHistoryFragment
extends BaseRecyclerAdapter<BookData> {
    public static final BookHistoryFragmentCompanion companion = new BookHistoryFragmentCompanion(null);
    private static String logTag;

    static {
        String string = BookHistoryFragment.class.getSimpleName();
        logTag = string;
    }

    /**
     * Each call builds a fresh holder with no arguments, so no state is shared between the
     * delegates this adapter creates.
     */
    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BookItemHolder bookItemHolder = new BookItemHolder();
        return bookItemHolder;
    }

    public static final class BookHistoryFragmentCompanion {
        private BookHistoryFragmentCompanion() {
        }

        public BookHistoryFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
