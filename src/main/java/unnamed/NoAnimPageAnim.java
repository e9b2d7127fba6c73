package unnamed;

import android.graphics.Canvas;
import android.view.View;

public final class NoAnimPageAnim extends PageAnimation {

    public NoAnimPageAnim(int viewWidth, int viewHeight, View view, Listener listener) {
        super(viewWidth, viewHeight, view, listener);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        canvas.drawBitmap(hasDirectionChanged() ? getCurrentBitmap() : getNextBitmap(), 0.0F, 0.0F, null);
    }

    /** The page changes at once: the target page is drawn while the finger moves. */
    @Override
    public void drawScrolling(Canvas canvas) {
        canvas.drawBitmap(hasDirectionChanged() ? getCurrentBitmap() : getNextBitmap(), 0.0F, 0.0F, null);
    }

    /** Ends the turn on the next frame, with no animation. */
    @Override
    public void startAutoScroll() {
        super.startAutoScroll();
        getScroller().startScroll((int) getTouchX(), 0, 0, 0, 0);
    }
}
