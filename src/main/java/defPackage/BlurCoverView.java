/*
 * Shows a blurred cover picture. The constructor inflates a layout into this frame. setCover asks
 * Glide for a bitmap at the requested size, blurs it and puts the result into the inflated image
 * view. Child lookups go through a per-view id cache that the Glide callback also uses, so the
 * layout must be inflated before a cover arrives.
 */
package defPackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;

import com.dorvavik.reader.app.StringDecoder;
import unnamed.AppResources;
import unnamed.BitmapBlurUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class BlurCoverView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    private HashMap _$_findViewCache;

    private Context context;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        String simpleName = BlurCoverView.class.getSimpleName();
        String decode = StringDecoder.decode("");
        Intrinsics.checkExpressionValueIsNotNull(simpleName, decode);
        TAG = simpleName;
    }

    public BlurCoverView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        // The context field must be assigned before initView because inflation reads it, and it is
        // kept apart from getContext().
        this.context = context;
        initView();
        initData();
        initEvent();
    }

    // Looks up child views by id once and caches them
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A lookup that finds nothing stores null, and a stored null counts as a miss, so that id
        // is searched for again on the next call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public BlurCoverView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with -1. The
        // two-argument constructor passes 4, so it keeps attributeSet and uses -1 as the style
        // attribute.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? -1 : i);
    }

    public BlurCoverView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    private final void initView() {
        LayoutInflater.from(this.context).inflate(AppResources.layout.view_blur_cover, this);
    }

    private final void initData() {
    }

    private final void initEvent() {
    }

    // Loads the cover and shows it blurred; falls back to a default image when no bitmap arrives
    public final void setCover(String str, int i, int i2) {
        // i and i2 are the target width and height for the decoded bitmap. The image view is
        // updated later, in the callback, not during this call.
        Glide.with(this.context).load(str).asBitmap().into(new SimpleTarget<Bitmap>(i, i2) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                // Both branches blur with the same arguments (30, then 0 and false), so the
                // default drawable also appears as a blurred cover.
                Bitmap blurred = bitmap != null ? BitmapBlurUtil.blurBitmap(bitmap, 30, 0, false) : BitmapBlurUtil.blurBitmap(BitmapFactory.decodeResource(BlurCoverView.this.getResources(), AppResources.drawable.ic_read_bulr_default), 30, 0, false);
                ((ImageView) BlurCoverView.this.findCachedView(AppResources.id.mIvBlurView)).setImageBitmap(blurred);
            }
        });
    }
}
