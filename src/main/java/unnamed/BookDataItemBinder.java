/*
 * Binds a BookData item into one BookRecommendLargeView. The view is looked up once in
 * onViewHolderCreated. Each bindData call then passes the item to that view and shows its score
 * area.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

import defPackage.BookRecommendLargeView;

public final class BookDataItemBinder extends AbstractItemViewDelegate<BookData> {
    /**
     * Stays null until onViewHolderCreated assigns it. Both reads in bindData throw an
     * uninitialized-property exception if it is still null, so binding must come after view
     * creation.
     */
    private BookRecommendLargeView bookView;

    @Override
    protected int getLayoutId() {
        return R.layout.b_;
    }

    @Override
    public void onViewHolderCreated() {
        this.bookView = (BookRecommendLargeView) findView(R.id.dt);
    }

    @Override
    public void bindData(BookData data, int position) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        BookRecommendLargeView bookRecommendLargeView = this.bookView;
        if (bookRecommendLargeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookRecommendLargeView.setData(data);
        BookRecommendLargeView bookRecommendLargeView2 = this.bookView;
        if (bookRecommendLargeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bookRecommendLargeView2.showScoreContainer();
    }
}
