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
                if (DebugConfig.DEBUG) {
                    String tag = StringDecoder.a("");
                    Log.d(tag, StringDecoder.a("") + videoWidth + StringDecoder.a("") + videoHeight + StringDecoder.a("") + viewWidth + StringDecoder.a("") + viewHeight + StringDecoder.a("") + videoRatio + StringDecoder.a("") + viewRatio);
                }
                if (videoRatio > viewRatio) {
                    if (DebugConfig.DEBUG) {
                        Log.d(StringDecoder.a(""), StringDecoder.a(""));
                    }
                    VideoPreparedListener.this.holder.setCount((int) (viewHeightF * videoRatio));
                    VideoPreparedListener.this.holder.setSelectedPosition(viewHeight);
                } else {
                    if (DebugConfig.DEBUG) {
                        Log.d(StringDecoder.a(""), StringDecoder.a(""));
                    }
                    VideoPreparedListener.this.holder.setCount(viewWidth);
                    VideoPreparedListener.this.holder.setSelectedPosition((int) (viewWidthF / videoRatio));
                }
                if (DebugConfig.DEBUG) {
                    Log.i(StringDecoder.a(""), StringDecoder.a("") + VideoPreparedListener.this.holder.getCount() + StringDecoder.a("") + VideoPreparedListener.this.holder.getSelectedPosition());
                }
            }
        });
    }
}
