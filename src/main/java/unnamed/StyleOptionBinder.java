/*
 * Binds a PageStyle as a radio button whose background is that style's own resource, so each
 * option previews its style. The checked state is set separately through setChecked.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.PageStyle;
import kotlin.jvm.internal.Intrinsics;

public final class StyleOptionBinder extends AbstractItemViewDelegate<PageStyle> {

    private RadioButton radioButton;
    private LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.bw;
    }

    @Override
    public void onViewHolderCreated() {
        radioButton = (RadioButton) findView(R.id.j9);
        container = (LinearLayout) findView(R.id.f1);
    }

    /**
     * Only the background changes on each bind. The checked state is left as it was, so a recycled
     * row keeps its previous check until setChecked is called.
     */
    @Override
    public void bindData(PageStyle data, int position) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        if (radioButton != null) {
            radioButton.setBackgroundResource(data.getBgColorRes());
        }
    }

    public final void setChecked(boolean checked) {
        if (radioButton != null) {
            radioButton.setChecked(checked);
        }
    }
}
