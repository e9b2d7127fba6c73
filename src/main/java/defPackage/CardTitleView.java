/*
 * Builds a horizontal card header in code: a bold 16sp title and, at the right end, a 13sp refresh
 * label whose click handler the caller supplies and which can be dimmed while a refresh runs.
 */
package defPackage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhufeng.reader.R;

public final class CardTitleView extends LinearLayout {
    private final TextView titleView;
    private final TextView refreshView;

    public CardTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16.0f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // With zero width and weight 1, the title takes only the width the wrap_content refresh
        // label leaves, so a long title does not push the label out of the row.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        refreshView = new TextView(context);
        refreshView.setTextSize(13.0f);
        refreshView.setText(R.string.card_refresh);
        addView(refreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setRefreshing(boolean refreshing) {
        // A disabled view does not deliver clicks, so the listener set through
        // setOnRefreshClickListener is silent while refreshing; passing false restores both clicks
        // and full opacity.
        refreshView.setEnabled(!refreshing);
        refreshView.setAlpha(refreshing ? 0.4f : 1.0f);
    }

    public final void setOnRefreshClickListener(View.OnClickListener listener) {
        refreshView.setOnClickListener(listener);
    }
}
