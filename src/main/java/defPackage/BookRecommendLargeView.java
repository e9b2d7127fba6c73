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
import unnamed.aog;
import unnamed.aoj;
import unnamed.iq;
import unnamed.iu;

public final class BookRecommendLargeView extends FrameLayout {
   public static final BookRecommendLargeView.Companion companion = new BookRecommendLargeView.Companion((aog)null);
   private static final String TAG;
   private Context mContext;
   private View contentView;
   private BookData bookData;
   private BookListener onBookClickListener;
   private HashMap viewCache;

   static {
      String simpleName = BookRecommendLargeView.class.getSimpleName();
      aoj.a((Object)simpleName, StringDecoder.decode(""));
      TAG = simpleName;
   }

   public BookRecommendLargeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (aog)null);
   }

   public BookRecommendLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      aoj.b(context, StringDecoder.decode(""));
      this.mContext = context;
      this.initView();
      this.initListeners();
   }

   // Default-argument constructor: bit 2 drops the attributes, bit 4 uses -1 as style.
   public BookRecommendLargeView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask, aog marker) {
      this(context, (defaultMask & 2) != 0 ? (AttributeSet)null : attrs, (defaultMask & 4) != 0 ? -1 : defStyleAttr);
   }

   public static final BookData getBookData(BookRecommendLargeView view) {
      return view.bookData;
   }

   private final void initView() {
      View view = View.inflate(this.mContext, AppResources.layout.item_book_recommend_large, (ViewGroup)this);
      aoj.a((Object)view, StringDecoder.decode(""));
      this.contentView = view;
   }

   private final void initListeners() {
   }

   public final BookListener getMOnBookClickListener() {
      return this.onBookClickListener;
   }

   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public final void setMOnBookClickListener(BookListener listener) {
      this.onBookClickListener = listener;
      if(listener != null) {
         View view = this.contentView;
         if(view == null) {
            aoj.b(StringDecoder.decode(""));
         }

         view.setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View clickedView) {
               BookListener clickListener = BookRecommendLargeView.this.getMOnBookClickListener();
               if(clickListener != null) {
                  BookListener.Defaults.onBookClick(clickListener, BookRecommendLargeView.getBookData(BookRecommendLargeView.this), 0, 2, (Object)null);
               }

            }
         }));
      }

   }

   public final void setData(BookData data) {
      aoj.b(data, StringDecoder.decode(""));
      this.bookData = data;
      TextView textView = (TextView)this.findCachedViewById(AppResources.id.mTvScore);
      aoj.a((Object)textView, StringDecoder.decode(""));
      textView.setText((CharSequence)String.valueOf(data.getRatio()));
      LinearLayout scoreContainer = (LinearLayout)this.findCachedViewById(AppResources.id.mLlScoreContainer);
      aoj.a((Object)scoreContainer, StringDecoder.decode(""));
      scoreContainer.setVisibility(8);
      iq<String> request = iu.b(this.getContext()).a(data.getCover()).a(AppResources.drawable.ic_place_holder).b(AppResources.drawable.ic_place_holder);
      BitmapTransformation[] transformations = new BitmapTransformation[2];
      Context context = this.getContext();
      transformations[0] = (BitmapTransformation)(new com.bumptech.glide.load.resource.bitmap.e(context));
      context = this.getContext();
      transformations[1] = (BitmapTransformation)(new RoundCornerTransformation(context, 4));
      request.a(transformations).a((ImageView)this.findCachedViewById(AppResources.id.mIvBookCover));
      textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookTitle);
      aoj.a((Object)textView, StringDecoder.decode(""));
      String text = data.getTitle();
      if(text == null) {
         text = AppContextHolder.getContext().getString(AppResources.string.text_label_no_title);
      }

      textView.setText((CharSequence)text);
      textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookDesc);
      aoj.a((Object)textView, StringDecoder.decode(""));
      text = data.getBriefIntro();
      if(text == null) {
         text = AppContextHolder.getContext().getString(AppResources.string.text_label_no_desc);
      }

      textView.setText((CharSequence)text);
      switch(data.getSubTag()) {
      case 1:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         aoj.a((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(0);
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         aoj.a((Object)textView, StringDecoder.decode(""));
         textView.setText((CharSequence)StringDecoder.decode(""));
         ((TextView)this.findCachedViewById(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_recommend);
         break;
      case 2:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         aoj.a((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(0);
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         aoj.a((Object)textView, StringDecoder.decode(""));
         textView.setText((CharSequence)StringDecoder.decode(""));
         ((TextView)this.findCachedViewById(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_hot);
         break;
      default:
         textView = (TextView)this.findCachedViewById(AppResources.id.mTvBookType);
         aoj.a((Object)textView, StringDecoder.decode(""));
         textView.setVisibility(8);
      }

      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).removeAllViews();
      if(!TextUtils.isEmpty((CharSequence)data.getMinorCateName())) {
         Context labelContext = this.getContext();
         aoj.a((Object)labelContext, StringDecoder.decode(""));
         BookLabelLeftView minorLabel = new BookLabelLeftView(labelContext, (AttributeSet)null, 0, 6, (aog)null);
         int minorColor = CategoryMapper.Companion.getInstance().getLabelColor(data.getMinorCateId());
         String minorCateName = data.getMinorCateName();
         if(minorCateName == null) {
            aoj.a();
         }

         minorLabel.setData(new BookKey(minorColor, minorCateName));
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).addView((View)minorLabel);
      }

      if(!TextUtils.isEmpty((CharSequence)data.getMajorCateName())) {
         Context labelContext = this.getContext();
         aoj.a((Object)labelContext, StringDecoder.decode(""));
         BookLabelLeftView majorLabel = new BookLabelLeftView(labelContext, (AttributeSet)null, 0, 6, (aog)null);
         int majorColor = CategoryMapper.Companion.getInstance().getLabelColor(data.getMajorCateId());
         String majorCateName = data.getMajorCateName();
         if(majorCateName == null) {
            aoj.a();
         }

         majorLabel.setData(new BookKey(majorColor, majorCateName));
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelLeft)).addView((View)majorLabel);
      }

      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).removeAllViews();
      Context labelContext = this.getContext();
      aoj.a((Object)labelContext, StringDecoder.decode(""));
      BookLabelRightView stateLabel = new BookLabelRightView(labelContext, (AttributeSet)null, 0, 6, (aog)null);
      if(data.getSerialState() == 1) {
         text = this.getResources().getString(AppResources.string.text_label_word_finish);
         aoj.a((Object)text, StringDecoder.decode(""));
         stateLabel.setData(text);
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)stateLabel);
      } else if(data.getSerialState() == 0) {
         text = this.getResources().getString(AppResources.string.text_label_word_serial);
         aoj.a((Object)text, StringDecoder.decode(""));
         stateLabel.setData(text);
         ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)stateLabel);
      }

      labelContext = this.getContext();
      aoj.a((Object)labelContext, StringDecoder.decode(""));
      BookLabelRightView popularityLabel = new BookLabelRightView(labelContext, (AttributeSet)null, 0, 6, (aog)null);
      Resources resources = this.getResources();
      int popularityRes = AppResources.string.place_holder_novel_popularity;
      Object[] formatArgs = new Object[1];
      labelContext = this.getContext();
      aoj.a((Object)labelContext, StringDecoder.decode(""));
      formatArgs[0] = ReaderUtils.formatPopularity(labelContext, data.getReaders());
      text = resources.getString(popularityRes, formatArgs);
      aoj.a((Object)text, StringDecoder.decode(""));
      popularityLabel.setData(text);
      ((LinearLayout)this.findCachedViewById(AppResources.id.mLlLabelRight)).addView((View)popularityLabel);
   }

   public final void showScoreContainer() {
      LinearLayout scoreContainer = (LinearLayout)this.findCachedViewById(AppResources.id.mLlScoreContainer);
      aoj.a((Object)scoreContainer, StringDecoder.decode(""));
      scoreContainer.setVisibility(0);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(aog marker) {
         this();
      }
   }
}
