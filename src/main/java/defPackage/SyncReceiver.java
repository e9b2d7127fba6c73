package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BuildConfig;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OverlayController;
import unnamed.ProcessInfo;

public final class SyncReceiver extends BroadcastReceiver {
    private static String logTag;
    public static final String extraType;
    public static final String actionSync;
    public static final SyncReceiver.Companion Companion;

    static {
        logTag = StringDecoder.decode("");
        extraType = StringDecoder.decode("");
        actionSync = StringDecoder.decode("");
        Companion = new SyncReceiver.Companion((DefaultConstructorMarker) null);
        logTag = StringDecoder.decode("");
    }

    public static final class Companion {
        public final void requestSync(Context context) {
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
            Intent intent = new Intent(context, SyncReceiver.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), (int)0);
            context.sendBroadcast(intent);
            if (BuildConfig.DEBUG) {
                Log.e(SyncReceiver.getLogTag(), StringDecoder.decode(""));
            }

        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(intent, StringDecoder.decode(""));
        int type = intent.getIntExtra(extraType, -1);
        if (type == 0) {
            if (BuildConfig.DEBUG) {
                Log.e(logTag, StringDecoder.decode(""));
                Log.e(logTag, StringDecoder.decode("") + ProcessInfo.getProcessName());
            }

            OverlayController.INSTANCE.showOverlay(context);
        }

    }

    public static final String getLogTag() {
        return logTag;
    }
}
