/*
 * Recycler adapter that shows BookData as grid cells, each loading a cover with Glide and filling
 * a title and a formatted reader-count line. createDelegate gives every view type the same holder.
 * The holder's onViewHolderCreated caches the three views that bindData later fills.
 */
package unnamed;

import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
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
        public void bindData(BookData book, int position) {
            Intrinsics.checkParameterIsNotNull(book, StringDecoder.decode(""));
            // The cover is center-cropped first, then given rounded corners of 4; the same
            // drawable shows while loading and on failure.
            Glide.with(this.getContext()).load(book.getCover()).placeholder(R.drawable.be).error(R.drawable.be).transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{(com.bumptech.glide.load.resource.bitmap.BitmapTransformation)(new com.bumptech.glide.load.resource.bitmap.CenterCrop(this.getContext())), (com.bumptech.glide.load.resource.bitmap.BitmapTransformation)(new RoundCornerTransformation(this.getContext(), 4))}).into(this.coverView);
            TextView title = this.titleView;
            // The views are null until onViewHolderCreated has run, so each text is set only when
            // its view exists.
            if (title != null) {
                title.setText((CharSequence)book.getTitle());

            }

            TextView author = this.authorView;
            if (author != null) {
                // The second line is a string resource formatted with the reader count as shaped
                // by ReaderUtils.formatPopularity.
                author.setText((CharSequence)this.getContext().getResources().getString(R.string.dl, new Object[]{ReaderUtils.formatPopularity(this.getContext(), book.getReaders())}));

            }

        }
    }
}
