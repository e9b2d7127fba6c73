/*
 * Static entry points to the analytics channel. They create an event builder for each module,
 * report whether AppServiceClient allows reporting, and forward an option or a bundle-filling
 * callback to the remote service that AppServiceClient returns. A RemoteException is swallowed, so
 * a failed call has no effect and reports nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChannelType {

    public enum Mode {
        DEFAULT, OFFLINE
    }

    public interface BundleCallback {
        void onFillBundle(Bundle bundle);
    }

    private static final ChannelType INSTANCE = new ChannelType();

    private ChannelType() {
    }

    public static ChannelType getInstance() {
        return INSTANCE;
    }

    public static EventBuilder create(String module) {
        return new EventBuilder(module);
    }

    public static boolean isEnabled() {
        return AppServiceClient.isAllowed();
    }

    public static void setOption(int option, boolean enabled) {
        try {
            // The boolean travels to setLevel as 1 or 0.
            AppServiceClient.getService(AppServiceClient.getContext()).setLevel(option, enabled ? 1 : 0);
        } catch (RemoteException ignored) {
        }
    }

    public static void setBundleCallback(final BundleCallback callback) {
        try {
            // The callback is wrapped in a Binder Stub so the remote side can call back, and
            // collectInto hands it the bundle to fill.
            AppServiceClient.getService(AppServiceClient.getContext()).registerCallback(new EventCallback.Stub() {
                @Override
                public void collectInto(Bundle bundle) {
                    callback.onFillBundle(bundle);
                }
            });
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Forwards a result to the shared reporter; because the constructor is private, INSTANCE is
     * the only object that can call this.
     */
    public void handleResult(int code, Bundle bundle) {
        ReportFacade.getReporter().sendWith(code, bundle);
    }
}
