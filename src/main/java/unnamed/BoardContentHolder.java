/*
 * Binds one BookData item to a recycled list row. The row layout comes from getLayoutId,
 * onViewHolderCreated looks up the BookBillboardView inside it once, and each bindData call hands
 * the book to that view with the row position and the compact flag. onViewHolderCreated has to run
 * before bindData, because bindData throws while the view field is still null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;

import defPackage.BookBillboardView;

public final class BoardContentHolder extends AbstractItemViewDelegate<BookData> {
    public static final Companion Companion = new Companion(null);
    private static String TAG;
    /**
     * Set once by the constructor and passed unchanged to every bind call.
     */
    private boolean compact;
    private BookBillboardView view;
    private BookData data;

    static {
        String simpleName = BoardContentHolder.class.getSimpleName();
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

    public BoardContentHolder(boolean z) {
        this.compact = z;
    }

    @Override
    protected int getLayoutId() {
        return R2.layout.holder_item_board_content;
    }

    @Override
    public void onViewHolderCreated() {
        this.view = (BookBillboardView) findView(R2.id.item_view);
    }

    @Override
    public void bindData(BookData bookData, int i) {
        Intrinsics.checkNotNullParameter(bookData, StringDecoder.decode(""));
        this.data = bookData;
        BookBillboardView bookBillboardView = this.view;
        if (bookBillboardView == null) {
            // Throws here instead of binding to a view that was never looked up.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookBillboardView.bind(bookData, i, this.compact);
    }
}
