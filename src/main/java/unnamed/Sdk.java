package unnamed;

import android.app.Application;
import android.content.Context;

public final class Sdk {

    private Sdk() {
    }

    public static void init(Application application, AdConfig config) {
        AppContext3.getInstance().init(application, config);
    }

    public static void requestDefault(Context context) {
        AppContext3.getInstance().checkUpdate(context, context.getPackageName(), new DeliveryTask(context), null,
                new AppContext3.NoUpdateNotifier(context));
    }
}
