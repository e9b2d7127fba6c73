/*
 * Binds one BookData item into a small-book row. onViewHolderCreated finds the
 * RecommendBookItemView once, and bindData passes each book to its setData without keeping the
 * book or using the position. Calling bindData before onViewHolderCreated throws, since the view
 * field is still null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;

import defPackage.RecommendBookItemView;

public final class BookSmallHolder extends AbstractItemViewDelegate<BookData> {
    public static final Companion Companion = new Companion(null);
    private static String TAG;
    private RecommendBookItemView view;

    static {
        // TAG holds the class's simple name, checked for null once when the class loads.
        String simpleName = BookSmallHolder.class.getSimpleName();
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
        return R2.layout.holder_item_book_small;
    }

    @Override
    public void onViewHolderCreated() {
        this.view = (RecommendBookItemView) findView(R2.id.item_view);
    }

    @Override
    public void bindData(BookData bookData, int i) {
        Intrinsics.checkNotNullParameter(bookData, StringDecoder.decode(""));
        RecommendBookItemView recommendBookItemView = this.view;
        if (recommendBookItemView == null) {
            // Throws rather than binding to a view that was never looked up.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        recommendBookItemView.setData(bookData);
    }
}
