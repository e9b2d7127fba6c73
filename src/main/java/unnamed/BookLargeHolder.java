/*
 * Binds one BookData item into a row whose layout holds a BookRecommendLargeView.
 * onViewHolderCreated caches that view, and bindData keeps the latest book and passes it to the
 * view's setData. The row position is not passed on. bindData throws if it runs before
 * onViewHolderCreated has set the view.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;

import defPackage.BookRecommendLargeView;

public final class BookLargeHolder extends AbstractItemViewDelegate<BookData> {
    public static final Companion Companion = new Companion(null);
    private static String TAG;
    private BookRecommendLargeView view;
    /**
     * The last book bound to this row; each bindData call replaces it.
     */
    private BookData data;

    static {
        String simpleName = BookLargeHolder.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected int getLayoutId() {
        return R2.layout.holder_item_book_large;
    }

    @Override
    public void onViewHolderCreated() {
        this.view = (BookRecommendLargeView) findView(R2.id.item_view);
    }

    @Override
    public void bindData(BookData bookData, int i) {
        Intrinsics.checkNotNullParameter(bookData, StringDecoder.decode(""));
        this.data = bookData;
        BookRecommendLargeView bookRecommendLargeView = this.view;
        if (bookRecommendLargeView == null) {
            // Reached when the view has not been looked up yet, so setData never runs on null.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookRecommendLargeView.setData(bookData);
    }
}
