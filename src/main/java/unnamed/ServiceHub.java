package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import defPackage.BaseEntry;

public final class ServiceHub {

    private static final Set<String> pendingKeys = new CopyOnWriteArraySet<>();

    private ServiceHub() {
    }

    public static void addPendingKeys(String... keys) {
        Collections.addAll(pendingKeys, keys);
    }

    public static BaseEntry getSettings() {
        return SdkRegistry.get(BaseEntry.class);
    }
}
