package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvavik.reader.app.App;
import com.dorvavik.reader.app.StringDecoder;
import com.dorvavik.reader.base.widget.DiscoveryVideoView;
import com.dorvavik.reader.base.widget.RoundCornerTransformation;
import com.dorvavik.reader.provider.data.model.DiscoveryBookBeanWrapper;
import com.dorvavik.reader.provider.data.model.FindBookBean;
import com.dorvavik.reader.provider.data.model.VideoState;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* Description 发现视频播放类
**/
public abstract class DiscoveryVideoPresenter<T extends DiscoveryVideoHolder> {

    private Context context;
    private final Set<VideoState> syncing = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<VideoState, Boolean>()));
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    public DiscoveryVideoPresenter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        this.context = context;
    }

    // Accessors used by the listeners below.
    public static final void dispatchSync(DiscoveryVideoPresenter presenter, VideoState videoState, DiscoveryVideoHolder holder) {
        presenter.syncProgress(videoState, holder);
    }

    public static final void dispatchPrepared(DiscoveryVideoPresenter presenter, VideoState videoState, DiscoveryVideoHolder holder, MediaPlayer mp) {
        presenter.handlePrepared(videoState, holder, mp);
    }

    public static final void dispatchRefresh(DiscoveryVideoPresenter presenter, DiscoveryVideoHolder holder, VideoState videoState) {
        presenter.dispatchState(holder, videoState);
    }

    public final  Context  getContext() {
        return this.context;
    }

    public final void bind(T holder, DiscoveryBookBeanWrapper discoveryBookBeanWrapper, int position,  DiscoveryAdapter.OnDiscoveryClickListener onDiscoveryClickListener) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(discoveryBookBeanWrapper, StringDecoder.decode(""));
        FindBookBean finBook = discoveryBookBeanWrapper.getFindBookBean();
        VideoState state = discoveryBookBeanWrapper.getVideoState();
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + (finBook != null ? finBook.getBookTitle() : null) + StringDecoder.decode("") + state.getState());
        }
        holder.getTitleView().setText(TextUtils.isEmpty(finBook != null ? finBook.getRecommendPhrase() : null) ? context.getString(R.string.el) : finBook != null ? finBook.getRecommendPhrase() : null);
        Glide.with(context)
                .load(finBook != null ? finBook.getVideoCover() : null)
                .placeholder(R.drawable.ea)
                .error(R.drawable.ea)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundCornerTransformation(App.Companion.getContext(), 4)})
                .into(holder.getCoverImage());
        holder.getSubtitleView().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                DiscoveryAdapter.OnDiscoveryClickListener listener = onDiscoveryClickListener;
                if (listener != null) {
                    listener.onBookAction(discoveryBookBeanWrapper, true, position);
                }
                DiscoveryVideoPresenter.this.reset(state, holder);
            }
        });
        holder.getCardView().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                DiscoveryAdapter.OnDiscoveryClickListener listener = onDiscoveryClickListener;
                if (listener != null) {
                    listener.onBookAction(discoveryBookBeanWrapper, false, position);
                }
                DiscoveryVideoPresenter.this.reset(state, holder);
            }
        });
        holder.getTitleView().setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onClickAccepted() {
                DiscoveryAdapter.OnDiscoveryClickListener listener = onDiscoveryClickListener;
                if (listener != null) {
                    listener.onBookAction(discoveryBookBeanWrapper, false, position);
                }
                DiscoveryVideoPresenter.this.reset(state, holder);
            }
        });
        onBind(holder);
        bindInfo(state, holder);
        bindError(state, holder);
        bindCompletion(state, holder);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + state);
        }
        final DiscoveryVideoView view = holder.getVideoView();
        final boolean prepared = trySetVideoUri(finBook != null ? finBook.getVideoUrl() : null, view);
        if (state.getState() != 0 && state.getState() != 3) {
            if (!prepared) {
                LogUtils.showToast(context.getString(R.string.g6), new Object[0]);
            }
            view.start();
        } else {
            view.pause();
        }
        dispatchState(holder, state);
        holder.getContainerLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                if (!prepared) {
                    LogUtils.showToast(DiscoveryVideoPresenter.this.getContext().getString(R.string.g6), new Object[0]);
                    return;
                }
                switch (state.getState()) {
                    case 0: {
                        state.setState(1);
                        view.start();
                        break;
                    }
                    case 1: {
                        state.setState(0);
                        view.pause();
                        break;
                    }
                    case 2: {
                        state.setState(3);
                        view.pause();
                        break;
                    }
                    case 3: {
                        state.setState(2);
                        view.start();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                DiscoveryVideoPresenter.dispatchRefresh(DiscoveryVideoPresenter.this, holder, state);
            }
        });
    }
    
    private boolean trySetVideoUri(String str, DiscoveryVideoView videoView) {
        boolean videoUriSet = false;
        try {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + (str));
            }
            videoView.setVideoURI( Uri.parse(str));
            videoUriSet = true;
        } catch (Exception ignore) {
        }
        return videoUriSet;
    }
    
    private void bindCompletion(final VideoState videoState, final T holder) {
        holder.getVideoView().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer it) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                videoState.setState(0);
                DiscoveryVideoPresenter.dispatchRefresh(DiscoveryVideoPresenter.this, holder, videoState);
            }
        });
    }
    
    private void bindError(final VideoState videoState, final T holder) {
        holder.getVideoView().setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                if (BuildConfig.DEBUG) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                }
                if (what != -38) {
                    LogUtils.showToast(StringDecoder.decode("") + what + StringDecoder.decode("") + extra, new Object[0]);
                    videoState.setState(0);
                    DiscoveryVideoPresenter.dispatchRefresh(DiscoveryVideoPresenter.this, holder, videoState);
                } else {
                    DiscoveryVideoPresenter<T> discoveryVideoPresenter = DiscoveryVideoPresenter.this;
                    VideoState currentState = videoState;
                    DiscoveryVideoHolder videoHolder = holder;
                    Intrinsics.checkExpressionValueIsNotNull(mp, StringDecoder.decode(""));
                    DiscoveryVideoPresenter.dispatchPrepared(discoveryVideoPresenter, currentState, videoHolder, mp);
                    holder.getVideoView().start();
                }
                return true;
            }
        });
    }
    
    private void bindInfo(final VideoState videoState, final T holder) {
        holder.getVideoView().setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public final boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                }
                switch (what) {
                    case 3:
                        DiscoveryVideoPresenter<T> discoveryVideoPresenter = DiscoveryVideoPresenter.this;
                        VideoState currentState = videoState;
                        DiscoveryVideoHolder videoHolder = holder;
                        Intrinsics.checkExpressionValueIsNotNull(mp, StringDecoder.decode(""));
                        DiscoveryVideoPresenter.dispatchPrepared(discoveryVideoPresenter, currentState, videoHolder, mp);
                        break;
                    case 701:
                        holder.getProgressBar().setVisibility(0);
                        break;
                    case 702:
                        holder.getProgressBar().setVisibility(8);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void handlePrepared(VideoState videoState, T holder, MediaPlayer mp) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + videoState);
        }
        switch (videoState.getState()) {
            case 1:
            case 2:
                videoState.setState(2);
                holder.getLoadingBar().setMax(mp.getDuration());
                break;
            case 3:
                holder.getVideoView().pause();
                break;
            default:
                break;
        }
        dispatchState(holder, videoState);
    }

    private void dispatchState(final T holder, final VideoState videoState) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + videoState);
        }
        onStateChanged(holder, videoState);
        switch (videoState.getState()) {
            case 0:
                showIdle(holder);
                break;
            case 1:
                showPlaying(holder);
                break;
            case 2:
                showPaused(holder);
                break;
            case 3:
                showEnded(holder);
                break;
            default:
                break;
        }
        if (videoState.getState() == 2 && syncing.add(videoState)) {
            if (BuildConfig.DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            try {
                ThreadPoolManager.getInstance().executeTask(new Runnable() {
                    @Override
                    public final void run() {
                        while (true) {
                            if (videoState.getState() != 2) {
                                break;
                            }
                            DiscoveryVideoPresenter.dispatchSync(DiscoveryVideoPresenter.this, videoState, holder);
                        }
                        syncing.remove(videoState);
                    }
                });
            } catch (Exception e) {
                syncing.remove(videoState);
                if (BuildConfig.DEBUG) {
                    Log.e(TAG, StringDecoder.decode("") + videoState);
                }
            }
        }
        
    }

    private void syncProgress(VideoState videoState, T holder) {
        try {
            if (videoState.getState() == 2) {
                holder.getLoadingBar().setProgress(holder.getVideoView().getCurrentPosition());
            }
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            videoState.setState(0);
        }
        
    }

    protected final void reset(VideoState videoState, T holder) {
        Intrinsics.checkParameterIsNotNull(videoState, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        videoState.setState(0);
        holder.getVideoView().stopPlayback();
        dispatchState(holder, videoState);
    }


    public void onBind(T holder) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
    }

    public void onStateChanged(T holder, VideoState videoState) {
        Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(videoState, StringDecoder.decode(""));
    }

    protected abstract void showIdle( T holder);

    protected abstract void showPlaying( T holder);

    protected abstract void showPaused( T holder);

    protected abstract void showEnded( T holder);
    
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
