/*
 * Inflates a label layout into itself and fills it from a BookKey: the key's name becomes the
 * title text and its id value tints the colour image. Every child is fetched through getView's
 * lazily built id cache, and that cache can only find children after the constructor has run
 * initView. The text colour and text size setters change only the title view.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

import unnamed.AppResources;
import unnamed.BookKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书籍标签左侧视图
 */
public final class BookLabelLeftView extends FrameLayout {
    public static final Companion Companion = new Companion(null);

    private static final String TAG;
    /**
     * Created on the first getView call. It maps view ids to the children found under this view
     * and is never cleared, so a child replaced later would still resolve to the old one.
     */
    private HashMap viewCache;
    private Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Attaches the inflated layout as this view's children, which are what findViewById searches
     * when getView misses the cache.
     */
    private void initView() {
        inflate(context, AppResources.layout.item_book_label_left, this);
    }

    /**
     * The BookKey id is passed straight to setColorFilter as a colour int, so an id of 0xFFFF0000
     * would tint the image opaque red.
     */
    public final void setData(BookKey colorBean) {
        Intrinsics.checkParameterIsNotNull(colorBean, StringDecoder.decode(""));
        TextView textView = (TextView) getView(AppResources.id.mTvLabelTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        textView.setText(colorBean.getName());
        ((ImageView) getView(AppResources.id.mIvLabelColor)).setColorFilter(colorBean.getId());
    }

    public final void setTextColor(int i) {
        ((TextView) getView(AppResources.id.mTvLabelTitle)).setTextColor(i);
    }

    public final void setTextSize(float f) {
        TextView textView = (TextView) getView(AppResources.id.mTvLabelTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        textView.setTextSize(f);
    }

    public BookLabelLeftView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context2, StringDecoder.decode(""));
        this.context = context2;
        initView();
    }

    /**
     * Bridge for Kotlin default arguments. Bit 2 of the mask replaces attributeSet with null and
     * bit 4 replaces the style attribute with -1, so mask 6 produces (context, null, -1).
     */
    public BookLabelLeftView(Context context2, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context2, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }


    /**
     * On a hit the cached view is returned. On a miss findViewById is called and its result is
     * stored, even when that result is null.
     */
    public View getView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    static {
        // TAG is set once, when the class loads, to the simple class name.
        String simpleName = BookLabelLeftView.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }
}
