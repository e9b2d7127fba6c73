/*
 * Computes card sizes from the screen width and writes them into the layout params of card views.
 * A single instance comes from a synchronized lazy through Companion.getInstance. initSizes must
 * run before any apply method, because until then every size field is 0 and the views would get
 * zero heights and margins. Each apply method looks up child views by id, casts their layout
 * params to the parent layout's type, changes size or margins, and sets the params back. Companion
 * also offers convertUrl for rewriting a parameter in a URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import defPackage.BlurCoverView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.Regex;
import kotlin.TypeCastException;

public final class ReaderLayoutHelper {

    /**
     * SYNCHRONIZED mode runs the factory under a lock on the first getValue, so concurrent first
     * calls still get one shared instance.
     */
    private static final Lazy<ReaderLayoutHelper> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) InstanceFactory.LayoutHelperFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);
    public static final String TAG = StringDecoder.decode("");

    /**
     * Pixel sizes filled by initSizes; all stay 0 until it runs.
     */
    private int horizontalPadding;
    private int verticalPadding;
    private int bottomMarginSmall;
    private int coverWidth;
    private int coverHeight;
    private int topMarginSmall;
    private int topMargin;
    private int topMarginLarge;
    private int bottomMarginLarge;
    private int sideMarginLarge;
    private int sideMargin;
    private int bottomMargin;
    private int rootHeight;
    private int maxHeight;

    public static final class Companion {

        static final KProperty[] properties = new KProperty[] {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                StringDecoder.decode(""), StringDecoder.decode("")))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
          this();
        }

        /**
         * Returns "" when sourceUrl or param is empty. Otherwise every match of a regex built from
         * param plus a fixed suffix is replaced with "param=newValue". param goes into the regex
         * unescaped, so characters such as '.' act as regex syntax. Null arguments throw at the
         * checks before anything else runs.
         */
        public final String convertUrl(String sourceUrl, String param, String newValue) {
            Intrinsics.checkParameterIsNotNull(sourceUrl, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(param, StringDecoder.decode(""));
            Intrinsics.checkParameterIsNotNull(newValue, StringDecoder.decode(""));
            return !TextUtils.isEmpty((CharSequence) sourceUrl) && !TextUtils.isEmpty((CharSequence) param)
                    ? (new Regex(param + StringDecoder.decode(""))).replace((CharSequence) sourceUrl, param + '=' + newValue) : "";
        }

        /**
         * Returns the lazily created shared instance. The first call from any thread creates it.
         */
        public final ReaderLayoutHelper getInstance() {
            Lazy lazy = ReaderLayoutHelper.getLazyInstance();
            ReaderLayoutHelper.Companion companion = ReaderLayoutHelper.Companion;
            KProperty property = properties[0];
            return (ReaderLayoutHelper) lazy.getValue();
        }
    }

    public static final Lazy getLazyInstance() {
        return instanceLazy;
    }

    public final int getHorizontalPadding() {
        return horizontalPadding;
    }

    /**
     * Returns verticalPadding, about 4.7% of the display width.
     */
    public final int getItemSpacing() {
        return verticalPadding;
    }

    public final int getCoverWidth() {
        return coverWidth;
    }

    public final int getCoverHeight() {
        return coverHeight;
    }

    public final int getRootHeight() {
        return rootHeight;
    }

    public final void initSizes(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        // Each size is a fixed fraction of the width, and the int cast truncates. On a 1080-pixel
        // display topMarginLarge is 22.5 and becomes 22, and rootHeight is 463.5 and becomes 463.
        this.horizontalPadding = (int) (0.041666668F * DensityUtils.getDisplayWidth(context));
        this.verticalPadding = (int) (0.047222223F * DensityUtils.getDisplayWidth(context));
        this.bottomMarginSmall = (int) (0.027777778F * DensityUtils.getDisplayWidth(context));
        this.coverHeight = (int) (0.25277779F * DensityUtils.getDisplayWidth(context));
        // Keeps the cover at 130:182 (5:7) width to height. The multiply is done in int before the
        // float divide, so a coverHeight of 273 gives 35490 / 182 = 195.
        this.coverWidth = (int) (130 * this.coverHeight / 182.0F);
        this.topMarginSmall = (int) (0.013888889F * DensityUtils.getDisplayWidth(context));
        this.topMargin = (int) (0.041666668F * DensityUtils.getDisplayWidth(context));
        // The side margins use getScreenWidth while the other sizes use getDisplayWidth, so the
        // two groups scale from different widths wherever those calls differ.
        this.sideMarginLarge = (int) (0.083333336F * DensityUtils.getScreenWidth(context));
        this.topMarginLarge = (int) (0.020833334F * DensityUtils.getDisplayWidth(context));
        this.bottomMarginLarge = (int) (0.0069444445F * DensityUtils.getDisplayWidth(context));
        this.sideMargin = (int) (0.06111111F * DensityUtils.getScreenWidth(context));
        this.bottomMargin = (int) (0.030555556F * DensityUtils.getDisplayWidth(context));
        this.rootHeight = (int) (0.42916667F * DensityUtils.getDisplayWidth(context));
        this.maxHeight = (int) (0.70694447F * DensityUtils.getDisplayWidth(context));
    }

    /**
     * Lays out the video card. The root frame gets rootHeight, the content block gets the large
     * top, bottom and side margins, and the text view gets bottomMargin plus sideMargin on both
     * sides.
     */
    public final void applyVideoCardLayout(View parent) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
        View view = parent.findViewById(R.id.fn);
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        FrameLayout rootLayout = (FrameLayout) view;
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // Null params throw TypeCastException. Non-null params of another type fail the cast below
        // with ClassCastException, so this view must sit inside a RelativeLayout.
        if (layoutParams == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.height = this.rootHeight;
            // The params were edited in place; setting them back makes the view request a new
            // layout.
            rootLayout.setLayoutParams((ViewGroup.LayoutParams) params);
            view = parent.findViewById(R.id.gh);
            Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
            RelativeLayout contentLayout = (RelativeLayout) view;
            layoutParams = contentLayout.getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            } else {
                params = (RelativeLayout.LayoutParams) layoutParams;
                params.topMargin = this.topMarginLarge;
                params.bottomMargin = this.bottomMarginLarge;
                params.leftMargin = this.sideMarginLarge;
                // The right margin copies the left so the side insets stay equal.
                params.rightMargin = params.leftMargin;
                contentLayout.setLayoutParams((ViewGroup.LayoutParams) params);
                view = parent.findViewById(R.id.hi);
                Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                TextView textView = (TextView) view;
                layoutParams = textView.getLayoutParams();
                if (layoutParams == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    params = (RelativeLayout.LayoutParams) layoutParams;
                    params.bottomMargin = this.bottomMargin;
                    params.leftMargin = this.sideMargin;
                    params.rightMargin = params.leftMargin;
                    textView.setLayoutParams((ViewGroup.LayoutParams) params);
                }
            }
        }
    }

    /**
     * Gives the gy text view equal top and bottom margins of bottomMargin, and sideMargin on both
     * sides.
     */
    public final void applyCardLayout(View parent) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
        View view = parent.findViewById(R.id.gy);
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        TextView textView = (TextView) view;
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (layoutParams == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.topMargin = this.bottomMargin;
            params.bottomMargin = params.topMargin;
            params.leftMargin = this.sideMargin;
            params.rightMargin = params.leftMargin;
            textView.setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    /**
     * Lays out the book card. The blur cover gets rootHeight, the cover frame gets coverWidth by
     * coverHeight with a small bottom margin, and the title gets a small top margin. The content
     * block and text view then get the same margins as in applyVideoCardLayout.
     */
    public final void applyBookCardLayout(View parent) {
        Intrinsics.checkParameterIsNotNull(parent, StringDecoder.decode(""));
        View view = parent.findViewById(R.id.f_);
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        BlurCoverView coverView = (BlurCoverView) view;
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        if (layoutParams == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) layoutParams;
            coverParams.height = this.rootHeight;
            coverView.setLayoutParams((ViewGroup.LayoutParams) coverParams);
            view = parent.findViewById(R.id.fl);
            Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
            FrameLayout coverLayout = (FrameLayout) view;
            layoutParams = coverLayout.getLayoutParams();
            if (layoutParams == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            } else {
                // This frame's parent is a LinearLayout, so its params are cast to
                // LinearLayout.LayoutParams, unlike the other views here.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                linearParams.bottomMargin = this.bottomMarginSmall;
                linearParams.width = this.coverWidth;
                linearParams.height = this.coverHeight;
                coverLayout.setLayoutParams((ViewGroup.LayoutParams) linearParams);
                view = parent.findViewById(R.id.gu);
                Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                TextView titleView = (TextView) view;
                layoutParams = titleView.getLayoutParams();
                if (layoutParams == null) {
                    throw new TypeCastException(StringDecoder.decode(""));
                } else {
                    linearParams = (LinearLayout.LayoutParams) layoutParams;
                    linearParams.topMargin = this.topMarginSmall;
                    titleView.setLayoutParams((ViewGroup.LayoutParams) linearParams);
                    view = parent.findViewById(R.id.gh);
                    Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                    RelativeLayout contentLayout = (RelativeLayout) view;
                    layoutParams = contentLayout.getLayoutParams();
                    if (layoutParams == null) {
                        throw new TypeCastException(StringDecoder.decode(""));
                    } else {
                        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) layoutParams;
                        contentParams.topMargin = this.topMarginLarge;
                        contentParams.bottomMargin = this.bottomMarginLarge;
                        contentParams.leftMargin = this.sideMarginLarge;
                        contentParams.rightMargin = contentParams.leftMargin;
                        contentLayout.setLayoutParams((ViewGroup.LayoutParams) contentParams);
                        view = parent.findViewById(R.id.hi);
                        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                        TextView textView = (TextView) view;
                        layoutParams = textView.getLayoutParams();
                        if (layoutParams == null) {
                            throw new TypeCastException(StringDecoder.decode(""));
                        } else {
                            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) layoutParams;
                            textParams.bottomMargin = this.bottomMargin;
                            textParams.leftMargin = this.sideMargin;
                            textParams.rightMargin = textParams.leftMargin;
                            textView.setLayoutParams((ViewGroup.LayoutParams) textParams);
                        }
                    }
                }
            }
        }
    }
}
