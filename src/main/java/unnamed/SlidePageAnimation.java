/*
 * Draws a horizontal slide page turn. While scrolling, the moving page is drawn as a strip whose
 * right edge follows the touch x, over the page below, with a 30-pixel gradient shadow at that
 * edge. The listener receives the uncovered area through onDrawArea. NEXT slides the current page
 * off to the left to reveal the next buffer, and PREV slides the next buffer in from the left over
 * the current page. startAutoScroll computes how far the scroller must move the touch point to
 * finish or undo the turn, and each frame draws from the touch point the base class updates.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlidePageAnimation extends PageAnimation {
    private static final String LOG_TAG2 = StringDecoder.decode("");
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private static final boolean DEBUG2 = BuildConfig.DEBUG;
    /**
     * srcRect, destRect and shadowRect are created once and mutated every frame instead of
     * allocating new rectangles while drawing.
     */
    private final Rect srcRect = new Rect(0, 0, getPageWidth(), getPageHeight());
    private final Rect destRect = new Rect(0, 0, getPageWidth(), getPageHeight());
    private final Rect shadowRect = new Rect(0, 0, 0, 0);
    /**
     * The gradient runs from its first color at the left to 0, which is fully transparent, at the
     * right edge of the shadow.
     */
    private final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{1711276032, 0});

    public SlidePageAnimation(int viewWidth, int viewHeight, View view, Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode(""));
        // Type 0 is the linear gradient type.
        this.shadowDrawable.setGradientType(0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void drawStatic(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode(""));
        // After a direction change, the current page is copied into the next buffer and drawn, so
        // the static frame shows the page the drag began on. Otherwise the next buffer is shown.
        if (hasDirectionChanged()) {
            Bitmap copy = getCurrentBitmap().copy(Bitmap.Config.RGB_565, true);
            Intrinsics.checkExpressionValueIsNotNull(copy, StringDecoder.decode(""));
            setNextBitmap(copy);
            canvas.drawBitmap(getCurrentBitmap(), 0.0F, 0.0F, null);
            return;
        }
        canvas.drawBitmap(getNextBitmap(), 0.0F, 0.0F, null);
    }

    @Override
    public void drawScrolling(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode(""));
        Direction direction = getDirection();
        switch (direction) {
            case NEXT:
                // The width of the current page still visible shrinks by the distance the finger
                // has moved left of the start. Example: page 1080, start 900, touch 600 gives 1080
                // - 900 + 600 = 780. Moving right of the start would exceed the page width, so it
                // is capped.
                int visibleWidth = (int) (((float) getPageWidth()) - getStartX() + getTouchX());
                if (DEBUG2) {
                    Log.d(LOG_TAG2, StringDecoder.decode("") + getStartX());
                    Log.d(LOG_TAG2, StringDecoder.decode("") + getTouchX());
                    Log.d(LOG_TAG2, StringDecoder.decode("") + visibleWidth);
                }
                if (visibleWidth > getPageWidth()) {
                    visibleWidth = getPageWidth();
                }
                // Copies the rightmost visibleWidth columns of the current page into the leftmost
                // ones, making it appear shifted left. In the example, source 300..1080 goes to
                // destination 0..780.
                this.srcRect.left = getPageWidth() - visibleWidth;
                this.destRect.right = visibleWidth;
                canvas.drawBitmap(getNextBitmap(), 0.0F, 0.0F, (Paint) null);
                canvas.drawBitmap(getCurrentBitmap(), this.srcRect, this.destRect, (Paint) null);
                drawShadow(visibleWidth, canvas);
                // The area reported to the listener starts just past the shadow and runs to the
                // page's right edge at full height; in the example it is 810..1080.
                this.shadowRect.left = visibleWidth + 30;
                this.shadowRect.right = getPageWidth();
                Rect rect = this.shadowRect;
                rect.top = 0;
                rect.bottom = getPageHeight();
                getListener().onDrawArea(getTouchX() - getStartX(), getTouchX(), this.shadowRect);
                return;
            default:
                if (DEBUG2) {
                    Log.d(LOG_TAG2, StringDecoder.decode("") + getStartX());
                    Log.d(LOG_TAG2, StringDecoder.decode("") + getTouchX());
                }
                // The next buffer's rightmost touchX columns are drawn into the leftmost ones, so
                // its right edge sits at the finger. For touch 300 on a 1080 page, source
                // 780..1080 goes to destination 0..300.
                this.srcRect.left = (int) (((float) getPageWidth()) - getTouchX());
                this.destRect.right = (int) getTouchX();
                canvas.drawBitmap(getCurrentBitmap(), 0.0F, 0.0F, (Paint) null);
                canvas.drawBitmap(getNextBitmap(), this.srcRect, this.destRect, (Paint) null);
                drawShadow((int) getTouchX(), canvas);
                this.shadowRect.left = ((int) getTouchX()) + 30;
                this.shadowRect.right = getPageWidth();
                Rect rect2 = this.shadowRect;
                rect2.top = 0;
                rect2.bottom = getPageHeight();
                getListener().onDrawArea(getTouchX() - getStartX(), getTouchX(), this.shadowRect);
                return;
        }
    }

    public final void drawShadow(int left, Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, StringDecoder.decode(""));
        // The shadow is 30 pixels wide, starts at left and spans the full view height.
        this.shadowDrawable.setBounds(left, 0, left + 30, getViewHeight());
        this.shadowDrawable.draw(canvas);
    }

    @Override
    public void startAutoScroll() {
        int dx;
        super.startAutoScroll();
        Direction direction = getDirection();
        switch (direction) {
            case NEXT:
                if (hasDirectionChanged()) {
                    int visibleWidth = (int) ((((float) getPageWidth()) - getStartX()) + getTouchX());
                    if (visibleWidth > getPageWidth()) {
                        visibleWidth = getPageWidth();
                    }
                    // Undoing a NEXT turn scrolls right by the hidden width, so the current page
                    // returns fully; a visible width of 780 gives dx 300.
                    dx = getPageWidth() - visibleWidth;
                    break;
                } else {
                    // Finishing a NEXT turn moves the touch point until the visible width reaches
                    // 0. In the example, dx = -(600 + 180) = -780, ending at touch -180, where
                    // 1080 - 900 - 180 = 0.
                    dx = (int) (-(getTouchX() + (((float) getPageWidth()) - getStartX())));
                    break;
                }
            default:
                if (hasDirectionChanged()) {
                    // Undoing a PREV turn moves the touch point to 0 so the sliding page leaves.
                    // Finishing it moves the touch point to the page width so the page covers the
                    // screen; touch 300 gives dx 780.
                    dx = (int) (-getTouchX());
                    break;
                } else {
                    dx = (int) (((float) getPageWidth()) - getTouchX());
                    break;
                }
        }
        if (DEBUG2) {
            Log.d(LOG_TAG2, StringDecoder.decode("") + ((int) getTouchX()));
            Log.d(LOG_TAG2, StringDecoder.decode("") + dx);
        }
        // Only x moves. The duration scales with distance, so a full page width takes 300 ms, and
        // 780 pixels on a 1080 page take 780*300/1080 = 216 ms.
        getScroller().startScroll((int) getTouchX(), 0, dx, 0, (Math.abs(dx) * 300) / getPageWidth());
    }
}
