package defPackage;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvavik.reader.app.ReaderResources;
import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;

import java.util.HashMap;

import unnamed.AnalyticsLogger;
import unnamed.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ColorAdView extends AdBaseView {
    private static final String tag = StringDecoder.decode("");
    public static final Companion companion = new Companion(null);

    private static final boolean DEBUG = BuildConfig.DEBUG;
    private boolean adRequested;
    /**
     * The implication is that it has been loaded
     */
    private boolean hasAd;

    public ColorAdView(Context context) {
        super(context);
    }

    public void showAd() {
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode(""));
        }
        setVisibility(View.VISIBLE);
        if (hasAd) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));  //已经展示过广告了
            }
            FrameLayout adContainer = (FrameLayout) getView(ReaderResources.id.native_ad_container);
            Intrinsics.checkExpressionValueIsNotNull(adContainer, StringDecoder.decode(""));
            adContainer.setVisibility(View.VISIBLE);
            // log
            AnalyticsLogger.INSTANCE.logTripleEvent(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } else {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
        }
    }

    public void loadAd() {
        if (hasAd) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            return;
        } else if (adRequested) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            return;
        } else {
            adRequested = true;
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            cancelLoad();
        }
    }

    public void hideAdIfVisible() {
        if (getVisibility() == View.VISIBLE) {
            if (DEBUG) {
                Log.d(tag, StringDecoder.decode(""));  //去掉adview,
            }
            hideAd();
            reset();
        }
    }

    public void reset() {
        if (DEBUG) {
            Log.d(tag, StringDecoder.decode(""));
        }
        hasAd = false;
        adRequested = false;
    }

    @Override
    public void hideAd() {
        setVisibility(View.GONE);
        FrameLayout adContainer = (FrameLayout) getView(ReaderResources.id.native_ad_container);
        Intrinsics.checkExpressionValueIsNotNull(adContainer, StringDecoder.decode(""));
        adContainer.setVisibility(View.GONE);
    }

    public final boolean getHasAd() {
        return this.hasAd;
    }

    public final void setHasAd(boolean z) {
        this.hasAd = z;
    }

    @Override
    public void setPageStyle(PageStyle pageStyle) {
        Intrinsics.checkParameterIsNotNull(pageStyle, StringDecoder.decode(""));
        switch (pageStyle) {
            case WHITE:
                getView(ReaderResources.id.native_ad_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.a0));
                ((TextView) getView(ReaderResources.id.ads_summary)).setTextColor(ContextCompat.getColor(getContext(), R.color.ad));
                ((TextView) getView(ReaderResources.id.ads_titile)).setTextColor(ContextCompat.getColor(getContext(), R.color.a8));
                break;
            case YELLOW:
                getView(ReaderResources.id.native_ad_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.a1));
                ((TextView) getView(ReaderResources.id.ads_summary)).setTextColor(ContextCompat.getColor(getContext(), R.color.ad));
                ((TextView) getView(ReaderResources.id.ads_titile)).setTextColor(ContextCompat.getColor(getContext(), R.color.a8));
                break;
            case GREEN:
                getView(ReaderResources.id.native_ad_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.a2));
                ((TextView) getView(ReaderResources.id.ads_summary)).setTextColor(ContextCompat.getColor(getContext(), R.color.ad));
                ((TextView) getView(ReaderResources.id.ads_titile)).setTextColor(ContextCompat.getColor(getContext(), R.color.a8));
                break;
            case DARK:
            case NIGHT:
                getView(ReaderResources.id.native_ad_container).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.z));
                ((TextView) getView(ReaderResources.id.ads_summary)).setTextColor(ContextCompat.getColor(getContext(), R.color.ac));
                ((TextView) getView(ReaderResources.id.ads_titile)).setTextColor(ContextCompat.getColor(getContext(), R.color.a7));
                break;
        }
    }


    private final void cancelLoad() {
    }

    @Override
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

    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


}
