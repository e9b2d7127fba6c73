package defPackage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BuildConfig;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerService extends Service {
    private static final String logTag = StringDecoder.decode("");
    public static final String actionStart = StringDecoder.decode("");
    public static final String actionStop = StringDecoder.decode("");
    public static final String extraArg = StringDecoder.decode("");
    public static final WorkerService.Companion Companion = new WorkerService.Companion((DefaultConstructorMarker) null);
    private final WorkerService.MessageHandler handler = new WorkerService.MessageHandler(this);

    public static final ProgressNotifier getWorker(WorkerService service) {
        return service.worker;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, StringDecoder.decode(""));
        return null;
    }

    private Context appContext;
    private ProgressNotifier worker;
    @Override
    public void onCreate() {
        super.onCreate();
        if (BuildConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode(""));
        }

        Context context = this.getApplicationContext();
        this.appContext = context;
        this.initWorker();
    }

    private final void initWorker() {
        Object companion = ProgressNotifier.Companion;
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwNpe();
        }

        this.worker = new ProgressNotifier(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (BuildConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode("") + (intent == null ? StringDecoder.decode("") : intent.getAction()) + StringDecoder.decode("") + startId + StringDecoder.decode(""));
        }

        try {
            if (intent != null) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && TextUtils.equals(action, actionStart)) {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = intent.getIntExtra(extraArg, 0);
                    handler.sendMessage(msg);

                }
            }
        } catch (Exception e) {
            Log.e(logTag, StringDecoder.decode(""), e);
        }

        return 1;

    }

    public static final class MessageHandler extends Handler {
        private WeakReference<WorkerService> serviceRef;
        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkParameterIsNotNull(message, StringDecoder.decode(""));
            WorkerService service = (WorkerService)this.serviceRef.get();
            if (message.what == 1) {
                ProgressNotifier worker;
                if (service != null) {
                    worker = getWorker(service);
                } else {
                    worker = null;
                }

                if (worker == null) {
                    Intrinsics.throwNpe();
                }

                worker.showProgress(message.arg1);
            }

        }

        public MessageHandler(WorkerService service) {
            super();
            Intrinsics.checkParameterIsNotNull(service, StringDecoder.decode(""));
            this.serviceRef = new WeakReference<>(service);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
