/*
 * Shows a rotating set of banner images. setData collects each BannerData's URL in order and gives
 * that list to the Banner along with a Glide image loader and the current click listener, then
 * starts it. The constructor only inflates the layout, so setData must be called before anything
 * is shown.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvavik.reader.base.widget.banner.Banner;
import com.dorvavik.reader.provider.model.bean.BannerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.dorvavik.reader.app.StringDecoder;
import unnamed.BannerClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.R2;

public final class OperationBannerView extends FrameLayout {

    private Context context;

    public static final Companion companion = new Companion(null);

    private static final String TAG;

    /**
     * Read only when setData runs, so setting a new listener later reaches the Banner only on the
     * next setData.
     */
    private BannerClickListener mOnBannerItemClickListener;

    public final BannerClickListener getMOnBannerItemClickListener() {
        return mOnBannerItemClickListener;
    }

    public final void setMOnBannerItemClickListener(BannerClickListener bannerClickListener) {
        mOnBannerItemClickListener = bannerClickListener;
    }

    public final void setData(List<BannerData> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        ArrayList arrayList = new ArrayList();
        // URLs keep the list's order, so banner position i matches list index i; an empty list
        // gives the Banner no images.
        for (BannerData bannerData : list) {
            arrayList.add(bannerData.getBannerUrl());
        }
        ((Banner) findCachedView(R2.id.mBannerView)).setImages(arrayList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this.mOnBannerItemClickListener).start();
    }

    private final void inflateLayout() {
        // Inflates into this view, so the Banner child is found through findCachedView.
        View.inflate(this.context, R2.layout.item_operation_banner, this);
    }

    public OperationBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        inflateLayout();
    }

    private HashMap viewCache;

    public OperationBannerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask marks arguments left to default: bit 2 gives a null attribute set and bit 4
        // gives defStyleAttr -1.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? -1 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String simpleName = OperationBannerView.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    /**
     * Memoizes findViewById per id; a null result is stored but reads back as missing, so later
     * calls retry the lookup.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        Object view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return (View) view;
    }
}
