package defPackage;

import android.os.Bundle;

// told by the router how a route ended (RouterInitializer.initialize registers it)
public interface ResultListener {
    void onResult(int resMode, String path, Bundle bundle);
}
