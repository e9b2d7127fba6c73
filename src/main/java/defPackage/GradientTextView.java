/*
 * Draws its own text with a vertical LinearGradient shader instead of a flat color. Both setters
 * store the highlighted flag, which onDraw reads to pick one of two two-color arrays, and they
 * also set a solid text color. onDraw does not call the TextView implementation, so the text
 * appears only through its single drawText call, as one unwrapped line.
 */
package defPackage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.zhufeng.reader.R;

public final class GradientTextView extends TextView {
   /**
    * Written by both setters and read only in onDraw.
    */
   private boolean highlighted;
   private int[] normalColors;
   private int[] highlightColors;
   private final Rect textBounds;


   public final void setTextWithHighlight(String text, boolean highlighted) {
      this.setText((CharSequence)text);
      this.highlighted = highlighted;
      if (highlighted) {
         this.setTextColor(this.getResources().getColor(R.color.colorAccent));
      } else {
         this.setTextColor(this.getResources().getColor(R.color.text_primary));
      }

   }

   /**
    * Same effect as setTextWithHighlight(text, false).
    */
   public final void setTextForVideo(String text) {
      this.setText((CharSequence)text);
      this.highlighted = false;
      this.setTextColor(this.getResources().getColor(R.color.text_primary));
   }

   @Override
   protected void onDraw(Canvas canvas) {
      String content = this.getText().toString();
      int textWidth = this.getMeasuredWidth();
      int textHeight = this.getMeasuredHeight();
      // The textBounds field is reused on every draw instead of allocating a new Rect each time.
      this.getPaint().getTextBounds(content, 0, content.length(), this.textBounds);
      LinearGradient sweepGradient;
      if (this.highlighted) {
         // The gradient runs from the top (0) to the measured height, and CLAMP extends the end
         // colors beyond it. A new gradient is built on each draw, so height changes are picked
         // up.
         sweepGradient = new LinearGradient(0.0F, 0.0F, 0.0F, (float)textHeight, this.highlightColors, (float[])null, Shader.TileMode.CLAMP);
         TextPaint paint = this.getPaint();
         paint.setShader((Shader)sweepGradient);
      } else {
         sweepGradient = new LinearGradient(0.0F, 0.0F, 0.0F, (float)textHeight, this.normalColors, (float[])null, Shader.TileMode.CLAMP);
         TextPaint paint = this.getPaint();
         paint.setShader((Shader)sweepGradient);
      }

      // Draws the text centred horizontally and roughly centred vertically.
      if (canvas != null) {
         // x centers the text bounds: width 200 and bounds width 80 give 100 - 40 = 60. y is the
         // baseline: height 40 and bounds height 20 give 20 + 8.0 = 28.
         canvas.drawText(content, (float)(textWidth / 2 - this.textBounds.width() / 2), (float)(this.getMeasuredHeight() / 2 + this.textBounds.height() * 0.4), (Paint)this.getPaint());
      }

   }

   public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // In each array the first color sits at the top of the view and the second at the bottom.
      this.normalColors = new int[]{this.getResources().getColor(R.color.text_primary), this.getResources().getColor(R.color.text_secondary)};
      this.highlightColors = new int[]{this.getResources().getColor(R.color.colorAccent), this.getResources().getColor(R.color.b2)};
      this.textBounds = new Rect();
   }

   // Default-argument constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
   public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public GradientTextView(Context context, AttributeSet attrs) {
      // Mask 4 turns defStyleAttr into 0 for XML inflation.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }
}
