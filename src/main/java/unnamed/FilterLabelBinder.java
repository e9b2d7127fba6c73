/*
 * Binds a ChapterItem as a text label. It marks the label as selected when the row's position
 * equals the adapter's scroll position. It also colors the label and its container's divider to
 * match the reader's page style. Settings are read on every bind, so a style or night-mode change
 * appears only as rows are rebound. Views are looked up once in onViewHolderCreated and every use
 * is null-guarded, so binding before that lookup leaves them untouched instead of throwing.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import androidx.core.content.ContextCompat;

import com.zhufeng.reader.R;

import defPackage.ChapterItem;
import defPackage.PageStyle;
import kotlin.jvm.internal.Intrinsics;

public final class FilterLabelBinder extends AbstractItemViewDelegate<ChapterItem> {
    /**
     * Held only to read the scroll position on each bind; the binder never writes to the adapter.
     */
    private final ReversibleListAdapter adapter;
    private LinearLayout dividerLayout;
    private TextView labelView;

    public FilterLabelBinder(ReversibleListAdapter adapter) {
        super();
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        this.adapter = adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bo;
    }

    @Override
    public void onViewHolderCreated() {
        this.labelView = (TextView) findView(R.id.b6);
        this.dividerLayout = (LinearLayout) findView(R.id.eu);
    }

    /**
     * Selection compares the bound position with the adapter's scroll position. For example,
     * position 3 with scroll position 3 selects the label, and any other position clears it.
     * Because the flag is set on every bind, a recycled row never keeps a stale selection.
     */
    @Override
    public void bindData(ChapterItem chapterItem, int i) {
        Intrinsics.checkNotNullParameter(chapterItem, StringDecoder.decode(""));
        TextView textView = this.labelView;
        if (textView != null) {
            textView.setText((CharSequence) chapterItem.getTitle());
        }
        TextView textView2 = this.labelView;
        if (textView2 != null) {
            textView2.setSelected(i == this.adapter.getScrollPosition());
        }
        // The stored page style is fetched before the night-mode check but used only when night
        // mode is off, and its null check runs only in that branch.
        ReaderSettings3 instance = ReaderSettings3.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
        PageStyle pageStyle = instance.getPageStyle();
        ReaderSettings3 instance2 = ReaderSettings3.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, StringDecoder.decode(""));
        // night mode overrides the configured page style
        if (instance2.isNightMode()) {
            applyStyle(PageStyle.NIGHT);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(pageStyle, StringDecoder.decode(""));
        applyStyle(pageStyle);
    }

    /**
     * Maps a style to a text color and a divider drawable. DARK and NIGHT share one pair. YELLOW
     * and WHITE share the other color and drawable. GREEN has its own color but the same drawable
     * as YELLOW. Any other style returns without touching the views, so a recycled row keeps what
     * an earlier bind applied.
     */
    private final void applyStyle(PageStyle pageStyle) {
        switch (pageStyle) {
            case DARK:
            case NIGHT:
                TextView textView = this.labelView;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.eh));
                }
                LinearLayout linearLayout = this.dividerLayout;
                if (linearLayout != null) {
                    linearLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cm));
                    return;
                }
                return;
            case YELLOW:
                TextView textView2 = this.labelView;
                if (textView2 != null) {
                    textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.ei));
                }
                LinearLayout linearLayout2 = this.dividerLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cn));
                    return;
                }
                return;
            case WHITE:
                TextView textView3 = this.labelView;
                if (textView3 != null) {
                    textView3.setTextColor(ContextCompat.getColor(getContext(), R.color.ei));
                }
                LinearLayout linearLayout3 = this.dividerLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cn));
                    return;
                }
                return;
            case GREEN:
                TextView textView4 = this.labelView;
                if (textView4 != null) {
                    textView4.setTextColor(ContextCompat.getColor(getContext(), R.color.ej));
                }
                LinearLayout linearLayout4 = this.dividerLayout;
                if (linearLayout4 != null) {
                    linearLayout4.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.cn));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
