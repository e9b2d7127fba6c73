package unnamed;

import com.dorvavik.reader.provider.model.bean.BookData;

import defPackage.BookItemView;

public final class BookItemHolder extends AbstractItemViewDelegate<BookData> {

    private BookData bookData;

    private BookItemView bookView;


    private static String TAG = BookItemHolder.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.holder_item_design_content;
    }

    @Override
    public void onViewHolderCreated() {
        bookView = (BookItemView) findView(R.id.item_view);

    }

    @Override
    public void bindData(BookData data, int position) {
        bookData=data;
        bookView.bind(bookData,position);
    }


}
