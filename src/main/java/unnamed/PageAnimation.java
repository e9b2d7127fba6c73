/*
 * Base for page-turn animations that keeps two page-sized RGB_565 bitmaps, current and next, and
 * turns touch gestures into a direction plus a scroller-driven finish. onTouchEvent records the
 * press and picks NEXT or PREV from the first move past the touch slop, or from the tap position
 * on release. It asks the listener whether that page exists and, on release, starts the auto
 * scroll. computeScroll then feeds scroller positions back as the touch point until the end, when
 * onAnimEnd fires. Subclasses draw through drawScrolling while running and drawStatic otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PageAnimation extends BasePageAnimation {
    private static final String LOG_TAG = StringDecoder.decode("");

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private Bitmap currentBitmap;
    private Bitmap nextBitmap;
    /**
     * Set when a drag starts toward a page the listener reports missing; the release then skips
     * the auto scroll.
     */
    private boolean isAnimationBlocked;
    /**
     * Holds the x of the last handled move. downX and downY both being 0 marks that no move has
     * been handled since the press.
     */
    private int downX;
    private int downY;
    private boolean isForward;
    /**
     * True when the latest move went back against the direction chosen at the start of the drag.
     * On release it makes onTouchEvent call onComplete, and in onDraw it causes the current page
     * to be copied into the next buffer.
     */
    private boolean directionChanged;
    /**
     * Becomes true once the finger passes the touch slop and stays true until the next press.
     */
    private boolean isMoved;

    protected final Bitmap getCurrentBitmap() {
        return this.currentBitmap;
    }

    protected final void setNextBitmap(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, StringDecoder.decode(""));
        this.nextBitmap = bitmap;
    }

    protected final Bitmap getNextBitmap() {
        return this.nextBitmap;
    }

    protected final boolean hasDirectionChanged() {
        return this.directionChanged;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PageAnimation(int width, int height, int marginWidth, int marginHeight, View view, BasePageAnimation.Listener listener) {
        super(width, height, marginWidth, marginHeight, view, listener);
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode(""));
        // Both buffers are allocated once at page size and reused for every turn; swapBitmaps
        // exchanges them without copying pixels.
        Bitmap createBitmap = Bitmap.createBitmap(getPageWidth(), getPageHeight(), Bitmap.Config.RGB_565);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap, StringDecoder.decode(""));
        this.currentBitmap = createBitmap;
        Bitmap createBitmap2 = Bitmap.createBitmap(getPageWidth(), getPageHeight(), Bitmap.Config.RGB_565);
        Intrinsics.checkExpressionValueIsNotNull(createBitmap2, StringDecoder.decode(""));
        this.nextBitmap = createBitmap2;
    }

    /**
     * Delegates with zero margins.
     */
    public PageAnimation(int width, int height, View view, BasePageAnimation.Listener listener) {
        this(width, height, 0, 0, view, listener);
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode(""));
    }

    /**
     * Swaps references only, so the bitmap that was the next page becomes the current one and vice
     * versa.
     */
    public final void swapBitmaps() {
        Bitmap bitmap = this.currentBitmap;
        this.currentBitmap = this.nextBitmap;
        this.nextBitmap = bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, StringDecoder.decode(""));
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; it resets all gesture state and stops any scroll still
            // running, which reports onAnimEnd.
            case 0:
                this.downX = 0;
                this.downY = 0;
                this.isMoved = false;
                this.isAnimationBlocked = false;
                this.isForward = false;
                setRunning(false);
                this.directionChanged = false;
                setStartPoint((float) x, (float) y);
                stopScroll();
                // Must follow stopScroll, because stopScroll moves the touch point to the
                // scroller's final position; this puts it back at the press.
                setTouchPoint((float) x, (float) y);
                break;
            // Action 1 is ACTION_UP. A tap without movement picks the direction by position: x at
            // or past a third of the view width means NEXT. So on a 1080-wide view, a tap at 360
            // turns forward and one at 359 turns back. If that page doesn't exist, it returns
            // without animating.
            case 1:
                if (!this.isMoved) {
                    this.isForward = x >= getViewWidth() / 3;
                    if (this.isForward) {
                        boolean hasNext = getListener().hasNext();
                        setDirection(Direction.NEXT);
                        if (!hasNext) {
                            return true;
                        }
                    } else {
                        boolean hasPrev = getListener().hasPrev();
                        setDirection(Direction.PREV);
                        if (!hasPrev) {
                            return true;
                        }
                    }
                }
                if (this.directionChanged) {
                    getListener().onComplete();
                }
                // A drag that was blocked at its start skips the auto scroll, and the view is
                // invalidated only when a scroll actually starts.
                if (!this.isAnimationBlocked) {
                    if (DEBUG) {
                        Log.d(LOG_TAG, StringDecoder.decode(""));
                    }
                    startAutoScroll();
                    View view = getView();
                    if (view != null) {
                        view.invalidate();
                        break;
                    }
                }
                break;
            // Action 2 is ACTION_MOVE; the touch point follows the finger on every move, even
            // before the slop is passed.
            case 2:
                float f = (float) x;
                float f2 = (float) y;
                setTouchPoint(f, f2);
                View contextView = getView();
                ViewConfiguration viewConfiguration = ViewConfiguration.get(contextView != null ? contextView.getContext() : null);
                Intrinsics.checkExpressionValueIsNotNull(viewConfiguration, StringDecoder.decode(""));
                int scaledTouchSlop = viewConfiguration.getScaledTouchSlop();
                if (!this.isMoved) {
                    // Either axis moving farther than the scaled slop from the press counts. For
                    // example, with a slop of 24, a 25-pixel horizontal drift sets isMoved.
                    this.isMoved = ((float) scaledTouchSlop) < Math.abs(getStartX() - f) || ((float) scaledTouchSlop) < Math.abs(getStartY() - f2);
                }
                if (this.isMoved) {
                    if (this.downX == 0 && this.downY == 0) {
                        // On the first move past the slop, a rightward offset means PREV and a
                        // leftward or zero offset means NEXT. A missing page blocks the animation
                        // and returns before anything is invalidated.
                        if (f - getStartX() > 0.0f) {
                            this.isForward = false;
                            boolean hasPrev = getListener().hasPrev();
                            setDirection(Direction.PREV);
                            if (!hasPrev) {
                                this.isAnimationBlocked = true;
                                return true;
                            }
                        } else {
                            this.isForward = true;
                            boolean hasNext = getListener().hasNext();
                            setDirection(Direction.NEXT);
                            if (!hasNext) {
                                this.isAnimationBlocked = true;
                                return true;
                            }
                        }
                    } else {
                        // Later moves are compared with the previous move's x. For NEXT, a move to
                        // the right sets the flag; for PREV, a move to the left does. A move with
                        // unchanged x clears it, so only the last move counts at release.
                        this.directionChanged = (this.isForward ? x - this.downX > 0 : x - this.downX < 0) ? true : false;
                    }
                    this.downX = x;
                    this.downY = y;
                    // Switches onDraw to drawScrolling.
                    setRunning(true);
                    View targetView = getView();
                    if (targetView != null) {
                        targetView.invalidate();
                        break;
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode(""));
        if (!isRunning()) {
            // When not running, a changed direction makes the next buffer a mutable copy of the
            // current page before drawStatic runs.
            if (this.directionChanged) {
                Bitmap copy = this.currentBitmap.copy(Bitmap.Config.RGB_565, true);
                Intrinsics.checkExpressionValueIsNotNull(copy, StringDecoder.decode(""));
                this.nextBitmap = copy;
            }
            drawStatic(canvas);
            return;
        }
        drawScrolling(canvas);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the scroller is finished, so idle calls do
        // nothing. On the step that reaches the final position, running is cleared and onAnimEnd
        // is reported.
        if (getScroller().computeScrollOffset()) {
            int currX = getScroller().getCurrX();
            int currY = getScroller().getCurrY();
            setTouchPoint((float) currX, (float) currY);
            if (getScroller().getFinalX() == currX && getScroller().getFinalY() == currY) {
                if (DEBUG) {
                    Log.d(LOG_TAG, StringDecoder.decode(""));
                }
                setRunning(false);
                getListener().onAnimEnd();
            }
            View view = getView();
            if (view != null) {
                // Requests another draw, also after the last step so that the final position is
                // shown.
                view.postInvalidate();
            }
        }
    }

    @Override
    public void stopScroll() {
        // XOR with true negates, so this runs only while a scroll is still in progress. Aborting
        // jumps to the end position and reports onAnimEnd as a finished scroll would.
        if (getScroller().isFinished() ^ true) {
            if (DEBUG) {
                Log.d(LOG_TAG, StringDecoder.decode(""));
            }
            getScroller().abortAnimation();
            setRunning(false);
            setTouchPoint((float) getScroller().getFinalX(), (float) getScroller().getFinalY());
            View view = getView();
            if (view != null) {
                view.postInvalidate();
            }
            getListener().onAnimEnd();
        }
    }

    @Override
    public Bitmap getPageBitmap() {
        return this.nextBitmap;
    }

    @Override
    public Bitmap getBackBitmap() {
        return this.nextBitmap;
    }

    /**
     * Called from onDraw while the running flag is set.
     */
    public abstract void drawScrolling(Canvas canvas);

    /**
     * Called from onDraw when no scroll or drag is running.
     */
    public abstract void drawStatic(Canvas canvas);
}
