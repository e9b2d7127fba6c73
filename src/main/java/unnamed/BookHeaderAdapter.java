/*
 * Recycler adapter that can place a header view above a list of books. setBooks can insert a
 * shared placeholder BookData at index 0, and getItemViewType marks items with an empty book id as
 * type 0. createDelegate wraps the listener view for type 0, and all other items use
 * BookDataItemBinder. setListener has to run before the header holder is created, because the
 * holder captures the listener view when it is built.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;

import defPackage.CategoryFilterLayout;

import java.util.List;

public final class BookHeaderAdapter extends BaseRecyclerAdapter<BookData>
{
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final BookData headerBook;
    private CategoryFilterLayout listener;


    public BookHeaderAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        this.context = context;
        // One placeholder instance with no book id is reused as the header row whenever setBooks
        // asks for a header.
        this.headerBook = new BookData();
    }


    public final void setListener(CategoryFilterLayout listener) {
        Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode(""));
        this.listener = listener;
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int viewType) {
        return viewType == 0 ? (ItemViewDelegate)(new BookHeaderAdapter.HeaderHolder((View)this.listener)) : (ItemViewDelegate)(new BookDataItemBinder());
    }

    public final void setBooks(List<BookData> data, boolean showHeader) {
        if (showHeader && data != null) {
            // The placeholder is inserted into the caller's own list, so that list gains an
            // element; a null list gets no header.
            data.add(0, this.headerBook);
        }

        super.replaceItems(data);
    }

    // Items without a book id are the header placeholder
    @Override
    public int getItemViewType(int position) {
        BookData book = this.getItem(position);
        // A null item counts as type 1; for example, the placeholder with an empty id yields 0,
        // while a book with an id yields 1.
        return book == null || !TextUtils.isEmpty((CharSequence)book.getBookId()) ? 1 : 0;
    }

    /**
     * True for real book rows and false for the header, so callers can tell them apart by position
     * alone.
     */
    public final boolean isBookItem(int position) {
        return this.getItemViewType(position) == 1;
    }

    /**
     * Header delegate that supplies a prebuilt view instead of inflating a layout, hence the -1
     * layout id and the empty bind and creation hooks.
     */
    public final class HeaderHolder extends AbstractItemViewDelegate<BookData> {
        private final View view;

        public HeaderHolder(View view) {
            this.view = view;
        }

        @Override
        public View createCustomView() {
            return this.view;
        }

        @Override
        public void bindData(BookData b, int position) {
            Intrinsics.checkParameterIsNotNull(b, StringDecoder.decode(""));
        }

        @Override
        protected int getLayoutId() {
            return -1;
        }

        @Override
        public void onViewHolderCreated() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
