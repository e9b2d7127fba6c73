/*
 * Shows two strings as one text and enlarges the last character of each part. setSpannableText
 * first sets the plain joined text. applySizeSpans then replaces it with a SpannableStringBuilder
 * carrying AbsoluteSizeSpans whose pixel size comes from spToPx(24).
 */
package defPackage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.DensityUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.zhufeng.reader.R;

public final class DualSizeTextView extends TextView {
   private int[] gradientColors;
   private final Rect textBounds;


   public final void setSpannableText(String firstText, String secondText) {
      // A null or empty firstText shows secondText alone; otherwise the two are joined, so "ab"
      // and "cd" give "abcd".
      this.setText((CharSequence)(TextUtils.isEmpty((CharSequence)firstText) ? secondText : String.valueOf(firstText != null ? firstText + secondText : null)));
      this.applySizeSpans(firstText, secondText);
   }

   // Enlarges the last character of each text part.
   private final void applySizeSpans(String firstText, String secondText) {
      int spSize;
      if (TextUtils.isEmpty((CharSequence)firstText)) {
         if (secondText != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)secondText);
            spSize = (int)DensityUtils.spToPx(24.0F, this.getContext());
            // The span covers only the last index. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
            // inserted at either edge is not enlarged. The false argument means the size is in
            // pixels, hence the spToPx conversion.
            builder.setSpan(new AbsoluteSizeSpan(spSize, false), secondText.length() - 1, secondText.length(), 33);
            this.setText((CharSequence)builder);
         }
      } else if (firstText != null) {
         SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)firstText);
         int firstSpSize = (int)DensityUtils.spToPx(24.0F, this.getContext());
         builder.setSpan(new AbsoluteSizeSpan(firstSpSize, false), firstText.length() - 1, firstText.length(), 33);
         if (secondText != null) {
            builder.append((CharSequence)secondText);
            spSize = (int)DensityUtils.spToPx(24.0F, this.getContext());
            // After appending, the builder's last character is the last character of secondText,
            // so "ab" plus "cd" gets spans at index 1 and index 3.
            builder.setSpan(new AbsoluteSizeSpan(spSize, false), builder.length() - 1, builder.length(), 33);
            this.setText((CharSequence)builder);
         }
      }

   }

   public DualSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.gradientColors = new int[]{this.getResources().getColor(R.color.text_primary), this.getResources().getColor(R.color.text_secondary)};
      this.textBounds = new Rect();
   }

   // Default-argument constructor: mask bit 2 drops attrs, bit 4 resets defStyleAttr to 0.
   public DualSizeTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public DualSizeTextView(Context context, AttributeSet attrs) {
      // Mask 4 turns defStyleAttr into 0 for XML inflation.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }
}
