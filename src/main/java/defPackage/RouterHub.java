package defPackage;

import android.content.Intent;

public final class RouterHub {
    private RouterHub() {
    }

    // an intent for the route (its path travels as the action); null before the router is set up
    public static Intent buildIntent(String route) {
        if (RouterInitializer.getRouter() == null || route == null) {
            return null;
        }
        return new Intent(route);
    }
}
