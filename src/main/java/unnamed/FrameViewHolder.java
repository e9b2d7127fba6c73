/*
 * Holds a FrameLayout found once in the constructor, plus two ints that callers set and read;
 * nothing in this class changes them itself. getCount and setCount read and write the lastPosition
 * field, and both ints start at 0.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class FrameViewHolder extends DiscoveryVideoHolder {
    private int selectedPosition;

    private int lastPosition;

    private FrameLayout container;

    public FrameViewHolder(View view) {
        super(view);
        // A null view or a missing frame id throws here, so construction fails early rather than
        // on later use.
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        View findViewById = view.findViewById(R.id.fm);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, StringDecoder.decode(""));
        this.container = (FrameLayout) findViewById;
    }

    public final FrameLayout getContainer() {
        return container;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final int getCount() {
        return lastPosition;
    }

    public final void setCount(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
