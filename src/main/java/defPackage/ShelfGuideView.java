/*
 * Covers its whole area with a translucent black layer, then draws white outlines that split it
 * into thirds. A middle box spans the top four fifths, and two vertical lines carry the box sides
 * down to the bottom edge.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// the first-read guide over the page: dims it and marks the tap zones PageView uses (left: previous, middle: menu, right: next)
public final class ShelfGuideView extends View {
    private final Paint dimPaint = new Paint();
    private final Paint zonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShelfGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x99 is 153 of 255, so the black is 60 percent opaque.
        this.dimPaint.setColor(0x99000000);
        this.zonePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke, which is 6 px at density 3.0.
        this.zonePaint.setStrokeWidth(2.0F * context.getResources().getDisplayMetrics().density);
        this.zonePaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        canvas.drawRect(0.0F, 0.0F, width, height, this.dimPaint);
        // On a 1080x1920 view, the box spans x 360 to 720 and y 0 to 1536.
        canvas.drawRect(width / 3.0F, 0.0F, width * 2.0F / 3.0F, height * 4.0F / 5.0F, this.zonePaint);
        canvas.drawLine(width / 3.0F, height * 4.0F / 5.0F, width / 3.0F, height, this.zonePaint);
        canvas.drawLine(width * 2.0F / 3.0F, height * 4.0F / 5.0F, width * 2.0F / 3.0F, height, this.zonePaint);
    }
}
