/*
 * Binds a BookCategory into a row with a name, a description and an icon. The three views are
 * looked up once in onViewHolderCreated and filled in bindData. Glide loads the icon
 * asynchronously and shows a fixed drawable while it loads and when it fails.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookCategory;
import com.zhufeng.reader.R;

public class CategoryItemBinder extends AbstractItemViewDelegate<BookCategory> {

    private TextView nameView;
    private ImageView iconView;
    private TextView descView;

    @Override
    protected int getLayoutId() {
        return R.layout.c0;
    }

    @Override
    public void onViewHolderCreated() {
        nameView = (TextView) findView(R.id.l7);
        descView = (TextView) findView(R.id.l6);
        iconView = (ImageView) findView(R.id.e8);
    }

    @Override
    public void bindData(BookCategory data, int position) {
        // These views have no null checks, so onViewHolderCreated must run first or these calls
        // throw NullPointerException.
        nameView.setText(data.getCateName());
        descView.setText(data.getCateDesc());
        // center-cropped icon with rounded corners
        Glide.with(getContext())
                .load(data.getCateIcon())
                .placeholder(2131230917)
                .error(2131230917)
                .transform(new BitmapTransformation[]{new CenterCrop(getContext()),
                        new RoundCornerTransformation(getContext(), 4, RoundCornerTransformation.CornerType.ALL)})
                .into(iconView);
    }
}
