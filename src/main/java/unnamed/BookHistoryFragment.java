package unnamed;

import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookHistoryFragment
extends BaseListFragment<BookData> {
    public static final BookHistoryFragmentCompanion companion = new BookHistoryFragmentCompanion(null);
    private static String logTag;

    static {
        String string = BookHistoryFragment.class.getSimpleName();
        logTag = string;
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BookItemHolder bookItemHolder = new BookItemHolder();
        return bookItemHolder;
    }

    public static final class BookHistoryFragmentCompanion {
        private BookHistoryFragmentCompanion() {
        }

        public BookHistoryFragmentCompanion(aog marker) {
            this();
        }
    }

}
