/*
 * Binds a DragDirection as a radio button that shows the direction's text and is colored for the
 * reader's page style, with night mode overriding the stored style. The button is found once in
 * onViewHolderCreated, and every use is null-guarded, so binding earlier leaves it untouched. The
 * checked state is not part of bindData; it is set through setChecked as a separate call.
 */
package unnamed;

import android.widget.RadioButton;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.DragDirection;
import defPackage.PageStyle;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class RadioOptionBinder extends AbstractItemViewDelegate<DragDirection> {
    private RadioButton radioButton;

    @Override
    protected int getLayoutId() {
        return R.layout.bv;
    }

    @Override
    public void onViewHolderCreated() {
        this.radioButton = (RadioButton) findView(R.id.j_);
    }

    /**
     * Settings are read on each bind, so a style change reaches a row only when that row is
     * rebound. The stored style is fetched even when night mode leaves it unused.
     */
    @Override
    public void bindData(DragDirection direction, int position) {
        Intrinsics.checkNotNullParameter(direction, StringDecoder.decode(""));
        if (this.radioButton != null) {
            this.radioButton.setText(direction.getText());
        }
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
     * Each style sets both a text color and a background drawable. DARK and NIGHT share one pair,
     * while YELLOW, WHITE and GREEN each get their own. Any other style returns early, keeping the
     * previous look on a recycled row.
     */
    private final void applyStyle(PageStyle pageStyle) {
        switch (pageStyle) {
            case DARK:
            case NIGHT:
                if (this.radioButton != null) {
                    this.radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ed));
                }
                if (this.radioButton != null) {
                    this.radioButton.setBackgroundResource(R.drawable.cc);
                    return;
                }
                return;
            case YELLOW:
                if (this.radioButton != null) {
                    this.radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ee));
                }
                if (this.radioButton != null) {
                    this.radioButton.setBackgroundResource(R.drawable.cd);
                    return;
                }
                return;
            case WHITE:
                if (this.radioButton != null) {
                    this.radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.eg));
                }
                if (this.radioButton != null) {
                    this.radioButton.setBackgroundResource(R.drawable.cf);
                    return;
                }
                return;
            case GREEN:
                if (this.radioButton != null) {
                    this.radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.ef));
                }
                if (this.radioButton != null) {
                    this.radioButton.setBackgroundResource(R.drawable.ce);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Changes only the checked state and does nothing before the button is found. bindData never
     * resets this state, so a recycled row keeps its old check until this is called again.
     */
    public final void setChecked(boolean z) {
        if (this.radioButton != null) {
            this.radioButton.setChecked(z);
        }
    }
}
