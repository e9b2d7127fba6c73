/*
 * Inflates a one-text label layout into itself and shows a string supplied by the caller. setData
 * finds the text view through the lazy id cache, which works only because the constructor has
 * already inflated the layout with initView.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;

import unnamed.AppResources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 书籍标签右侧视图
 */
public final class BookLabelRightView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * Built on the first lookup. It holds the children found by id for the life of this view.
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

    private void initView() {
        // Attaches the layout's views as children of this view so the later id lookups can find
        // them.
        inflate(context, AppResources.layout.item_book_label_right, this);
    }

    /**
     * A null string fails the parameter check before any view is touched.
     */
    public final void setData(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        TextView textView = (TextView) getView(AppResources.id.mTvLabelContent);
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        textView.setText(str);
    }

    public BookLabelRightView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context2, StringDecoder.decode(""));
        this.context = context2;
        initView();
    }

    /**
     * Kotlin default-argument bridge. Mask bit 2 drops attributeSet to null and bit 4 sets the
     * style attribute to -1, so mask 4 alone keeps the given attributeSet and uses -1.
     */
    public BookLabelRightView(Context context2, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context2, (i2 & 2) != 0 ? (AttributeSet) null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }


    /**
     * Lookups that return null are cached but retried, because a null entry is read as a miss.
     */
    public View getView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    static {
        String simpleName = BookLabelRightView.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }
}
