package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundedTransform;
import com.dorvavik.reader.provider.model.bean.BookData;
import com.zhufeng.reader.R;

public final class BookGridAdapter extends BaseRecyclerAdapter<BookData>
{


    public BookGridAdapter() {
        super();
    }

    @Override
    protected ItemViewDelegate<BookData> createDelegate(int viewType) {
        return (ItemViewDelegate)(new BookGridAdapter.BookGridHolder());
    }

    public final class BookGridHolder extends AbstractItemViewDelegate<BookData> {
        private ImageView coverView;
        private TextView titleView;
        private TextView authorView;

        @Override
        protected int getLayoutId() {
            return R.layout.c1;
        }

        @Override
        public void onViewHolderCreated() {
            this.titleView = (TextView)this.findView(R.id.gz);
            this.authorView = (TextView)this.findView(R.id.gx);
            this.coverView = (ImageView)this.findView(R.id.fs);
        }

        @Override
        public void bind(BookData book, int position) {
            aoj.b(book, StringDecoder.decode(""));
            iu.b(this.getContext()).a(book.getCover()).a(R.drawable.be).b(R.drawable.be).a(new com.bumptech.glide.load.resource.bitmap.d[]{(com.bumptech.glide.load.resource.bitmap.d)(new com.bumptech.glide.load.resource.bitmap.e(this.getContext())), (com.bumptech.glide.load.resource.bitmap.d)(new RoundedTransform(this.getContext(), 4))}).a(this.coverView);
            TextView title = this.titleView;
            if (title != null) {
                title.setText((CharSequence)book.getTitle());

            }

            TextView author = this.authorView;
            if (author != null) {
                author.setText((CharSequence)this.getContext().getResources().getString(R.string.dl, new Object[]{ReaderUtils.formatPopularity(this.getContext(), book.getReaders())}));

            }

        }
    }
}
