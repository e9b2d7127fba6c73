/*
 * An ImageView that clips its drawing to a path with rounded top corners. onSizeChanged rebuilds
 * the path for each new size, and onDraw clips the canvas to it before the normal image drawing.
 */
package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    private Path path = new Path();

    public RoundCornerImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Layer type 1 is LAYER_TYPE_SOFTWARE, so the clipPath call in onDraw is rendered in
        // software.
        setLayerType(1, null);
    }

    private static int dpToPx(float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel; with density 2, 2 dp gives
        // 4.5, stored as 4.
        return (int) (0.5f + (Resources.getSystem().getDisplayMetrics().density * f));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Each new bitmap makes the view visible, even if it was hidden.
        setVisibility(View.VISIBLE);
    }

    // Clip path with rounded top corners and square bottom corners
    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        RectF rectF;
        super.onSizeChanged(i, i2, i3, i4);
        // With density 3 the radius is 6 px. The path starts bottom-left, rises, arcs from 180
        // degrees to (6, 0), crosses the top, and arcs from -90 degrees to (w, 6). It then drops
        // down the right edge, and close returns along the bottom. Passing false joins each arc
        // with a line.
        int radius = RoundCornerImageView.dpToPx(2f);
        this.path.reset();
        this.path.moveTo(0.0f, (float) i2);
        this.path.lineTo(0.0f, (float) (i2 - radius));
        rectF = new RectF(0.0f, 0.0f, (float) (radius * 2), (float) (radius * 2));
        this.path.arcTo(rectF, 180.0f, 90.0f, false);
        this.path.lineTo((float) (i - radius), 0.0f);
        rectF = new RectF((float) (i - (radius * 2)), 0.0f, (float) i, (float) (radius * 2));
        this.path.arcTo(rectF, -90.0f, 90.0f, false);
        this.path.lineTo((float) i, (float) i2);
        this.path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions thrown while drawing the image are caught, and the frame continues without
        // it.
        canvas.clipPath(this.path);
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }
}
