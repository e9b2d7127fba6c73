package unnamed;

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
        aoj.b(context, StringDecoder.decode(""));
        this.context = context;
        this.headerBook = new BookData(null, 0, 0, null, null, 0, 0, null, 0, 0, null, null, null, null, null, 0.0F, null, null, null, 524287, null);
    }


    public final void setListener(CategoryFilterLayout listener) {
        aoj.b(listener, StringDecoder.decode(""));
        this.listener = listener;
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int viewType) {
        return viewType == 0 ? (ItemViewDelegate)(new BookHeaderAdapter.HeaderHolder((View)this.listener)) : (ItemViewDelegate)(new BookDataItemBinder());
    }

    public final void setBooks(List<BookData> data, boolean showHeader) {
        if (showHeader && data != null) {
            data.add(0, this.headerBook);
        }

        super.replaceItems(data);
    }

    // Items without a book id are the header placeholder
    @Override
    public int getItemViewType(int position) {
        BookData book = this.getItem(position);
        return book == null || !TextUtils.isEmpty((CharSequence)book.getBookId()) ? 1 : 0;
    }

    public final boolean isBookItem(int position) {
        return this.getItemViewType(position) == 1;
    }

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
        public void bind(BookData b, int position) {
            aoj.b(b, StringDecoder.decode(""));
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

        public Companion(aog marker) {
            this();
        }
    }
}
