/*
 * Presents discovery video items by casting each base holder to FrameViewHolder and setting its
 * views for each playback phase. setupPlayer attaches a VideoPreparedListener, which stores the
 * scaled video size in the holder, and showPlaying later applies that size to the video view. The
 * base overrides cross over: showIdle runs showCompleted, showPlaying runs the paused layout,
 * showPaused runs the playing layout, and showEnded runs showCover. Each screen's layout must
 * therefore be read from the FrameViewHolder method actually called.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DiscoveryVideoView;
import com.dorvavik.reader.provider.data.model.VideoState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TypeCastException;

public final class VideoPresenter extends DiscoveryVideoPresenter {
    public static final String TAG = StringDecoder.decode("");
    public static final Companion COMPANION = new Companion(null);

    public VideoPresenter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
    }

    // The base-holder overrides forward to the FrameViewHolder variants below.
    @Override
    public void onBind(DiscoveryVideoHolder holder) {
        // Each of these casts throws ClassCastException for any other holder type.
        setupPlayer((FrameViewHolder) holder);
    }

    @Override
    public void onStateChanged(DiscoveryVideoHolder holder, VideoState videoState) {
        updateLayout((FrameViewHolder) holder, videoState);
    }

    @Override
    public void showIdle(DiscoveryVideoHolder holder) {
        showCompleted((FrameViewHolder) holder);
    }

    @Override
    public void showPlaying(DiscoveryVideoHolder holder) {
        // The FrameViewHolder argument selects the protected overload of the same name, not this
        // method, so there is no recursion.
        showPaused((FrameViewHolder) holder);
    }

    @Override
    public void showPaused(DiscoveryVideoHolder holder) {
        showPlaying((FrameViewHolder) holder);
    }

    @Override
    public void showEnded(DiscoveryVideoHolder holder) {
        showCover((FrameViewHolder) holder);
    }

    public void setupPlayer(FrameViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        holder.getVideoView().setOnPreparedListener((MediaPlayer.OnPreparedListener) new VideoPreparedListener(holder));
    }

    public void updateLayout(FrameViewHolder holder, VideoState videoState) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(videoState, StringDecoder.decode(""));
        ViewGroup.LayoutParams layoutParams = holder.getContainerLayout().getLayoutParams();
        if (layoutParams != null) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) layoutParams;
            // State 2 gives height -1 (MATCH_PARENT). Every other state uses the root height from
            // ReaderLayoutHelper. The cast requires the container to carry RelativeLayout params.
            relativeParams.height = videoState.getState() == 2 ? -1 : ReaderLayoutHelper.Companion.getInstance().getRootHeight();
            holder.getContainerLayout().setLayoutParams(relativeParams);
            return;
        }
        // Reached only when the container has no layout params at all.
        throw new TypeCastException(StringDecoder.decode(""));
    }

    /**
     * The only layout that shows the container and loading bar together with the video. It then
     * fixes the video view to the width and height currently held by the holder, which are set by
     * VideoPreparedListener once the player reports a size.
     */
    protected void showPlaying(FrameViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            String str = TAG;
            Log.d(str, StringDecoder.decode("") + holder.getCount() + StringDecoder.decode("") + holder.getSelectedPosition());
        }
        holder.getVideoView().setVisibility(0);
        holder.getCoverImage().setVisibility(8);
        holder.getContainer().setVisibility(0);
        holder.getLoadingBar().setVisibility(0);
        holder.getBadgeImage().setVisibility(8);
        holder.getDividerView().setVisibility(8);
        holder.getSubtitleView().setVisibility(8);
        holder.getProgressBar().setVisibility(8);
        holder.getVideoView().setFixedDimensions(true, holder.getCount(), holder.getSelectedPosition());
    }

    /**
     * Shows the video with its progress bar, divider and subtitle. The loading bar is hidden and
     * reset to 0, so it starts empty the next time it is shown.
     */
    protected void showPaused(FrameViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getVideoView().setVisibility(0);
        holder.getProgressBar().setVisibility(0);
        holder.getDividerView().setVisibility(0);
        holder.getSubtitleView().setVisibility(0);
        holder.getLoadingBar().setVisibility(8);
        holder.getLoadingBar().setProgress(0);
        holder.getCoverImage().setVisibility(8);
        holder.getContainer().setVisibility(8);
        holder.getBadgeImage().setVisibility(8);
    }

    /**
     * Keeps the video view visible alongside the badge, loading bar and subtitle, and passes false
     * to release the fixed dimensions set by showPlaying.
     */
    protected void showCover(FrameViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getVideoView().setVisibility(0);
        holder.getCoverImage().setVisibility(8);
        holder.getBadgeImage().setVisibility(0);
        holder.getLoadingBar().setVisibility(0);
        holder.getSubtitleView().setVisibility(0);
        holder.getProgressBar().setVisibility(8);
        holder.getDividerView().setVisibility(8);
        holder.getContainer().setVisibility(8);
        // Mask 6 leaves the last two dimension arguments at their defaults.
        DiscoveryVideoView.setFixedDimensions$default(holder.getVideoView(), false, 0, 0, 6, null);
    }

    /**
     * The only layout that hides the video view and shows the cover image in its place.
     */
    protected void showCompleted(FrameViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }
        holder.getCoverImage().setVisibility(0);
        holder.getBadgeImage().setVisibility(0);
        holder.getSubtitleView().setVisibility(0);
        holder.getLoadingBar().setVisibility(8);
        holder.getDividerView().setVisibility(8);
        holder.getProgressBar().setVisibility(8);
        holder.getContainer().setVisibility(8);
        holder.getVideoView().setVisibility(8);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
