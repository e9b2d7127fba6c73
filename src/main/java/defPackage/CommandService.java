package defPackage;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.AppInfo3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServiceHub;

public final class CommandService extends Service {
    public static final String ACTION = StringDecoder.decode("");
    public static final Launcher Starter = new Launcher((DefaultConstructorMarker) null);

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && Intrinsics.areEqual((Object) ACTION, (Object) intent.getAction())) {
            String[] serviceKeys = intent.getStringArrayExtra(StringDecoder.decode(""));
            if (serviceKeys != null) {
                ServiceHub.addPendingKeys((String[]) Arrays.copyOf(serviceKeys, serviceKeys.length));
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start() {
            launchIntent(new Intent());
        }

        public final void startWithArgs(String[] strArr) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), strArr);
            launchIntent(intent);
        }

        private static void launchIntent(Intent intent) {
            Context context = AppInfo3.getAppContext();
            intent.setClass(context, CommandService.class);
            try {
                context.startService(intent);
            } catch (Exception e) {
            }
        }
    }
}
