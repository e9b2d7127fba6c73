package unnamed;

import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookFinishedFragment
extends BaseListFragment<BookData> {
    public static final BookFinishedFragmentCompanion companion = new BookFinishedFragmentCompanion(null);
    private static String logTag;

    static {
        String string = BookFinishedFragment.class.getSimpleName();
        logTag = string;
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BookLargeHolder bookLargeHolder = new BookLargeHolder();
        return bookLargeHolder;
    }

    public static final class BookFinishedFragmentCompanion {
        private BookFinishedFragmentCompanion() {
        }

        public BookFinishedFragmentCompanion(aog marker) {
            this();
        }
    }

}
