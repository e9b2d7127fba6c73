/*
 * A FrameLayout that shows one recommended book. The constructor inflates a layout into the view
 * itself. setData then fills the cover, title and popularity views from a BookData. getChildView
 * memoizes findViewById per id in viewCache, so repeated setData calls skip the tree search.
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

import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import unnamed.ReaderUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class RecommendBookItemView extends FrameLayout {
   private static final String TAG = RecommendBookItemView.class.getSimpleName();
   private Context context;
   public static final RecommendBookItemView.Companion Companion = new RecommendBookItemView.Companion((DefaultConstructorMarker)null);
   /**
    * Created lazily by getChildView; maps a view id to the view found for it.
    */
   private HashMap viewCache;

   private final void initView() {
      View.inflate(this.context, AppResources.layout.item_book_recommend_small, (ViewGroup)this);
   }

   private final void initListeners() {
   }

   public final void setData(BookData data) {
      // data must be non-null. Glide loads the cover into mIvBookCover, showing the same drawable
      // while loading and on failure. CenterCrop runs before RoundCornerTransformation, so corners
      // are rounded on the cropped bitmap.
      Glide.with(this.getContext()).load(data.getCover()).placeholder(AppResources.drawable.ic_place_holder).error(AppResources.drawable.ic_place_holder)
         .transform(new BitmapTransformation[]{(BitmapTransformation)new CenterCrop(this.getContext()),
            (BitmapTransformation)new RoundCornerTransformation(this.getContext(), 4)})
         .into((ImageView)this.getChildView(AppResources.id.mIvBookCover));
      TextView mTvBookTitle = (TextView)this.getChildView(AppResources.id.mTvBookTitle);
      String title = data.getTitle();
      // A null title falls back to a string read through the application context; an empty title
      // is shown as it is.
      if (title == null) {
         title = AppContextHolder.getContext().getString(AppResources.string.text_label_no_title);
      }

      mTvBookTitle.setText((CharSequence)title);
      TextView mTvBookPopularity = (TextView)this.getChildView(AppResources.id.mTvBookPopularity);
      Resources resources = this.getResources();
      int popularityRes = AppResources.string.place_holder_novel_popularity;
      Object[] formatArgs = new Object[1];
      Context viewContext = this.getContext();
      // formatPopularity turns the reader count into the single argument of the popularity format
      // string.
      formatArgs[0] = ReaderUtils.formatPopularity(viewContext, data.getReaders());
      mTvBookPopularity.setText((CharSequence)resources.getString(popularityRes, formatArgs));
   }

   public RecommendBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Must be set before initView, which inflates with this.context.
      this.context = context;
      this.initView();
      this.initListeners();
   }

   // Default-argument constructor: mask bit 2 drops attrs, bit 4 replaces defStyleAttr with -1.
   public RecommendBookItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? -1 : defStyleAttr);
   }

   public RecommendBookItemView(Context context, AttributeSet attrs) {
      // Mask 4 turns defStyleAttr into -1 for XML inflation.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   // Looks up a child view once and caches it by id.
   public View getChildView(int i) {
      // Misses are stored as null, and a null cache hit runs findViewById again, so a view that
      // appears later is still found.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(i);
      if (view == null) {
         view = this.findViewById(i);
         this.viewCache.put(i, view);
      }

      return view;
   }


   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
