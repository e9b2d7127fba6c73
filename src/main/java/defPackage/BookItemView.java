package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.CoverTransformation;
import com.dorvavik.reader.provider.model.bean.Author;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import unnamed.DefaultConstructorMarker;
import unnamed.Glide;
import unnamed.Intrinsics;
import unnamed.OnBookClickListener;
import unnamed.ReaderUtils;

public final class BookItemView
  extends FrameLayout
{
  public static final Companion companion = new Companion(null);
  private static final String TAG;
  private BookData book;
  private View bookView;
  private Context context;
  private HashMap viewCache;
  private OnBookClickListener onBookClickListener;
  
  static
  {
    String str = BookItemView.class.getSimpleName();
    Intrinsics.a(str, StringDecoder.decode(""));
    TAG = str;
  }
  
  public BookItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.context = paramContext;
    inflateLayout();
    onInit();
  }
  
  public BookItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker)
  {
    this(paramContext, (paramInt2 & 2) != 0 ? (AttributeSet)null : paramAttributeSet, (paramInt2 & 4) != 0 ? -1 : paramInt1);
  }
  
  public BookItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0, 4, null);
  }
  
  private final void inflateLayout()
  {
    View localView = View.inflate(this.context, AppResources.Layout.item_book_design, (ViewGroup)this);
    Intrinsics.a(localView,
    StringDecoder.decode(""));
    this.bookView = localView;
  }
  
  private final void onInit() {}
  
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
  
  public static final BookData getBook(BookItemView paramBookItemView)
  {
    return paramBookItemView.book;
  }
  
  public final OnBookClickListener getMOnBookClickListener()
  {
    return this.onBookClickListener;
  }
  
  public final void setMOnBookClickListener(OnBookClickListener paramOnBookClickListener)
  {
    this.onBookClickListener = paramOnBookClickListener;
    if (paramOnBookClickListener != null)
    {
      View localView = this.bookView;
      if (localView == null) {
        Intrinsics.b(StringDecoder.decode(""));
      }
      localView.setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        public final void onClick(View paramAnonymousView)
        {
          OnBookClickListener localOnBookClickListener = BookItemView.this.getMOnBookClickListener();
          if (localOnBookClickListener != null) {
            OnBookClickListener.Defaults.logBookChange$default(localOnBookClickListener, BookItemView.getBook(BookItemView.this), 0, 2, null);
          }
        }
      });
    }
  }
  
  public final void bind(BookData paramBookData, int paramInt)
  {
    Intrinsics.b(paramBookData, StringDecoder.decode(""));
    this.book = paramBookData;
    Glide.b(getContext()).a(paramBookData.getCover()).a(AppResources.Drawable.ic_place_holder).b(AppResources.Drawable.ic_place_holder).a(new BitmapTransformation[] { (BitmapTransformation)new CoverTransformation(getContext(), 4) }).a((ImageView)findCachedView(AppResources.Id.mIvBookCover));
    TextView localTextView = (TextView)findCachedView(AppResources.Id.mTvBookTitle);
    Intrinsics.a(localTextView, StringDecoder.decode(""));
    Object localObject = paramBookData.getTitle();
    if (localObject == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_title);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvBookDesc);
    Intrinsics.a(localTextView, StringDecoder.decode(""));
    localObject = paramBookData.getBriefIntro();
    if (localObject == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_desc);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvBookType);
    Intrinsics.a(localTextView, StringDecoder.decode(""));
    localTextView.setVisibility(8);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvAuthorName);
    Intrinsics.a(localTextView, StringDecoder.decode(""));
    Author localAuthor = paramBookData.getAuthor();
    if (localAuthor == null || (localObject = localAuthor.getAuthorName()) == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_author);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvChapterCount);
    Intrinsics.a(localTextView, StringDecoder.decode(""));
    Resources localResources = getResources();
    paramInt = AppResources.Strings.place_holder_novel_popularity;
    Object[] arrayOfObject = new Object[1];
    Context localContext = getContext();
    Intrinsics.a(localContext, StringDecoder.decode(""));
    arrayOfObject[0] = ReaderUtils.formatCount(localContext, paramBookData.getReaders());
    localTextView.setText((CharSequence)localResources.getString(paramInt, arrayOfObject));
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
