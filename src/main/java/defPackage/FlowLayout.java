package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.AppRes;
import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;
import kotlin.text.StringsKt;

public final class FlowLayout
  extends FrameLayout
{
  private HashMap viewCache;
  
  public FlowLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this(paramContext, (paramInt2 & 2) != 0 ? (AttributeSet)null : paramAttributeSet, (paramInt2 & 4) != 0 ? -1 : paramInt1);
  }
  
  public FlowLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    LayoutInflater.from(paramContext).inflate(R.layout.c2, (ViewGroup)this);
    LinearLayout localLinearLayout = (LinearLayout)findCachedView(AppRes.Id.ll_flow_flex_box);
    if (localLinearLayout != null) {
      localLinearLayout.setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        public final void onClick(View paramAnonymousView)
        {
          FlowLayout.this.showBookFlexBox(true);
        }
      });
    }
  }
  
  public FlowLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0, 4, null);
  }
  
  private final String buildFlowText(Map<Integer, CategoryFilterLayout.FilterItem> paramMap)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    Iterator<Map.Entry<Integer, CategoryFilterLayout.FilterItem>> localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry<Integer, CategoryFilterLayout.FilterItem> localEntry = localIterator.next();
      // items with this id are left out of the text
      if (!Intrinsics.areEqual((Object)localEntry.getValue().getId(), (Object)StringDecoder.decode("")))
      {
        localStringBuilder.append(localEntry.getValue().getTitle());
        localStringBuilder.append(StringDecoder.decode(""));
      }
    }
    String str = localStringBuilder.toString();
    Intrinsics.checkExpressionValueIsNotNull(str, StringDecoder.decode(""));
    // cut the text at the last separator so the trailing one is dropped
    int i = StringsKt.lastIndexOf((CharSequence)str, StringDecoder.decode(""), StringsKt.getLastIndex(str), false);
    if (str == null) {
      throw new TypeCastException(StringDecoder.decode(""));
    }
    if (i < 0) {
      return str;
    }
    str = str.substring(0, i);
    Intrinsics.checkExpressionValueIsNotNull(str,
    StringDecoder.decode(""));
    return str;
  }
  
  public final CategoryFilterLayout getBookFlexBoxLayout()
  {
    CategoryFilterLayout localCategoryFilterLayout = (CategoryFilterLayout)findCachedView(AppRes.Id.book_flow_flex_box);
    Intrinsics.checkExpressionValueIsNotNull(localCategoryFilterLayout, StringDecoder.decode(""));
    return localCategoryFilterLayout;
  }
  
  public final void setData(Map<Integer, CategoryFilterLayout.FilterItem> paramMap)
  {
    Intrinsics.checkParameterIsNotNull(paramMap, StringDecoder.decode(""));
    String str = buildFlowText(paramMap);
    TextView localTextView = (TextView)findCachedView(AppRes.Id.tv_flow_text);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    localTextView.setText((CharSequence)str);
  }
  
  public void setVisibility(int paramInt)
  {
    super.setVisibility(paramInt);
    LinearLayout localLinearLayout = (LinearLayout)findCachedView(AppRes.Id.ll_flow_flex_box);
    Intrinsics.checkExpressionValueIsNotNull(localLinearLayout, StringDecoder.decode(""));
    localLinearLayout.setVisibility(0);
    CategoryFilterLayout localCategoryFilterLayout = (CategoryFilterLayout)findCachedView(AppRes.Id.book_flow_flex_box);
    Intrinsics.checkExpressionValueIsNotNull(localCategoryFilterLayout, StringDecoder.decode(""));
    localCategoryFilterLayout.setVisibility(8);
  }
  
  public final void showBookFlexBox(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      LinearLayout localLinearLayout = (LinearLayout)findCachedView(AppRes.Id.ll_flow_flex_box);
      Intrinsics.checkExpressionValueIsNotNull(localLinearLayout, StringDecoder.decode(""));
      localLinearLayout.setVisibility(4);
      CategoryFilterLayout localCategoryFilterLayout = (CategoryFilterLayout)findCachedView(AppRes.Id.book_flow_flex_box);
      Intrinsics.checkExpressionValueIsNotNull(localCategoryFilterLayout, StringDecoder.decode(""));
      localCategoryFilterLayout.setVisibility(0);
      return;
    }
    Object localObject = (LinearLayout)findCachedView(AppRes.Id.ll_flow_flex_box);
    Intrinsics.checkExpressionValueIsNotNull(localObject, StringDecoder.decode(""));
    ((LinearLayout)localObject).setVisibility(0);
    localObject = (CategoryFilterLayout)findCachedView(AppRes.Id.book_flow_flex_box);
    Intrinsics.checkExpressionValueIsNotNull(localObject, StringDecoder.decode(""));
    ((CategoryFilterLayout)localObject).setVisibility(8);
  }
  
  public final void updateFlowText(Map<Integer, CategoryFilterLayout.FilterItem> paramMap)
  {
    Intrinsics.checkParameterIsNotNull(paramMap, StringDecoder.decode(""));
    String str = buildFlowText(paramMap);
    TextView localTextView = (TextView)findCachedView(AppRes.Id.tv_flow_text);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    localTextView.setText((CharSequence)str);
  }
  
  public View findCachedView(int paramInt)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View localView2 = (View)this.viewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView1 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
}
