/*
 * Shows one book as a list item. The constructor inflates the item layout into this frame. bind
 * copies a BookData's cover, title, intro, author name and reader popularity into child views,
 * which it finds through a per-view id cache. Once a click listener is set, a tap reports the book
 * bound at that moment, so it reports the last bound book, or null before any bind. The type label
 * is hidden on every bind.
 */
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
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.data.model.BookAuthor;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BookListener;
import unnamed.ReaderUtils;

public final class BookItemView
  extends FrameLayout
{
  public static final Companion companion = new Companion(null);
  private static final String TAG;
  private BookData book;
  private View bookView;
  private Context context;
  /**
   * Map from view id to the view found for it, created on first use by findCachedView.
   */
  private HashMap viewCache;
  private BookListener onBookClickListener;
  
  static
  {
    String str = BookItemView.class.getSimpleName();
    Intrinsics.checkExpressionValueIsNotNull(str, StringDecoder.decode(""));
    TAG = str;
  }
  
  /**
   * Main constructor; inflation happens here, so bookView is set before any setter or bind can
   * run.
   */
  public BookItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.context = paramContext;
    inflateLayout();
    onInit();
  }
  
  /**
   * Kotlin default-argument bridge: mask bit 2 replaces the attributes with null and bit 4
   * replaces the style with -1. The two-argument constructor passes mask 4, so it keeps its
   * attributes and gets style -1.
   */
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
    // Inflating with this view as root attaches the layout's children to this frame and returns
    // this view, which then becomes the click target.
    View localView = View.inflate(this.context, AppResources.Layout.item_book_design, (ViewGroup)this);
    Intrinsics.checkExpressionValueIsNotNull(localView,
    StringDecoder.decode(""));
    this.bookView = localView;
  }
  
  private final void onInit() {}
  
  /**
   * Looks an id up with findViewById once and keeps the result. A null result is stored too, but
   * because get then returns null the lookup is repeated on the next call.
   */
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
  
  /**
   * Static accessor the click listener uses, so the book is read at click time rather than when
   * the listener was set.
   */
  public static final BookData getBook(BookItemView paramBookItemView)
  {
    return paramBookItemView.book;
  }
  
  public final BookListener getMOnBookClickListener()
  {
    return this.onBookClickListener;
  }
  
  /**
   * A View click listener is attached only for a non-null argument. Setting null later leaves that
   * listener in place, but it reads the getter on each click and then does nothing.
   */
  public final void setMOnBookClickListener(BookListener paramOnBookClickListener)
  {
    this.onBookClickListener = paramOnBookClickListener;
    if (paramOnBookClickListener != null)
    {
      View localView = this.bookView;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
      }
      localView.setOnClickListener((View.OnClickListener)new View.OnClickListener()
      {
        public final void onClick(View paramAnonymousView)
        {
          BookListener localOnBookClickListener = BookItemView.this.getMOnBookClickListener();
          if (localOnBookClickListener != null) {
            // Mask 2 lets the listener's own default stand for the second argument, so the passed
            // 0 is not used.
            BookListener.DefaultImpls.onBookChanged$default(localOnBookClickListener, BookItemView.getBook(BookItemView.this), 0, 2, null);
          }
        }
      });
    }
  }
  
  /**
   * The book must be non-null and is checked first. Each missing title, intro or author falls back
   * to a label read through the application context.
   */
  public final void bind(BookData paramBookData, int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramBookData, StringDecoder.decode(""));
    this.book = paramBookData;
    // Glide shows the placeholder both while loading and when loading fails, and it applies a
    // rounded-corner transformation built with 4 before placing the cover in its image view.
    Glide.with(getContext()).load(paramBookData.getCover()).placeholder(AppResources.Drawable.ic_place_holder).error(AppResources.Drawable.ic_place_holder).transform(new BitmapTransformation[] { (BitmapTransformation)new RoundCornerTransformation(getContext(), 4) }).into((ImageView)findCachedView(AppResources.Id.mIvBookCover));
    TextView localTextView = (TextView)findCachedView(AppResources.Id.mTvBookTitle);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    Object localObject = paramBookData.getTitle();
    if (localObject == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_title);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvBookDesc);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    localObject = paramBookData.getBriefIntro();
    if (localObject == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_desc);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvBookType);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    // 8 is View.GONE, so the type label takes no space after any bind.
    localTextView.setVisibility(8);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvAuthorName);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    BookAuthor localAuthor = paramBookData.getAuthor();
    // A missing author and an author without a name both lead to the no-author label.
    if (localAuthor == null || (localObject = localAuthor.getAuthorName()) == null)
    {
      localObject = AppContextHolder.getContext().getString(AppResources.Strings.text_label_no_author);
    }
    localTextView.setText((CharSequence)localObject);
    localTextView = (TextView)findCachedView(AppResources.Id.mTvChapterCount);
    Intrinsics.checkExpressionValueIsNotNull(localTextView, StringDecoder.decode(""));
    Resources localResources = getResources();
    paramInt = AppResources.Strings.place_holder_novel_popularity;
    Object[] arrayOfObject = new Object[1];
    Context localContext = getContext();
    Intrinsics.checkExpressionValueIsNotNull(localContext, StringDecoder.decode(""));
    // ReaderUtils formats the reader count, and the popularity format string wraps it for the
    // chapter-count view.
    arrayOfObject[0] = ReaderUtils.formatPopularity(localContext, paramBookData.getReaders());
    localTextView.setText((CharSequence)localResources.getString(paramInt, arrayOfObject));
  }
  
  /**
   * Empty companion; the static field is built through the marker constructor.
   */
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
