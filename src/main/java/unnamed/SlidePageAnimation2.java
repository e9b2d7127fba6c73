/*
 * Slide page-turn animation on top of PageAnimation. drawScrolling splits the view at an offset
 * derived from the start and touch x and draws the matching slices of the current and next
 * bitmaps. startAutoScroll computes the remaining distance and hands it to the scroller.
 * drawStatic shows one whole bitmap. The four rects are reused every frame, and only their
 * changing edges are rewritten.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidePageAnimation2 extends PageAnimation {
    private static final String TAG = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);
    /**
     * Copies BuildConfig.DEBUG, which is false, so the Log.d blocks do not run.
     */
    private static final boolean DEBUG3 = BuildConfig.DEBUG;

    /**
     * Instance field initializers run after the PageAnimation constructor returns, so these sizes
     * use whatever view size it has set by then.
     */
    private final Rect nextDestRect = new Rect(0, 0, getViewWidth(), getViewHeight());
    private final Rect currentDestRect = new Rect(0, 0, getViewWidth(), getViewHeight());
    private final Rect nextSrcRect = new Rect(0, 0, getViewWidth(), getViewHeight());
    private final Rect currentSrcRect = new Rect(0, 0, getViewWidth(), getViewHeight());

    public SlidePageAnimation2(int width, int height, View view, BasePageAnimation.Listener listener) {
        super(width, height, view, listener);
        // These checks run only after super(...) has already received the arguments.
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
    }

    @Override // unnamed.PageAnimation
    public void drawStatic(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        if (hasDirectionChanged()) {
            canvas.drawBitmap(getCurrentBitmap(), 0.0f, 0.0f, null);
        } else {
            canvas.drawBitmap(getNextBitmap(), 0.0f, 0.0f, null);
        }
    }

    @Override // unnamed.PageAnimation
    public void drawScrolling(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        int i;
        BasePageAnimation.Direction direction = getDirection();
        // A null direction would throw NullPointerException in this switch.
        switch (direction) {
            case NEXT:
                // Width 1080, start 900, touch 600: i2 = 180 + 600 = 780. The current page's x
                // 300..1080 is drawn at 0..780, and the next page's x 0..300 fills 780..1080.
                int i2 = (int) ((getViewWidth() - getStartX()) + getTouchX());
                if (i2 > getViewWidth()) {
                    i2 = getViewWidth();
                }
                if (DEBUG3) {
                    Log.d(TAG, StringDecoder.decode("") + getStartX());
                    Log.d(TAG, StringDecoder.decode("") + getTouchX());
                    Log.d(TAG, StringDecoder.decode("") + i2);
                }
                nextDestRect.left = getViewWidth() - i2;
                currentDestRect.right = i2;
                nextSrcRect.right = getViewWidth() - i2;
                currentSrcRect.left = i2;
                canvas.drawBitmap(getNextBitmap(), nextSrcRect, currentSrcRect, null);
                canvas.drawBitmap(getCurrentBitmap(), nextDestRect, currentDestRect, null);
                break;
            default:
                int i3 = (int) (getTouchX() - getStartX());
                // Dragging back past the start clamps the offset at 0 and calls setStartPoint with
                // the touch x.
                if (i3 < 0) {
                    i = 0;
                    setStartPoint(getTouchX(), getStartY());
                } else {
                    i = i3;
                }
                if (DEBUG3) {
                    Log.d(TAG, StringDecoder.decode("") + getStartX());
                    Log.d(TAG, StringDecoder.decode("") + getTouchX());
                    Log.d(TAG, StringDecoder.decode("") + i);
                }
                // Start 100, touch 400: i = 300. The current page's x 0..780 moves to 300..1080,
                // and the next bitmap's x 780..1080 fills 0..300.
                nextDestRect.left = getViewWidth() - i;
                currentDestRect.right = i;
                nextSrcRect.right = getViewWidth() - i;
                currentSrcRect.left = i;
                canvas.drawBitmap(getCurrentBitmap(), nextSrcRect, currentSrcRect, null);
                canvas.drawBitmap(getNextBitmap(), nextDestRect, currentDestRect, null);
                break;
        }
        // Progress is the raw touch-minus-start difference, without the clamping used for the
        // slices.
        getListener().onProgress(getTouchX() - getStartX());
    }

    @Override // unnamed.PageAnimation
    public void startAutoScroll() {
        int duration;
        int i;
        super.startAutoScroll();
        BasePageAnimation.Direction direction = getDirection();
        switch (direction) {
            case NEXT:
                // In the 1080/900/600 case, a reversed drag gives 1080 - 780 = 300 and carries the
                // touch back to 900. Otherwise the distance is -(600 + 180) = -780, which carries
                // it to -180, where i2 reaches 0.
                if (hasDirectionChanged()) {
                    int i2 = (int) ((getViewWidth() - getStartX()) + getTouchX());
                    if (i2 > getViewWidth()) {
                        i2 = getViewWidth();
                    }
                    duration = getViewWidth() - i2;
                } else {
                    duration = (int) -(getTouchX() + (getViewWidth() - getStartX()));
                }
                i = duration;
                break;

            default:
                if (hasDirectionChanged()) {
                    i = (int) -Math.abs(getTouchX() - getStartX());
                } else {
                    duration = (int) (getViewWidth() - (getTouchX() - getStartX()));
                    if (duration > getViewWidth()) {
                        duration = getViewWidth();
                    }
                    i = duration;
                }
                break;
        }
        if (DEBUG3) {
            Log.d(TAG, StringDecoder.decode("") + ((int) getTouchX()));
            Log.d(TAG, StringDecoder.decode("") + i);
        }
        // Duration scales to 300 ms for a full width, e.g. 780 * 300 / 1080 = 216 with integer
        // division. A zero view width would throw ArithmeticException. Only x moves, starting from
        // the touch.
        duration = (Math.abs(i) * 300) / getViewWidth();
        getScroller().startScroll((int) getTouchX(), 0, i, 0, duration);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
