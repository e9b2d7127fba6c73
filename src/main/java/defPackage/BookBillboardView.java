/*
 * Renders one entry of a ranked book list. The constructor inflates the item layout into this
 * frame and keeps the result as itemView. bind fills the cover, title, description, author, reader
 * count, optional score and rank marker from a BookData, and remembers that BookData for clicks.
 * Setting a click listener attaches a handler to itemView that hands the last bound BookData to
 * the listener. All child views are found through a per-instance id cache.
 */
package defPackage;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.CustomRoundAngleImageView;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.data.model.BookAuthor;
import com.dorvavik.reader.provider.model.bean.BookData;

import java.util.HashMap;

import unnamed.AppContextHolder;
import unnamed.AppResources;
import unnamed.BookListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReaderUtils;

public final class BookBillboardView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private HashMap _$_findViewCache;
    /**
     * Set by bind and null until the first bind, so a click before then passes null to the
     * listener.
     */
    private BookData bookData;
    private View itemView;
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
     * Static accessor that lets the click handler read the private bookData; it returns whatever
     * the last bind stored.
     */
    public static final BookData bookDataOf(BookBillboardView bookBillboardView) {
        return bookBillboardView.bookData;
    }

    static {
        String simpleName = BookBillboardView.class.getSimpleName();
        String decode = StringDecoder.decode("");
        Intrinsics.checkExpressionValueIsNotNull(simpleName, decode);
        TAG = simpleName;
    }

    /**
     * The context field is assigned before initView because inflation reads it.
     */
    public BookBillboardView(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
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
        // A missed id stores null, which the next call again treats as a miss, so absent views are
        // searched for on every call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public BookBillboardView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of i2 swaps attributeSet for null and bit 4 swaps i for -1. The two-argument
        // constructor passes 4, so it keeps attributeSet and gets -1 as the style attribute.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public BookBillboardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final BookListener getMOnBookClickListener() {
        return this.mOnBookClickListener;
    }

    /**
     * The listener is stored first, and the handler reads it back on every click. A later call
     * with null therefore makes clicks do nothing but leaves the handler attached.
     */
    public final void setMOnBookClickListener(BookListener bookListener) {
        this.mOnBookClickListener = bookListener;
        BookListener bookListener2 = this.mOnBookClickListener;
        if (bookListener2 != null) {
            View view = this.itemView;
            if (view == null) {
                // itemView is assigned in initView during construction, so this branch runs only
                // if that assignment never happened.
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BookListener mOnBookClickListener = BookBillboardView.this.getMOnBookClickListener();
                    if (mOnBookClickListener != null) {
                        // Passes the bound BookData; mask 2 leaves the second argument, given here
                        // as 0, to its default.
                        BookListener.DefaultImpls.onBookChanged$default(mOnBookClickListener, BookBillboardView.bookDataOf(BookBillboardView.this), 0, 2, null);
                    }
                }
            });
        }
    }

    private final void initView() {
        View inflate = View.inflate(this.context, AppResources.layout.item_book_billboard, this);
        Intrinsics.checkExpressionValueIsNotNull(inflate, StringDecoder.decode(""));
        // View.inflate attaches to this frame and returns the root, so itemView is this view
        // itself and the click handler covers the whole entry.
        this.itemView = inflate;
    }

    /**
     * bookData2 must be non-null. i is the zero-based rank position and z chooses whether the
     * score row is shown. Each part is rewritten on every call, so a reused view's visible state
     * reflects only the latest book.
     */
    public final void bind(BookData bookData2, int i, boolean z) {
        Intrinsics.checkParameterIsNotNull(bookData2, StringDecoder.decode(""));
        this.bookData = bookData2;
        // The cover is center-cropped and then given rounded corners of size 4. The same
        // placeholder drawable shows while loading and when loading fails.
        Glide.with(getContext()).load(bookData2.getCover()).placeholder(AppResources.drawable.ic_place_holder).error(AppResources.drawable.ic_place_holder).transform(new BitmapTransformation[]{(BitmapTransformation) new CenterCrop(this.context), (BitmapTransformation) new RoundCornerTransformation(getContext(), 4)}).into((ImageView) findCachedView(AppResources.id.mIvBookCover));
        TextView textView = (TextView) findCachedView(AppResources.id.mTvBookTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        String title = bookData2.getTitle();
        // A missing title, description or author name each falls back to a label string from the
        // application context.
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
        TextView textView3 = (TextView) findCachedView(AppResources.id.mTvBookType);
        Intrinsics.checkExpressionValueIsNotNull(textView3, StringDecoder.decode(""));
        // The type tag is always hidden here (8 is GONE).
        textView3.setVisibility(8);
        TextView textView4 = (TextView) findCachedView(AppResources.id.mTvAuthorName);
        Intrinsics.checkExpressionValueIsNotNull(textView4, StringDecoder.decode(""));
        BookAuthor author = bookData2.getAuthor();
        String authorName;
        // The author label falls back when either the author object or its name is null.
        if (author == null || (authorName = author.getAuthorName()) == null) {
            authorName = AppContextHolder.getContext().getString(AppResources.string.text_label_no_author);
        }
        textView4.setText(authorName);
        TextView textView5 = (TextView) findCachedView(AppResources.id.mTvChapterCount);
        Intrinsics.checkExpressionValueIsNotNull(textView5, StringDecoder.decode(""));
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
        // The reader count is formatted by ReaderUtils and inserted into the popularity template
        // string.
        textView5.setText(getResources().getString(AppResources.string.place_holder_novel_popularity, new Object[]{ReaderUtils.formatPopularity(context, bookData2.getReaders())}));
        if (z) {
            LinearLayout linearLayout = (LinearLayout) findCachedView(AppResources.id.mLlScoreContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, StringDecoder.decode(""));
            // 0 is VISIBLE; the ratio is shown through String.valueOf with no extra formatting.
            linearLayout.setVisibility(0);
            TextView textView6 = (TextView) findCachedView(AppResources.id.mTvScore);
            Intrinsics.checkExpressionValueIsNotNull(textView6, StringDecoder.decode(""));
            textView6.setText(String.valueOf(bookData2.getRatio()));
        } else {
            LinearLayout linearLayout2 = (LinearLayout) findCachedView(AppResources.id.mLlScoreContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, StringDecoder.decode(""));
            // When z is false, the whole score row is removed from layout with GONE.
            linearLayout2.setVisibility(8);
        }
        // The first three ranks show a badge image, the rest show their number
        switch (i) {
            // In each badge case, the number text view is hidden rather than cleared, and the
            // method returns right after setting the image.
            case 0:
                TextView textView7 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView7, StringDecoder.decode(""));
                textView7.setVisibility(8);
                CustomRoundAngleImageView customRoundAngleImageView = (CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo);
                Intrinsics.checkExpressionValueIsNotNull(customRoundAngleImageView, StringDecoder.decode(""));
                customRoundAngleImageView.setVisibility(0);
                ((CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo)).setImageResource(AppResources.drawable.bg_billboard_rank_top_1);
                return;
            case 1:
                TextView textView8 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView8, StringDecoder.decode(""));
                textView8.setVisibility(8);
                CustomRoundAngleImageView customRoundAngleImageView2 = (CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo);
                Intrinsics.checkExpressionValueIsNotNull(customRoundAngleImageView2, StringDecoder.decode(""));
                customRoundAngleImageView2.setVisibility(0);
                ((CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo)).setImageResource(AppResources.drawable.bg_billboard_rank_top_2);
                return;
            case 2:
                TextView textView9 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView9, StringDecoder.decode(""));
                textView9.setVisibility(8);
                CustomRoundAngleImageView customRoundAngleImageView3 = (CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo);
                Intrinsics.checkExpressionValueIsNotNull(customRoundAngleImageView3, StringDecoder.decode(""));
                customRoundAngleImageView3.setVisibility(0);
                ((CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo)).setImageResource(AppResources.drawable.bg_billboard_rank_top_3);
                return;
            // Any other index, including a negative one, lands here.
            default:
                TextView textView10 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView10, StringDecoder.decode(""));
                textView10.setVisibility(0);
                CustomRoundAngleImageView customRoundAngleImageView4 = (CustomRoundAngleImageView) findCachedView(AppResources.id.mIvRankInfo);
                Intrinsics.checkExpressionValueIsNotNull(customRoundAngleImageView4, StringDecoder.decode(""));
                customRoundAngleImageView4.setVisibility(8);
                TextView textView11 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView11, StringDecoder.decode(""));
                // The shown number is one-based: index 3 displays 4, and index 9 displays 10.
                textView11.setText(String.valueOf(i + 1));
                ((TextView) findCachedView(AppResources.id.mTvRankOrder)).setBackgroundResource(AppResources.drawable.shape_billboard_rank_other);
                TextView textView12 = (TextView) findCachedView(AppResources.id.mTvRankOrder);
                Intrinsics.checkExpressionValueIsNotNull(textView12, StringDecoder.decode(""));
                textView12.setTypeface(Typeface.DEFAULT);
                return;
        }
    }

    private final void initEvent() {
    }
}
