/*
 * Scrolls pages vertically as a stack of per-page bitmaps that move together under a drag or a
 * fling. scrollBy moves every item, adds items below or above while the listener allows the next
 * or previous page, clamps at either end, and puts items that leave the view into a scrap queue.
 * onTouchEvent feeds drag deltas to scrollBy and starts a Scroller fling on release; computeScroll
 * feeds fling progress to scrollBy. onDraw rebuilds the stack after reset and paints the visible
 * items inside the content area.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ScrollPageAnimation extends BasePageAnimation {

    /**
     * Velocity is computed in pixels per second; a release of at least 300 px/s in either
     * direction starts a fling.
     */
    private static final int VELOCITY_UNITS = 1000;
    private static final int MIN_FLING_VELOCITY = 300;

    private final Bitmap nextBitmap;
    private final Bitmap backBitmap;
    /**
     * Kept in order from top to bottom, each item one page height below the one before.
     */
    private final ArrayList<PageItem> activeItems = new ArrayList<>();
    /**
     * Items that leave the view are reused from here, so new bitmaps are made only when the queue
     * is empty.
     */
    private final ArrayDeque<PageItem> scrapItems = new ArrayDeque<>();
    private final Rect contentRect;
    private final Rect destRect = new Rect();
    private VelocityTracker velocityTracker;
    /**
     * Starts true so the first onDraw builds the stack.
     */
    private boolean refresh = true;
    /**
     * A page position counted from the page at the last rebuild; it moves one step at a time, only
     * as far as the listener allows.
     */
    private int cursorIndex;
    private float lastMoveY;
    /**
     * The Scroller's previous y, so each computeScroll applies only the change since the last
     * frame.
     */
    private int lastScrollY;

    private static final class PageItem {
        final Bitmap bitmap;
        int index;
        int top;

        PageItem(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public ScrollPageAnimation(int width, int height, int marginWidth, int marginHeight, View view, Listener listener) {
        super(width, height, marginWidth, marginHeight, view, listener);
        this.nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.backBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Covers the full width and one page height below the top margin; it is both the copy
        // source in fillItem and the clip in onDraw.
        this.contentRect = new Rect(0, marginHeight, width, marginHeight + getPageHeight());
    }

    public final void reset() {
        // Only sets the flag; the rebuild happens in the next onDraw.
        this.refresh = true;
    }

    private PageItem obtainItem() {
        PageItem item = this.scrapItems.poll();
        if (item == null) {
            item = new PageItem(Bitmap.createBitmap(getViewWidth(), getPageHeight(), Bitmap.Config.ARGB_8888));
        }
        return item;
    }

    private void fillItem(PageItem item, int index) {
        Canvas canvas = new Canvas(item.bitmap);
        this.destRect.set(0, 0, getViewWidth(), getPageHeight());
        // Copies the content area of nextBitmap into the item, scaled to destRect when the sizes
        // differ, and tags it with its page index.
        canvas.drawBitmap(this.nextBitmap, this.contentRect, this.destRect, null);
        item.index = index;
    }

    private void rebuild() {
        this.refresh = false;
        // Every active item goes back to scrap, then one item with index 0 is placed at top 0.
        this.scrapItems.addAll(this.activeItems);
        this.activeItems.clear();
        PageItem item = obtainItem();
        fillItem(item, 0);
        item.top = 0;
        this.cursorIndex = 0;
        this.activeItems.add(item);
        // A zero move still runs the fill and clamp logic, so pages around the new item are added
        // where needed.
        scrollBy(0);
    }

    private boolean moveCursorTo(int index) {
        // Returns false at the first step the listener refuses, leaving cursorIndex at the last
        // step it allowed.
        while (this.cursorIndex < index) {
            if (!getListener().hasNext()) {
                return false;
            }
            this.cursorIndex++;
        }
        while (this.cursorIndex > index) {
            if (!getListener().hasPrev()) {
                return false;
            }
            this.cursorIndex--;
        }
        return true;
    }

    private void scrollBy(int dy) {
        if (this.activeItems.isEmpty()) {
            return;
        }
        for (PageItem item : this.activeItems) {
            item.top += dy;
        }
        int pageHeight = getPageHeight();
        PageItem last = this.activeItems.get(this.activeItems.size() - 1);
        // Same as last.top < 0, meaning the view's bottom is uncovered. E.g. pageHeight 1000, one
        // item dragged to top -300: its bottom is 700, so page 1 is added at top 700.
        while (last.top + pageHeight < pageHeight) {
            if (!moveCursorTo(last.index + 1)) {
                // At the last page the whole stack moves back until the last item's bottom meets
                // the view's bottom; in the example it shifts by 300, back to top 0.
                shift(pageHeight - (last.top + pageHeight));
                break;
            }
            PageItem item = obtainItem();
            fillItem(item, last.index + 1);
            item.top = last.top + pageHeight;
            this.activeItems.add(item);
            last = item;
        }
        PageItem first = this.activeItems.get(0);
        while (first.top > 0) {
            if (!moveCursorTo(first.index - 1)) {
                // At the first page the stack moves up so the first item sits at top 0, so no gap
                // shows above it.
                shift(-first.top);
                break;
            }
            PageItem item = obtainItem();
            fillItem(item, first.index - 1);
            item.top = first.top - pageHeight;
            this.activeItems.add(0, item);
            first = item;
        }
        // Goes from the end so removing an item keeps the lower indexes valid, and it stops while
        // one item is left so the list is never empty.
        for (int i = this.activeItems.size() - 1; i >= 0 && this.activeItems.size() > 1; i--) {
            PageItem item = this.activeItems.get(i);
            // An item is off screen when its bottom is at or above 0 or its top is at or below
            // pageHeight.
            if (item.top + pageHeight <= 0 || item.top >= pageHeight) {
                this.activeItems.remove(i);
                this.scrapItems.add(item);
            }
        }
    }

    private void shift(int dy) {
        for (PageItem item : this.activeItems) {
            item.top += dy;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
        // has its own tracker.
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        this.velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch down stops any running fling first, so the finger takes over the scroll.
                stopScroll();
                setStartPoint(x, y);
                setTouchPoint(x, y);
                this.lastMoveY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                setTouchPoint(x, y);
                setRunning(true);
                // Moving the finger down gives a positive delta, which moves the pages down.
                scrollBy((int) (y - this.lastMoveY));
                this.lastMoveY = y;
                getView().invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouchPoint(x, y);
                this.velocityTracker.computeCurrentVelocity(VELOCITY_UNITS);
                int velocityY = (int) this.velocityTracker.getYVelocity();
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                if (Math.abs(velocityY) >= MIN_FLING_VELOCITY) {
                    // The fling starts at the touch y, so this start value makes the first
                    // computeScroll delta relative to the release point.
                    this.lastScrollY = (int) y;
                    startAutoScroll();
                    // Fixed in x and unbounded in y; the ends of the content are held by the
                    // clamps in scrollBy, not by the Scroller.
                    getScroller().fling(0, (int) y, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    setRunning(false);
                }
                getView().invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.refresh) {
            rebuild();
        }
        canvas.drawBitmap(this.backBitmap, 0.0F, 0.0F, null);
        canvas.save();
        // Clipping keeps items that stick out past the content area from drawing over the margins.
        canvas.clipRect(this.contentRect);
        for (PageItem item : this.activeItems) {
            // Item tops are relative to the content area, so the top margin is added here.
            canvas.drawBitmap(item.bitmap, 0.0F, (float) (getMarginHeight() + item.top), null);
        }
        canvas.restore();
    }

    @Override
    public void computeScroll() {
        if (getScroller().computeScrollOffset()) {
            int currY = getScroller().getCurrY();
            // E.g. previous y 500 and current y 520 move the pages down 20 pixels.
            scrollBy(currY - this.lastScrollY);
            this.lastScrollY = currY;
            if (getScroller().isFinished()) {
                setRunning(false);
                // When the fling finishes, the listener is told through onAnimEnd.
                getListener().onAnimEnd();
            }
            getView().postInvalidate();
        }
    }

    @Override
    public void stopScroll() {
        // Only a running fling is aborted, so onAnimEnd is not sent when the Scroller is already
        // idle.
        if (!getScroller().isFinished()) {
            getScroller().abortAnimation();
            setRunning(false);
            getListener().onAnimEnd();
        }
    }

    @Override
    public Bitmap getPageBitmap() {
        // The page content is drawn into this bitmap by the caller; fillItem copies it into the
        // scrolling items.
        return this.nextBitmap;
    }

    @Override
    public Bitmap getBackBitmap() {
        return this.backBitmap;
    }
}
