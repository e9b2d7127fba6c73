package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ServiceStarter {

    private static final String TAG = ServiceStarter.class.getSimpleName();

    private ServiceStarter() {
    }

    public static void start(Context context, Class<?> providerClass) {
        try {
            SdkRegistry.register(providerClass.newInstance());
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w(TAG, e);
        }
        startAllServices(context);
    }

    public static void startAllServices(Context context) {
        try {
            context.startService(new Intent(context, ServiceProviderFactory.create().getMonitorServiceClass()));
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }

    public static void sendBroadcastSafely(Context context, Intent intent, String receiverClassName) {
        try {
            intent.setComponent(new ComponentName(context.getPackageName(), receiverClassName));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.w(TAG, e);
        }
    }
}
