package unnamed;

import android.content.BroadcastReceiver;

import defPackage.ActionReceiver;

public final class JobServices {
    private JobServices() {
    }

    /** The manifest receiver that handles the download notification's actions. */
    public static Class<? extends BroadcastReceiver> receiverClass() {
        return ActionReceiver.class;
    }
}
