package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dorvavik.reader.provider.model.bean.BookData;

public final class BookSubscribeFragment
extends BaseRecyclerAdapter<BookData> {
    public static final BookSubscribeFragmentCompanion companion = new BookSubscribeFragmentCompanion(null);
    private static String logTag;

    static {
        String string = BookSubscribeFragment.class.getSimpleName();
        logTag = string;
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int n) {
        BookSmallHolder bookSmallHolder = new BookSmallHolder();
        return bookSmallHolder;
    }

    public static final class BookSubscribeFragmentCompanion {
        private BookSubscribeFragmentCompanion() {
        }

        public BookSubscribeFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
