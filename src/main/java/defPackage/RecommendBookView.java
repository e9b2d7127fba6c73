/*
 * Shows one recommended book. The constructor inflates the item layout into this frame. setData
 * fills the cover, title, description and an optional tag from a BookData. The click listener
 * setter hooks the whole view, so a click sends the last set BookData to the listener.
 * dispatchDisplay forwards a display event to a separately held listener as two calls in a fixed
 * order, and child views come from a per-instance id cache.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import unnamed.BookListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PageEventListener;

public final class RecommendBookView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private HashMap _$_findViewCache;
    /**
     * Null until setData runs, so a click before then passes null to the click listener.
     */
    private BookData bookData;
    private View itemView;
    private PageEventListener mOnDisplayListener;
    private BookListener mOnBookClickListener;

    private Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Lets the click handler read the private bookData.
     */
    public static final BookData bookDataOf(RecommendBookView recommendBookView) {
        return recommendBookView.bookData;
    }

    static {
        String simpleName = RecommendBookView.class.getSimpleName();
        String decode = StringDecoder.decode("");
        Intrinsics.checkExpressionValueIsNotNull(simpleName, decode);
        TAG = simpleName;
    }

    /**
     * The context field is set before initView because inflation reads it.
     */
    public RecommendBookView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        this.context = context;
        initView();
        initEvent();
    }

    // Looks up child views by id once and caches them
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // Null results are stored too, but a stored null counts as a miss, so such ids are
        // searched again on the next call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public RecommendBookView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of i2 swaps attributeSet for null and bit 4 swaps i for -1. The two-argument
        // constructor passes 4 and so uses -1 as the style attribute.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public RecommendBookView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final PageEventListener getMOnDisplayListener() {
        return this.mOnDisplayListener;
    }

    public final void setMOnDisplayListener(PageEventListener pageEventListener) {
        this.mOnDisplayListener = pageEventListener;
    }

    public final BookListener getMOnBookClickListener() {
        return this.mOnBookClickListener;
    }

    /**
     * The handler reads the listener back on each click, so setting null later silences clicks
     * without detaching the handler. itemView is the frame itself, because View.inflate returns
     * the root it attaches to.
     */
    public final void setMOnBookClickListener(BookListener bookListener) {
        this.mOnBookClickListener = bookListener;
        BookListener bookListener2 = this.mOnBookClickListener;
        if (bookListener2 != null) {
            View view = this.itemView;
            if (view == null) {
                // initView assigns itemView in the constructor, so this branch runs only if that
                // assignment never happened.
                Intrinsics.throwUninitializedProperty(StringDecoder.decode(""));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BookListener mOnBookClickListener = RecommendBookView.this.getMOnBookClickListener();
                    if (mOnBookClickListener != null) {
                        // Mask 2 leaves the second argument, passed as 0, to its default value.
                        BookListener.DefaultImpls.onBookChanged$default(mOnBookClickListener, RecommendBookView.bookDataOf(RecommendBookView.this), 0, 2, null);
                    }
                }
            });
        }
    }

    private final void initView() {
        View inflate = View.inflate(this.context, AppResources.layout.item_book_recommend_shelf, this);
        Intrinsics.checkExpressionValueIsNotNull(inflate, StringDecoder.decode(""));
        this.itemView = inflate;
    }

    private final void initEvent() {
    }

    public final void setData(BookData bookData2) {
        // bookData2 must be non-null. It is stored before the views are filled, so a click while
        // the cover is still loading already sees it.
        Intrinsics.checkParameterIsNotNull(bookData2, StringDecoder.decode(""));
        this.bookData = bookData2;
        // The cover is center-cropped and then given rounded corners of size 4, with one
        // placeholder drawable for both loading and failure.
        Glide.with(getContext()).load(bookData2.getCover()).placeholder(AppResources.drawable.ic_place_holder).error(AppResources.drawable.ic_place_holder).transform(new BitmapTransformation[]{(BitmapTransformation) new CenterCrop(getContext()), (BitmapTransformation) new RoundCornerTransformation(getContext(), 4)}).into((ImageView) findCachedView(AppResources.id.mIvBookCover));
        TextView textView = (TextView) findCachedView(AppResources.id.mTvBookTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        String title = bookData2.getTitle();
        // The title and description fall back to label strings when the BookData has none.
        if (title == null) {
            title = AppContextHolder.getContext().getString(AppResources.string.text_label_no_title);
        }
        textView.setText(title);
        TextView textView2 = (TextView) findCachedView(AppResources.id.mTvBookDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView2, StringDecoder.decode(""));
        String briefIntro = bookData2.getBriefIntro();
        if (briefIntro == null) {
            briefIntro = AppContextHolder.getContext().getString(AppResources.string.text_label_no_desc);
        }
        textView2.setText(briefIntro);
        // subTag 1 and 2 each show the tag with their own background. Any other value hides it
        // with GONE and returns.
        switch (bookData2.getSubTag()) {
            case 1:
                TextView textView3 = (TextView) findCachedView(AppResources.id.mTvBookType);
                Intrinsics.checkExpressionValueIsNotNull(textView3, StringDecoder.decode(""));
                textView3.setVisibility(0);
                TextView textView4 = (TextView) findCachedView(AppResources.id.mTvBookType);
                Intrinsics.checkExpressionValueIsNotNull(textView4, StringDecoder.decode(""));
                // The tag text comes from StringDecoder, and the book_store_title_bg_recommend
                // background is applied next.
                textView4.setText(StringDecoder.decode(""));
                ((TextView) findCachedView(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_recommend);
                return;
            case 2:
                TextView textView5 = (TextView) findCachedView(AppResources.id.mTvBookType);
                Intrinsics.checkExpressionValueIsNotNull(textView5, StringDecoder.decode(""));
                textView5.setVisibility(0);
                TextView textView6 = (TextView) findCachedView(AppResources.id.mTvBookType);
                Intrinsics.checkExpressionValueIsNotNull(textView6, StringDecoder.decode(""));
                textView6.setText(StringDecoder.decode(""));
                ((TextView) findCachedView(AppResources.id.mTvBookType)).setBackgroundResource(AppResources.drawable.book_store_title_bg_hot);
                return;
            default:
                TextView textView7 = (TextView) findCachedView(AppResources.id.mTvBookType);
                Intrinsics.checkExpressionValueIsNotNull(textView7, StringDecoder.decode(""));
                textView7.setVisibility(8);
                return;
        }
    }

    /**
     * Calls onPageSelected and then onPageScrolled, each with mask 1, so the 0 given as first
     * argument is replaced by its default. The field is read again before the second call, so if
     * the first callback clears the listener, the second is skipped.
     */
    public final void dispatchDisplay() {
        PageEventListener pageEventListener = this.mOnDisplayListener;
        if (pageEventListener != null) {
            PageEventListener.DefaultImpls.onPageSelected$default(pageEventListener, 0, 1, null);
        }
        pageEventListener = this.mOnDisplayListener;
        if (pageEventListener != null) {
            PageEventListener.DefaultImpls.onPageScrolled$default(pageEventListener, 0, 1, null);
        }
    }
}
