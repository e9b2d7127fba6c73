package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.RouteOptions;

public final class ActivityRouteHandler implements RouteHandler {
    private final Class<? extends Activity> activityClass;
    private final RouteOptions.Mode mode;

    public ActivityRouteHandler(Class<? extends Activity> activityClass, RouteOptions.Mode mode) {
        this.activityClass = activityClass;
        this.mode = mode;
    }

    @Override
    public void handle(Context context, Intent request) {
        Intent intent = new Intent(context, this.activityClass);
        if (request.getExtras() != null) {
            intent.putExtras(request.getExtras());
        }
        intent.setData(request.getData());
        if (this.mode == RouteOptions.Mode.ROOT) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
