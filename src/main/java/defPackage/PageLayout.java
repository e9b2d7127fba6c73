/*
 * A frame container that fills itself from the layout resource R.layout.cb when constructed, so
 * the inflated views become its own children.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageLayout extends FrameLayout {
   /**
    * Inflating with this view as the root attaches the resource's views directly under this frame;
    * a null context fails the Kotlin parameter check before inflation.
    */
   public PageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
      LayoutInflater.from(context).inflate(R.layout.cb, (ViewGroup)this);
   }

   // bit 2 drops the attribute set, bit 4 resets the style attribute to -1
   public PageLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? -1 : defStyleAttr);
   }

   /**
    * Constructor for XML inflation: mask 4 sets the style attribute to -1 and keeps the given
    * attribute set.
    */
   public PageLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }
}
