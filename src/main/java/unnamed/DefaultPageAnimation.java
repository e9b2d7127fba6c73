/*
 * Draws a page-turn animation from two page bitmaps. Turning forward, the current page is cut at
 * the finger and its folded-back strip is drawn mirrored beyond the cut. Turning back, the
 * right-hand slice of the next bitmap slides in from the left edge. Each frame reports the area
 * right of the shadow to the listener, and startAutoScroll drives the scroller to either finish or
 * undo the turn.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class DefaultPageAnimation extends PageAnimation {
    /**
     * Width in pixels of each shadow strip; it is also the gap between the drawn edge and the area
     * reported to the listener.
     */
    private static final int SHADOW_WIDTH = 30;

    private final Rect srcRect = new Rect();
    private final Rect destRect = new Rect();
    private final Rect areaRect = new Rect();
    private final Matrix backMatrix = new Matrix();
    private final Paint backPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint backCover = new Paint();
    /**
     * The two shadows use the same two colours in opposite order, so they fade in opposite
     * directions.
     */
    private final GradientDrawable foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, 1711276032});
    private final GradientDrawable pageShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{1711276032, 0});

    public DefaultPageAnimation(int viewWidth, int viewHeight, View view, Listener listener) {
        super(viewWidth, viewHeight, view, listener);
        backCover.setColor(0x55FFFFFF);
    }

    @Override
    public void drawStatic(Canvas canvas) {
        // After a reversed turn the current page stays; otherwise the next page shows, as the turn
        // completed.
        if (hasDirectionChanged()) {
            canvas.drawBitmap(getCurrentBitmap(), 0.0F, 0.0F, null);
            return;
        }
        canvas.drawBitmap(getNextBitmap(), 0.0F, 0.0F, null);
    }

    @Override
    public void drawScrolling(Canvas canvas) {
        int width = getPageWidth();
        int height = getPageHeight();
        if (getDirection() == Direction.NEXT) {
            // touch is where the cut falls if the drag began at the right edge, clamped to plus or
            // minus width. For example, width 1000, start 900 and finger 500 give 600, so fold is
            // 800 and edge is 600.
            float touch = Math.max(-width, Math.min(width, width - getStartX() + getTouchX()));
            int fold = (int) ((width + touch) / 2);
            int edge = (int) Math.max(0, touch);
            canvas.drawBitmap(getNextBitmap(), 0.0F, 0.0F, null);
            srcRect.set(0, 0, edge, height);
            destRect.set(0, 0, edge, height);
            // Only the part of the current page left of the cut is drawn over the next page.
            canvas.drawBitmap(getCurrentBitmap(), srcRect, destRect, null);
            drawBack(canvas, getCurrentBitmap(), fold, edge, height);
            areaRect.set(fold + SHADOW_WIDTH, 0, width, height);
        } else {
            // For example, a finger at 300 on a 1000-pixel page copies source 700..1000 of the
            // next bitmap to 0..300.
            int edge = (int) Math.max(0, Math.min(width, getTouchX()));
            canvas.drawBitmap(getCurrentBitmap(), 0.0F, 0.0F, null);
            srcRect.set(width - edge, 0, width, height);
            destRect.set(0, 0, edge, height);
            canvas.drawBitmap(getNextBitmap(), srcRect, destRect, null);
            pageShadow.setBounds(edge, 0, edge + SHADOW_WIDTH, height);
            pageShadow.draw(canvas);
            areaRect.set(edge + SHADOW_WIDTH, 0, width, height);
        }
        // The listener gets the drag distance, the finger's x and the area right of the shadow;
        // the Rect object is reused every frame.
        getListener().onDrawArea(getTouchX() - getStartX(), getTouchX(), areaRect);
    }

    private void drawBack(Canvas canvas, Bitmap page, int fold, int edge, int height) {
        // No back face is drawn when fold reaches edge, which happens at touch equal to width or
        // to minus width.
        if (fold <= edge) {
            return;
        }
        canvas.save();
        canvas.clipRect(edge, 0, fold, height);
        // Mirrors x about the fold so that x maps to 2*fold - x, which puts the strip right of the
        // fold between edge and fold, clipped to that band; with fold 800, page x 1000 lands at
        // 600.
        backMatrix.setScale(-1.0F, 1.0F);
        backMatrix.postTranslate(fold * 2, 0.0F);
        canvas.drawBitmap(page, backMatrix, backPaint);
        canvas.drawRect(edge, 0, fold, height, backCover);
        canvas.restore();
        // Shadows go on both sides of the back face: before the cut and after the fold.
        foldShadow.setBounds(edge - SHADOW_WIDTH, 0, edge, height);
        foldShadow.draw(canvas);
        pageShadow.setBounds(fold, 0, fold + SHADOW_WIDTH, height);
        pageShadow.draw(canvas);
    }

    @Override
    public void startAutoScroll() {
        super.startAutoScroll();
        int width = getPageWidth();
        int dx;
        if (getDirection() == Direction.NEXT) {
            // Unclamped here; a reversed turn scrolls until touch equals width (page flat), and a
            // kept turn scrolls until touch equals minus width (page gone).
            float touch = width - getStartX() + getTouchX();
            dx = hasDirectionChanged() ? (int) (width - touch) : (int) (-(touch + width));
        } else {
            dx = hasDirectionChanged() ? (int) (-getTouchX()) : (int) (width - getTouchX());
        }
        // Duration is 400 ms per page width of travel, so 1600 px on a 1000-pixel page takes 640
        // ms; max guards against a zero width.
        getScroller().startScroll((int) getTouchX(), 0, dx, 0, Math.abs(dx) * 400 / Math.max(1, width));
    }
}
