/*
 * Base class for page-turn animations drawn on a view. It stores the view size, the margins and
 * the page size derived from them. It tracks the start point of a gesture, the newest and the
 * previous touch points, the turn direction and a running flag, and it forwards point changes and
 * animation starts to a Listener. Subclasses handle touch input, drawing and scrolling, and supply
 * the page and back bitmaps that release recycles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public abstract class BasePageAnimation {

    public enum Direction {
        NONE, NEXT, PREV
    }

    public interface Listener {
        boolean hasNext();

        boolean hasPrev();

        void onComplete();

        void onStartPoint(float x, float y);

        void onEndPoint(float x, float y);

        void onAnimStart();

        void onAnimEnd();

        void onDrawArea(float offset, float x, Rect rect);

        void onProgress(float offset);
    }

    private final View view;
    private final Listener listener;
    /**
     * The linear interpolator makes the scroller advance at a constant rate, with no easing at the
     * start or end.
     */
    private final Scroller scroller;
    private final int viewWidth;
    private final int viewHeight;
    private final int marginWidth;
    private final int marginHeight;
    private final int pageWidth;
    private final int pageHeight;
    private float startX;
    private float startY;
    private float touchX;
    private float touchY;
    private float lastX;
    private float lastY;
    private Direction direction = Direction.NONE;
    /**
     * Only startAutoScroll and setRunning change this flag; nothing in this class sets it back to
     * false on its own.
     */
    private boolean running;

    public BasePageAnimation(int width, int height, int marginWidth, int marginHeight, View view, Listener listener) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        // The page size subtracts a margin on each side: a 1080×1920 view with margins of 40 and
        // 60 gives a 1000×1800 page.
        this.pageWidth = width - marginWidth * 2;
        this.pageHeight = height - marginHeight * 2;
        this.view = view;
        this.listener = listener;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public final View getView() {
        return this.view;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final Scroller getScroller() {
        return this.scroller;
    }

    public final int getViewWidth() {
        return this.viewWidth;
    }

    public final int getViewHeight() {
        return this.viewHeight;
    }

    public final int getMarginWidth() {
        return this.marginWidth;
    }

    public final int getMarginHeight() {
        return this.marginHeight;
    }

    public final int getPageWidth() {
        return this.pageWidth;
    }

    public final int getPageHeight() {
        return this.pageHeight;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final float getStartY() {
        return this.startY;
    }

    public final float getTouchX() {
        return this.touchX;
    }

    public final float getTouchY() {
        return this.touchY;
    }

    public final float getLastX() {
        return this.lastX;
    }

    public final float getLastY() {
        return this.lastY;
    }

    public void setStartPoint(float x, float y) {
        this.startX = x;
        this.startY = y;
        // Sets the last point to the start point; the current touch point is not changed here.
        this.lastX = x;
        this.lastY = y;
        this.listener.onStartPoint(x, y);
    }

    public void setTouchPoint(float x, float y) {
        // Moves the current touch point into the last point before storing the new one, so last
        // and touch hold the previous move and the newest move.
        this.lastX = this.touchX;
        this.lastY = this.touchY;
        this.touchX = x;
        this.touchY = y;
        this.listener.onEndPoint(x, y);
    }

    public final Direction getDirection() {
        return this.direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public void startAutoScroll() {
        // The listener is notified on every call, even when the animation is already running; only
        // the first call raises the running flag.
        this.listener.onAnimStart();
        if (this.running) {
            return;
        }
        this.running = true;
    }

    public void release() {
        Bitmap page = getPageBitmap();
        // Bitmaps that are already recycled are skipped, so calling release more than once is
        // harmless.
        if (page != null && !page.isRecycled()) {
            page.recycle();
        }
        Bitmap back = getBackBitmap();
        // Skips the back bitmap when it is the same object as the page bitmap, so a shared bitmap
        // is recycled only once.
        if (back != null && back != page && !back.isRecycled()) {
            back.recycle();
        }
    }

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract void onDraw(Canvas canvas);

    public abstract void computeScroll();

    public abstract void stopScroll();

    public abstract Bitmap getPageBitmap();

    public abstract Bitmap getBackBitmap();
}
