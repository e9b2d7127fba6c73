/*
 * Maps the four video-state callbacks of DiscoveryVideoPresenter onto four visibility presets for
 * a DiscoveryVideoExtraHolder: ended uses showEmpty, playing uses showLoading, idle uses
 * showContent and paused uses showError. Each preset sets all six views, so the result does not
 * depend on what was shown before. The badge image is GONE in every preset.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderStateView extends DiscoveryVideoPresenter {

    /**
     * Java requires super(context) to run first, so the superclass has already received the
     * context before this null check runs.
     */
    public ReaderStateView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
    }

    @Override
    public void showEnded(DiscoveryVideoHolder holder) {
        // The cast throws ClassCastException if the holder is not a DiscoveryVideoExtraHolder; the
        // same holds for the other three callbacks.
        showEmpty((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void showPlaying(DiscoveryVideoHolder holder) {
        showLoading((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void showIdle(DiscoveryVideoHolder holder) {
        showContent((DiscoveryVideoExtraHolder) holder);
    }

    @Override
    public void showPaused(DiscoveryVideoHolder holder) {
        showError((DiscoveryVideoExtraHolder) holder);
    }

    /**
     * Shows the cover and the video view and hides everything else.
     */
    protected void showContent(DiscoveryVideoExtraHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        // Logs only in debug builds.
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getCoverImage().setVisibility(View.VISIBLE);
        holder.getVideoView().setVisibility(View.VISIBLE);
        holder.getSubtitleView().setVisibility(View.GONE);
        holder.getBadgeImage().setVisibility(View.GONE);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getContainerLayout().setVisibility(View.GONE);
    }

    /**
     * Shows the cover, progress bar and container while the video view is hidden.
     */
    protected void showLoading(DiscoveryVideoExtraHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getCoverImage().setVisibility(View.VISIBLE);
        holder.getProgressBar().setVisibility(View.VISIBLE);
        holder.getContainerLayout().setVisibility(View.VISIBLE);
        holder.getVideoView().setVisibility(View.GONE);
        holder.getBadgeImage().setVisibility(View.GONE);
        holder.getSubtitleView().setVisibility(View.GONE);
    }

    /**
     * Same as showContent, except the subtitle view is also shown.
     */
    protected void showError(DiscoveryVideoExtraHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getSubtitleView().setVisibility(View.VISIBLE);
        holder.getCoverImage().setVisibility(View.VISIBLE);
        holder.getVideoView().setVisibility(View.VISIBLE);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getBadgeImage().setVisibility(View.GONE);
        holder.getContainerLayout().setVisibility(View.GONE);
    }

    /**
     * Only the container and subtitle stay visible; the cover and video view are hidden as well.
     * GONE views take no layout space.
     */
    protected void showEmpty(DiscoveryVideoExtraHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getContainerLayout().setVisibility(View.VISIBLE);
        holder.getSubtitleView().setVisibility(View.VISIBLE);
        holder.getVideoView().setVisibility(View.GONE);
        holder.getBadgeImage().setVisibility(View.GONE);
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getCoverImage().setVisibility(View.GONE);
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
