package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;

public final class ShortcutItemHolder extends AbstractItemViewDelegate<ReadProgress> {
    private TextView titleView;

    private ImageView iconView;

    private static String TAG = ShortcutItemHolder.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.item_shortcut_entry_single;
    }

    @Override
    public void onViewHolderCreated() {
        titleView = (TextView) findView(R.id.tv_title);
        iconView = (ImageView) findView(R.id.iv_icon);
    }

    @Override
    public void bindData(ReadProgress data, int position) {
        titleView.setText(data.getChapterId());
        if (TextUtils.isEmpty(data.getTitle())) {
            if (data.getChapterIndex() != -1) {
                iconView.setImageResource(data.getChapterIndex());
            } else {
                iconView.setImageResource(R.drawable.ic_launcher);
            }

        } else {
            Glide.with(getContext()).load(data.getTitle()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).dontAnimate().into(iconView);
        }


    }

}
