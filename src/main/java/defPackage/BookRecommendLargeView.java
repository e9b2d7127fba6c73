/*
 * Shows one recommended book as a large card. The constructor inflates a fixed layout into this
 * FrameLayout; setData then fills the cover, title, description, type badge and two rows of label
 * views from a BookData; showScoreContainer reveals the score row that setData hides. Child views
 * are found through a lazily built map from id to view, so repeated setData calls skip repeated
 * tree searches. The last BookData passed to setData is kept, so that once a listener is set, a
 * tap on the card reports that book to it.
 */
package defPackage;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import unnamed.BookKey;
import unnamed.BookListener;
import unnamed.CategoryMapper;
import unnamed.ReaderUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public final class BookRecommendLargeView extends FrameLayout {
   /**
    * Shared instance of the Companion class, built through its public constructor that takes a
    * marker argument.
    */
   public static final BookRecommendLargeView.Companion companion = new BookRecommendLargeView.Companion((DefaultConstructorMarker)null);
   /**
    * Set once in the static block to the class's simple name, "BookRecommendLargeView".
    */
   private static final String TAG;
   private Context mContext;
   private View contentView;
   /**
    * Holds the book most recently given to setData and stays null until the first call; the click
    * handler reads it when the tap happens, not when the listener is set.
    */
   private BookData bookData;
   private BookListener onBookClickListener;
   /**
    * Maps boxed view ids to looked-up child views; it is created on the first lookup, not at
    * construction.
    */
   private HashMap viewCache;

   static {
      String simpleName = BookRecommendLargeView.class.getSimpleName();
      Intrinsics.checkExpressionValueIsNotNull((Object)simpleName, StringDecoder.decode(""));
      TAG = simpleName;
   }

   /**
    * Passes mask 4 with a style of 0, so the default-argument constructor replaces the 0 with -1
    * and keeps the attributes.
    */
   public BookRecommendLargeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   /**
    * The context is stored before initView runs, because inflation reads mContext; initView
    * finishes before any other method can touch contentView.
    */
   public BookRecommendLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
      this.mContext = context;
      this.initView();
      this.initListeners();
   }

   // Default-argument constructor: bit 2 drops the attributes, bit 4 uses -1 as style.
   public BookRecommendLargeView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
      this(context, (defaultMask & 2) != 0 ? (AttributeSet)null : attrs, (defaultMask & 4) != 0 ? -1 : defStyleAttr);
   }

   /**
    * Static accessor that lets the anonymous click handler in setMOnBookClickListener read the
    * private bookData field.
    */
   public static final BookData getBookData(BookRecommendLargeView view) {
      return view.bookData;
   }

   private final void initView() {
      // With this view given as root, inflate attaches the layout's children to this FrameLayout
      // and returns the root, so contentView ends up referring to this card itself.
      View view = View.inflate(this.mContext, AppResources.layout.item_book_recommend_large, (ViewGroup)this);
      Intrinsics.checkExpressionValueIsNotNull((Object)view, StringDecoder.decode(""));
      this.contentView = view;
   }

   private final void initListeners() {
   }

   public final BookListener getMOnBookClickListener() {
      return this.onBookClickListener;
   }

   /**
    * Returns the child with the given id, searching the view tree only when the map has no
    * non-null entry for that id.
    */
   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      // A null lookup result is stored too, but since get cannot tell a stored null from a missing
      // key, the next call for that id searches again.
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Stores the listener and, when it is non-null, installs a click handler on the whole card.
    */
   public final void setMOnBookClickListener(BookListener listener) {
      this.onBookClickListener = listener;
      if(listener != null) {
         View view = this.contentView;
         if(view == null) {
            // initView has already set contentView in the constructor, so this throw is not
            // reached after construction.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
         }

         view.setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View clickedView) {
               // The listener field is read again at tap time, so a later call to this setter
               // changes which listener gets the event.
               BookListener clickListener = BookRecommendLargeView.this.getMOnBookClickListener();
               if(clickListener != null) {
                  // Mask 2 marks the second argument as defaulted, so the 0 passed here is
                  // replaced by the listener's own default for that parameter.
                  BookListener.DefaultImpls.onBookChanged$default(clickListener, BookRecommendLargeView.getBookData(BookRecommendLargeView.this), 0, 2, (Object)null);
               }

            }
         }));
      }

   }

   /**
    * Fills every part of the card from the given book; because each step overwrites or clears what
    * an earlier call set, one view can be reused for different books.
    */
   public final void setData(BookData data) {
      Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode(""));
      this.bookData = data;
      TextView textView = (TextView)this.findCachedViewById(AppResources.id.mTvScore);
      Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
      // The score is written even though its container is hidden just below; it only shows after
      // showScoreContainer.
      textView.setText((CharSequence)String.valueOf(data.getRatio()));
      LinearLayout scoreContainer = (LinearLayout)this.findCachedViewById(AppResources.id.mLlScoreContainer);
      Intrinsics.checkExpressionValueIsNotNull((Object)scoreContainer, StringDecoder.decode(""));
      // 8 is View.GONE, so the score row takes no space until showScoreContainer sets it back to
      // visible.
      scoreContainer.setVisibility(8);
      // Glide shows the placeholder drawable while the cover loads and the same drawable if
      // loading fails.
      DrawableRequestBuilder<String> request = Glide.with(this.getContext()).load(data.getCover()).placeholder(AppResources.drawable.ic_place_holder).error(AppResources.drawable.ic_place_holder);
      BitmapTransformation[] transformations = new BitmapTransformation[2];
      Context context = this.getContext();
      // Transformations apply in array order: the image is center-cropped first, then rounded with
      // a corner value of 4.
      transformations[0] = (BitmapTransformation)(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context));
      context = this.getContext();
      transformations[1] = (BitmapTransformation)(new RoundCornerTransformation(context, 4));
      request.transform(transformations).into((ImageView)this.findCachedViewById(AppResources.id.mIvBookCover));
      textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookTitle);
      Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
      String text = data.getTitle();
      // When the title is null, a "no title" string is read from the context held by
      // AppContextHolder instead.
      if(text == null) {
         text = AppContextHolder.getContext().getString(AppResources.string.text_label_no_title);
      }

      textView.setText((CharSequence)text);
      textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookDesc);
      Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
      text = data.getBriefIntro();
      if(text == null) {
         text = AppContextHolder.getContext().getString(AppResources.string.text_label_no_desc);
      }

      textView.setText((CharSequence)text);
      // Sub-tags 1 and 2 show the type badge with different background drawables; any other value
      // hides it.
      switch(data.getSubTag()) {
      case 1:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(0);
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
         textView.setText((CharSequence)StringDecoder.decode(""));
         ((TextView)this.findCachedViewById(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_recommend);
         break;
      case 2:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(0);
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
         textView.setText((CharSequence)StringDecoder.decode(""));
         ((TextView)this.findCachedViewById(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_hot);
         break;
      // Hiding the badge here keeps a reused card from still showing a badge left by an earlier
      // book.
      default:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         Intrinsics.checkExpressionValueIsNotNull((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(8);
      }

      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).removeAllViews();
      // The left row is cleared first so repeated setData calls do not pile up labels. A category
      // label is added only when its name is neither null nor empty, and it is colored by category
      // id through CategoryMapper.
      if(!TextUtils.isEmpty((CharSequence)data.getMinorCateName())) {
         Context labelContext = this.getContext();
         Intrinsics.checkExpressionValueIsNotNull((Object)labelContext, StringDecoder.decode(""));
         BookLabelLeftView minorLabel = new BookLabelLeftView(labelContext, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
         int minorColor = CategoryMapper.Companion.getInstance().getColor(data.getMinorCateId());
         String minorCateName = data.getMinorCateName();
         // TextUtils.isEmpty is already true for null, so once inside this branch the name is
         // non-null and this throw is not reached.
         if(minorCateName == null) {
            Intrinsics.throwNpe();
         }

         minorLabel.setData(new BookKey(minorColor, minorCateName));
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).addView((View)minorLabel);
      }

      // Added after the minor label, so in the left row the minor category comes before the major
      // one.
      if(!TextUtils.isEmpty((CharSequence)data.getMajorCateName())) {
         Context labelContext = this.getContext();
         Intrinsics.checkExpressionValueIsNotNull((Object)labelContext, StringDecoder.decode(""));
         BookLabelLeftView majorLabel = new BookLabelLeftView(labelContext, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
         int majorColor = CategoryMapper.Companion.getInstance().getColor(data.getMajorCateId());
         String majorCateName = data.getMajorCateName();
         if(majorCateName == null) {
            Intrinsics.throwNpe();
         }

         majorLabel.setData(new BookKey(majorColor, majorCateName));
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).addView((View)majorLabel);
      }

      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).removeAllViews();
      // The right row, cleared just above, gets at most one state label followed by one popularity
      // label.
      Context labelContext = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull((Object)labelContext, StringDecoder.decode(""));
      BookLabelRightView stateLabel = new BookLabelRightView(labelContext, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      // State 1 adds the finished label and state 0 adds the serial label; any other state adds no
      // state label.
      if(data.getSerialState() == 1) {
         text = this.getResources().getString(AppResources.string.text_label_word_finish);
         Intrinsics.checkExpressionValueIsNotNull((Object)text, StringDecoder.decode(""));
         stateLabel.setData(text);
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)stateLabel);
      } else if(data.getSerialState() == 0) {
         text = this.getResources().getString(AppResources.string.text_label_word_serial);
         Intrinsics.checkExpressionValueIsNotNull((Object)text, StringDecoder.decode(""));
         stateLabel.setData(text);
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)stateLabel);
      }

      labelContext = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull((Object)labelContext, StringDecoder.decode(""));
      // The popularity label is always added, even when the reader count is zero.
      BookLabelRightView popularityLabel = new BookLabelRightView(labelContext, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      Resources resources = this.getResources();
      int popularityRes = AppResources.string.place_holder_novel_popularity;
      Object[] formatArgs = new Object[1];
      labelContext = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull((Object)labelContext, StringDecoder.decode(""));
      // The reader count is turned into display text by ReaderUtils and passed as the single
      // format argument of the popularity string.
      formatArgs[0] = ReaderUtils.formatPopularity(labelContext, data.getReaders());
      text = resources.getString(popularityRes, formatArgs);
      Intrinsics.checkExpressionValueIsNotNull((Object)text, StringDecoder.decode(""));
      popularityLabel.setData(text);
      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)popularityLabel);
   }

   /**
    * Sets the score row to visible (0); since every setData call hides it again, call this after
    * setData to keep the score shown.
    */
   public final void showScoreContainer() {
      LinearLayout scoreContainer = (LinearLayout)this.findCachedViewById(AppResources.id.mLlScoreContainer);
      Intrinsics.checkExpressionValueIsNotNull((Object)scoreContainer, StringDecoder.decode(""));
      scoreContainer.setVisibility(0);
   }

   /**
    * Has no members of its own beyond its two constructors.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
