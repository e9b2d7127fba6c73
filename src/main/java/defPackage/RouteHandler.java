package defPackage;

import android.content.Context;
import android.content.Intent;

// opens the target of a registered route with the request's intent (its extras)
public interface RouteHandler {
    void handle(Context context, Intent request);
}
