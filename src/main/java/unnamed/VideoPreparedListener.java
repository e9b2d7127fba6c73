/*
 * Once the player is prepared, installs a size listener that computes the dimensions the video
 * should be drawn at. It stores the width through setCount and the height through
 * setSelectedPosition on the holder. VideoPresenter.showPlaying later reads those two values to
 * fix the video view's size. The scaling keeps the video's aspect ratio and makes it cover the
 * card view on both axes, overflowing on one.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final FrameViewHolder holder;

    VideoPreparedListener(FrameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int videoWidth, int videoHeight) {
                // When the video reports a zero or negative dimension, the card view's own size is
                // stored unchanged.
                if (videoWidth <= 0 || videoHeight <= 0) {
                    VideoPreparedListener.this.holder.setCount(VideoPreparedListener.this.holder.getCardView().getWidth());
                    VideoPreparedListener.this.holder.setSelectedPosition(VideoPreparedListener.this.holder.getCardView().getHeight());
                    return;
                }
                int viewWidth = VideoPreparedListener.this.holder.getCardView().getWidth();
                int viewHeight = VideoPreparedListener.this.holder.getCardView().getHeight();
                float videoRatio = videoWidth * 1.0f / videoHeight;
                float viewWidthF = viewWidth;
                float viewHeightF = viewHeight;
                float viewRatio = 1.0f * viewWidthF / viewHeightF;
                if (BuildConfig.DEBUG) {
                    String tag = StringDecoder.decode("");
                    Log.d(tag, StringDecoder.decode("") + videoWidth + StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + viewWidth + StringDecoder.decode("") + viewHeight + StringDecoder.decode("") + videoRatio + StringDecoder.decode("") + viewRatio);
                }
                // A wider video is fitted to the card's height. For a 1000x1000 card, a 1920x1080
                // video (ratio 1.78) gives width 1777 and height 1000. A 720x1280 video (ratio
                // 0.5625) takes the other branch and gives width 1000 and height 1777. Both casts
                // truncate.
                if (videoRatio > viewRatio) {
                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    VideoPreparedListener.this.holder.setCount((int) (viewHeightF * videoRatio));
                    VideoPreparedListener.this.holder.setSelectedPosition(viewHeight);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    VideoPreparedListener.this.holder.setCount(viewWidth);
                    VideoPreparedListener.this.holder.setSelectedPosition((int) (viewWidthF / videoRatio));
                }
                if (BuildConfig.DEBUG) {
                    Log.i(StringDecoder.decode(""), StringDecoder.decode("") + VideoPreparedListener.this.holder.getCount() + StringDecoder.decode("") + VideoPreparedListener.this.holder.getSelectedPosition());
                }
            }
        });
    }
}
