/*
 * Progress bar whose value changes only through code: dispatchTouchEvent returns false for every
 * event, so neither the thumb nor any touch listener receives input.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoTouchSeekBar
  extends SeekBar
{
  /**
   * Default-argument bridge: mask bit 2 drops the attributes to null and bit 4 sets the style to
   * 0. The two-argument constructor passes mask 4, so style 0 reaches SeekBar.
   */
  public NoTouchSeekBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this(paramContext, (paramInt2 & 2) != 0 ? (AttributeSet)null : paramAttributeSet, (paramInt2 & 4) != 0 ? 0 : paramInt1);
  }
  
  public NoTouchSeekBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  public NoTouchSeekBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0, 4, null);
  }
  
  // swallows every touch so the bar only displays progress
  public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
  {
    return false;
  }
}
