/*
 * Holds process-wide hooks: one Reporter, one Provider and a growing set of Receivers. The
 * reporter and the provider can each be set only once, guarded by an AtomicBoolean. Receivers
 * accumulate through addReceiver, and the getters return null until something is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class Registry {
    public interface Provider{
        public String getValue(String key, String def);

        void registerCallback(AppInfo3.Callback callback, String... keys);

        String getValueOr(String key, String def, String encoded);
    }

    public interface Reporter {
        public void onEvent(String event, int version, Bundle data);

        public void onMessage(String message);
    }

    public interface Receiver {
        public void onReceive(Bundle data, Context context);
    }

    private static Reporter reporter;
    private static Provider provider;
    private static final Set<Receiver> receivers = new HashSet<>();

    private static AtomicBoolean reporterSet = new AtomicBoolean(false);
    private static AtomicBoolean providerSet = new AtomicBoolean(false);

    public static Reporter getReporter() {
        return reporter;
    }

    public static void setReporter(Reporter r){
        // Only the first call counts, even if it passes null: the flag is used up, so later
        // reporters are ignored and getReporter stays null.
        if(reporterSet.compareAndSet(false, true)) {
            if(r != null) {
                reporter = r;
            }
        }
    }

    public static Provider getProvider() {
        return provider;
    }

    public static void setProvider(Provider p){
        // Same one-shot rule as setReporter.
        if(providerSet.compareAndSet(false, true)) {
            if(p != null) {
                provider = p;
            }
        }
    }

    public synchronized static Set<Receiver> getReceivers() {
        // Returns a read-only view, not a snapshot, so receivers added later show through it.
        return Collections.unmodifiableSet(receivers);
    }

    /**
     * Null is ignored, and a receiver that is already present, as judged by its equals, is not
     * added twice.
     */
    public synchronized static void addReceiver(Receiver p){
        if(p != null) {
            receivers.add(p);
        }
    }
}
