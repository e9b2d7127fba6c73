package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DelayedAction {
    private final Context context;
    private final Handler handler;
    private boolean isReady;
    private boolean isRunning;
    private boolean isLoaded;
    private boolean isShowingAd;
    private final Runnable hideRunnable;
    private Listener listener;
    public static final Companion Companion;
    private static final boolean DEBUG;
    public static final String TAG = StringDecoder.decode("");

    public DelayedAction(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = (Runnable) (new Runnable() {
            public final void run() {
                DelayedAction.this.isReady = true;
                DelayedAction.this.isRunning = false;
                DelayedAction.this.isLoaded = false;

                if (DelayedAction.this.listener != null) {
                    DelayedAction.this.listener.onComplete();
                }
            }
        });
    }

    public final void start() {
        if (isRunning) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            return;
        }

        isRunning = true;
        show();
    }

    private void show() {
        String message;
        isShowingAd = UsageTracker.isWarned();
        handler.postDelayed(hideRunnable, 5000L);

        if (isShowingAd) {
            message = StringDecoder.decode("");
            int mustWatch = PrefStore.INSTANCE.getBonus();
        } else {
            message = StringDecoder.decode("");
            int warned = PrefStore.INSTANCE.getWarnCount();
        }

        isLoaded = false;
    }

    public final void setListener(Listener ad) {
        Intrinsics.checkNotNullParameter(ad, StringDecoder.decode(""));
        listener = ad;
    }

    public interface Listener {
        void onComplete();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        DEBUG = BuildConfig.DEBUG;
    }
}
