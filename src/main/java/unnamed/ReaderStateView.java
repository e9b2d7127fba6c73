package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderStateView extends DiscoveryVideoPresenter {

    public ReaderStateView(Context context) {
        super(context);
        Intrinsics.b(context, StringDecoder.decode(""));
    }

    @Override
    public void onEmpty(DiscoveryVideoHolder holder) {
        showEmpty((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void onLoading(DiscoveryVideoHolder holder) {
        showLoading((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void onContent(DiscoveryVideoHolder holder) {
        showContent((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void onError(DiscoveryVideoHolder holder) {
        showError((DiscoveryVideoExtraHolder) holder);
    }

    protected void showContent(DiscoveryVideoExtraHolder holder) {
        Intrinsics.b(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getCoverView().setVisibility(View.VISIBLE);
        holder.getPlayerView().setVisibility(View.VISIBLE);
        holder.getHintView().setVisibility(View.GONE);
        holder.getRetryView().setVisibility(View.GONE);
        holder.getLoadingView().setVisibility(View.GONE);
        holder.getPlaceholderView().setVisibility(View.GONE);
    }

    protected void showLoading(DiscoveryVideoExtraHolder holder) {
        Intrinsics.b(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getCoverView().setVisibility(View.VISIBLE);
        holder.getLoadingView().setVisibility(View.VISIBLE);
        holder.getPlaceholderView().setVisibility(View.VISIBLE);
        holder.getPlayerView().setVisibility(View.GONE);
        holder.getRetryView().setVisibility(View.GONE);
        holder.getHintView().setVisibility(View.GONE);
    }

    protected void showError(DiscoveryVideoExtraHolder holder) {
        Intrinsics.b(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getHintView().setVisibility(View.VISIBLE);
        holder.getCoverView().setVisibility(View.VISIBLE);
        holder.getPlayerView().setVisibility(View.VISIBLE);
        holder.getLoadingView().setVisibility(View.GONE);
        holder.getRetryView().setVisibility(View.GONE);
        holder.getPlaceholderView().setVisibility(View.GONE);
    }

    protected void showEmpty(DiscoveryVideoExtraHolder holder) {
        Intrinsics.b(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getPlaceholderView().setVisibility(View.VISIBLE);
        holder.getHintView().setVisibility(View.VISIBLE);
        holder.getPlayerView().setVisibility(View.GONE);
        holder.getRetryView().setVisibility(View.GONE);
        holder.getLoadingView().setVisibility(View.GONE);
        holder.getCoverView().setVisibility(View.GONE);
    }

    public static final String TAG = StringDecoder.decode("");
    public static final ReaderStateView.Companion Companion = new ReaderStateView.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
