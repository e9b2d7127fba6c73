/*
 * Everything is painted in onDraw from the view's current size, using dp lengths multiplied by the
 * screen density. The text is drawn on the left and a fixed switch on the right; setTexts stores
 * new texts and invalidates so the view redraws.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

// The picture in the unknown-sources guide: the settings row to switch on (its title, the summary if any) with its switch turned on.
public final class GuideBannerView extends View {
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint summaryPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Pixels per dp, read once; every dp length in onDraw is multiplied by it.
     */
    private final float density;
    private String title = "";
    private String summary;

    public GuideBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        this.titlePaint.setColor(0xFF212121);
        this.titlePaint.setTextSize(16.0F * this.density);
        this.summaryPaint.setColor(0xFF757575);
        this.summaryPaint.setTextSize(13.0F * this.density);
        this.trackPaint.setColor(0xFF80CBC4);
        this.thumbPaint.setColor(0xFF009688);
        this.setBackgroundColor(0xFFF5F5F5);
    }

    public final void setTexts(String title, String summary) {
        // A null title is drawn as empty text. A null or empty summary hides the second line.
        this.title = title != null ? title : "";
        this.summary = summary;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float padding = 16.0F * this.density;
        float switchWidth = 36.0F * this.density;
        float switchHeight = 14.0F * this.density;
        // The text width leaves out padding at the left, between the text and the switch, and at
        // the right, as well as the switch itself. At 360 px wide and density 2, that is 360 − 96
        // − 72 = 192 px.
        float textWidth = this.getWidth() - padding * 3 - switchWidth;
        float centerY = this.getHeight() / 2.0F;
        boolean hasSummary = !TextUtils.isEmpty(this.summary);
        // With a summary, the title baseline sits 4dp above centre. Alone, it drops by a third of
        // its text size, so the single line looks centred; at density 2 that is centreY + 32/3 ≈
        // 10.7 px.
        float titleY = hasSummary ? centerY - 4.0F * this.density : centerY + this.titlePaint.getTextSize() / 3.0F;
        // Ellipsized at the end to textWidth, so long text stops before the switch.
        canvas.drawText(TextUtils.ellipsize(this.title, this.titlePaint, textWidth, TextUtils.TruncateAt.END).toString(), padding, titleY, this.titlePaint);
        if (hasSummary) {
            // The summary baseline is the centre plus its text size plus 2dp.
            canvas.drawText(TextUtils.ellipsize(this.summary, this.summaryPaint, textWidth, TextUtils.TruncateAt.END).toString(), padding, centerY + this.summaryPaint.getTextSize() + 2.0F * this.density, this.summaryPaint);
        }
        float right = this.getWidth() - padding;
        // A 36×14dp track that ends one padding from the right edge and is centred vertically.
        this.track.set(right - switchWidth, centerY - switchHeight / 2.0F, right, centerY + switchHeight / 2.0F);
        canvas.drawRoundRect(this.track, switchHeight / 2.0F, switchHeight / 2.0F, this.trackPaint);
        // A 10dp-radius thumb centred at the track's right end, which draws the switch as on. The
        // thumb is wider than the 7dp half-height of the track, so it overhangs it.
        canvas.drawCircle(right - switchHeight / 2.0F, centerY, 10.0F * this.density, this.thumbPaint);
    }
}
