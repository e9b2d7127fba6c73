/*
 * Reports items in a grid RecyclerView that are really on screen, each time a scroll comes to
 * rest. A check runs only when the scroll state becomes 0 and auto-load is enabled. An item counts
 * when at least 20% of its measured height lies inside its global visible rectangle and its holder
 * is a SelectableBookHolder whose subtitle view is VISIBLE. onPageScrolled fires once for each
 * counted item. onPageSelected fires once when the count equals visibleThreshold. onScrolled adds
 * nothing to the base class, so no checks run mid-scroll.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GridScrollListener extends RecyclerView.OnScrollListener {
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");
    public static final Companion COMPANION = new Companion(null);
    /**
     * onScrollStateChanged is the only caller of checkVisibleItems, so when this flag is false no
     * visibility checks run.
     */
    private final boolean autoLoadEnabled;
    private PageEventListener callback;
    /**
     * The first and last positions start at -1, meaning no range has been seen yet.
     */
    private int firstVisiblePosition;
    private final GridLayoutManager layoutManager;
    private int lastVisiblePosition;
    private int scrollState;
    /**
     * Stays -1 until position 0 is laid out with a nonzero height. It is then set once, to the
     * recycler height divided by that item's height.
     */
    private int spanCount;
    private final Rect visibleRect;
    /**
     * Defaults to 0, so until a threshold is set, onPageSelected fires only when no item passes
     * the test.
     */
    private int visibleThreshold;

    public GridScrollListener(GridLayoutManager gridLayoutManager, boolean autoLoadEnabled) {
        Intrinsics.checkParameterIsNotNull(gridLayoutManager, StringDecoder.decode(""));
        this.layoutManager = gridLayoutManager;
        this.autoLoadEnabled = autoLoadEnabled;
        this.firstVisiblePosition = -1;
        this.lastVisiblePosition = -1;
        this.spanCount = -1;
        this.visibleRect = new Rect();
    }

    public final void setVisibleThreshold(int threshold) {
        this.visibleThreshold = threshold;
    }

    public final void setCallback(PageEventListener pageEventListener) {
        this.callback = pageEventListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, StringDecoder.decode(""));
        super.onScrollStateChanged(recyclerView, newState);
        this.scrollState = newState;
        if (this.scrollState == 0 && this.autoLoadEnabled) {
            checkVisibleItems(recyclerView, false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, StringDecoder.decode(""));
        super.onScrolled(recyclerView, dx, dy);
    }

    private final void checkVisibleItems(RecyclerView recyclerView, boolean forceCheck) {
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int last = this.layoutManager.findLastVisibleItemPosition();
        View firstChild = this.layoutManager.findViewByPosition(0);
        Integer recyclerHeight = recyclerView != null ? Integer.valueOf(recyclerView.getHeight()) : null;
        // This uses integer division: a 1200 px recycler with a 300 px first item gives 4, and a
        // 1000 px recycler gives 3.
        if (this.spanCount == -1 && firstChild != null && recyclerHeight != null && firstChild.getHeight() != 0) {
            this.spanCount = recyclerHeight.intValue() / firstChild.getHeight();
        }
        // The layout manager returns -1 when nothing is laid out, and in that case the whole check
        // is skipped.
        if (first != -1 && last != -1) {
            // Together, these four steps leave the stored range equal to the latest first and last
            // positions.
            if (this.firstVisiblePosition == -1) {
                this.firstVisiblePosition = first;
            }
            if (this.lastVisiblePosition == -1) {
                this.lastVisiblePosition = last;
            }
            if (this.firstVisiblePosition != first) {
                this.firstVisiblePosition = first;
            }
            if (this.lastVisiblePosition != last) {
                this.lastVisiblePosition = last;
            }
            int visibleCount = 0;
            int position = this.firstVisiblePosition;
            int end = this.lastVisiblePosition;
            if (position <= end) {
                // The range is checked inclusively, with the break placed before the increment.
                // For example, positions 3 to 6 are tested 4 times, and a range with first equal
                // to last is tested once.
                while (true) {
                    boolean isItemVisible = isItemVisible(recyclerView, position);
                    if (isItemVisible) {
                        if (DEBUG) {
                            String str = TAG;
                            Log.d(str, StringDecoder.decode("") + isItemVisible + StringDecoder.decode("") + position);
                        }
                        visibleCount++;
                        PageEventListener pageEventListener = this.callback;
                        if (pageEventListener != null) {
                            pageEventListener.onPageScrolled(position);
                        }
                    }
                    if (position == end) {
                        break;
                    }
                    position++;
                }
            }
            // This is an exact match: with a threshold of 4, five counted items do not fire it.
            if (visibleCount == this.visibleThreshold) {
                PageEventListener pageEventListener2 = this.callback;
                if (pageEventListener2 != null) {
                    // Mask 1 tells the callee to use its own default for the first argument in
                    // place of the 0 passed here.
                    PageEventListener.DefaultImpls.onPageSelected$default(pageEventListener2, 0, 1, null);
                }
            }
        }
    }

    private final boolean isItemVisible(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder viewHolder;
        View child = this.layoutManager.findViewByPosition(position);
        if (child == null) {
            return false;
        }
        int measuredHeight = child.getMeasuredHeight();
        child.getGlobalVisibleRect(this.visibleRect);
        // For example, a 40 px visible strip of a 300 px item gives 0.13 and is rejected, while 60
        // px gives exactly 0.2 and passes.
        if (((float) Math.abs(this.visibleRect.top - this.visibleRect.bottom)) / (((float) measuredHeight) * 1.0f) < 0.2f) {
            return false;
        }
        if (recyclerView != null) {
            viewHolder = recyclerView.getChildViewHolder(child);
        } else {
            viewHolder = null;
        }
        // Visibility 0 is View.VISIBLE, so holders of any other type, and holders with a hidden or
        // gone subtitle, never count.
        if (viewHolder == null || !(viewHolder instanceof SelectableBookHolder) || ((SelectableBookHolder) viewHolder).getSubtitleView().getVisibility() != 0) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
