/*
 * Watches a RecyclerView laid out by a LinearLayoutManager and reports how much of each visible
 * item is on screen. When reporting is enabled it acts as a scroll settles to idle, or when a
 * scroll callback arrives while idle. It then walks the positions from first to last visible and
 * measures each item's visible share of its height. Items that are fully visible go to
 * onPageSelected, and those at least 20% but not fully visible go to onPageScrolled. The first and
 * last positions and a visible count are kept in fields across calls.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * recyclerView可见item监听
 */
public final class VisibleItemScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private ScrollListener listener;
    private final LinearLayoutManager layoutManager;
    /**
     * Last state from onScrollStateChanged. 0 is RecyclerView.SCROLL_STATE_IDLE, and both
     * callbacks report only in that state.
     */
    private int scrollState;
    /**
     * Fixed at construction; when false, nothing is ever reported.
     */
    private final boolean reportOnScroll;
    private int firstVisible;
    private int lastVisible;
    /**
     * Stays -1 until position 0 is laid out with a nonzero height, then is computed once and kept.
     */
    private int visibleCount;
    /**
     * Reused by getVisibleRatio for every measurement instead of allocating a new rect per item.
     */
    private final Rect itemRect;

    /**
     * Can be replaced at any time. With a null listener, positions are still tracked but nothing
     * is reported.
     */
    public final void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.scrollState = newState;
        // Reports once as a scroll comes to rest, so items are measured at their final positions.
        if (this.scrollState == 0 && this.reportOnScroll) {
            this.reportVisibleItems(recyclerView, false);
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Covers scroll callbacks that arrive while no drag or fling is in progress.
        if (this.scrollState == 0 && this.reportOnScroll) {
            this.reportVisibleItems(recyclerView, true);
        }

    }

    /**
     * Uses the layout manager's current first and last visible positions. If either is -1 there
     * are no visible items and nothing is reported.
     */
    private final void reportVisibleItems(RecyclerView recyclerView, boolean needScroll) {
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        Integer recyclerHeight = recyclerView != null ? recyclerView.getHeight() : null;
        View firstView = this.layoutManager.findViewByPosition(0);
        if (this.visibleCount == -1 && firstView != null && recyclerHeight != null && firstView.getHeight() != 0) {
            // Integer division: a 1920-pixel list with a 600-pixel first item gives 3.
            this.visibleCount = recyclerHeight / firstView.getHeight();
        }

        if (firstVisible != -1 && lastVisible != -1) {
            // Together with the three checks below, this leaves both fields equal to the current
            // positions after every call.
            if (this.firstVisible == -1) {
                this.firstVisible = firstVisible;
            }

            if (this.lastVisible == -1) {
                this.lastVisible = lastVisible;
            }

            if (this.firstVisible != firstVisible) {
                this.firstVisible = firstVisible;
            }

            if (this.lastVisible != lastVisible) {
                this.lastVisible = lastVisible;
            }

            // select is whether the position just before had any visible part; it is false for the
            // first position in each pass.
            boolean select = false;
            int position = this.firstVisible;
            int endPosition = this.lastVisible;
            if (position <= endPosition) {

                float visibleRatio;
                // The do-while tests the old position before incrementing. With first 2 and last 4
                // it visits 2, 3 and 4 and stops after 4.
                do {

                    visibleRatio = this.getVisibleRatio(recyclerView, position);
                    ScrollListener scrollListener;
                    if (DEBUG) {
                        String message = StringDecoder.decode("") + visibleRatio + StringDecoder.decode("") + position;
                        Log.d(TAG, message);
                    }

                    // Example: ratios 0.1, 0.6 and 1.0 at positions 4, 5 and 6 give
                    // onPageScrolled(5, 0.6, true) and then onPageSelected(6). Position 4 only
                    // sets select to true.
                    if (visibleRatio >= 0.2F && visibleRatio < 1.0F) {
                        scrollListener = this.listener;
                        if (scrollListener != null) {
                            scrollListener.onPageScrolled(position, visibleRatio, select);
                        }

                        select = true;
                    } else if (visibleRatio >= 1.0F) {
                        scrollListener = this.listener;
                        if (scrollListener != null) {
                            scrollListener.onPageSelected(position);
                        }

                        select = true;
                    } else {
                        select = visibleRatio > 0.0F;
                    }
                } while (position++ != endPosition);

            }

        }
    }

    /**
     * Returns the visible height over the measured height of the view at a position. It returns 0
     * when no view is laid out there or its holder is neither a SectionViewHolder nor an
     * EntryViewHolder.
     */
    private final float getVisibleRatio(RecyclerView recyclerView, int position) {
        View view = this.layoutManager.findViewByPosition(position);
        if (view != null) {
            int measuredHeight = view.getMeasuredHeight();
            // getGlobalVisibleRect writes the on-screen visible bounds into itemRect; only the
            // vertical extent is used.
            view.getGlobalVisibleRect(this.itemRect);
            float visibleHeight = (float)Math.abs(this.itemRect.top - this.itemRect.bottom);
            // Example: 300 visible pixels of a 600-pixel item give 0.5. A measured height of 0
            // makes the float division give infinity, or NaN when nothing is visible.
            float screenRatio = visibleHeight / (1.0F * (float)measuredHeight);
            RecyclerView.ViewHolder viewHolder = recyclerView != null ? recyclerView.getChildViewHolder(view) : null;
            if (viewHolder != null) {
                if (viewHolder instanceof SectionViewHolder) {
                    return screenRatio;
                }

                if (viewHolder instanceof EntryViewHolder) {
                    return screenRatio;
                }
            }

            return 0.0F;
        } else {
            return 0.0F;
        }
    }

    /**
     * The positions and visibleCount start at -1, which marks them as not yet known for
     * reportVisibleItems.
     */
    public VisibleItemScrollListener(LinearLayoutManager layoutManager, boolean reportOnScroll) {
        super();
        this.layoutManager = layoutManager;
        this.reportOnScroll = reportOnScroll;
        this.firstVisible = -1;
        this.lastVisible = -1;
        this.visibleCount = -1;
        this.itemRect = new Rect();
    }

    /**
     * Has no members. The marker constructor delegates to the private one so the static Companion
     * field can be built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
