/*
 * Builds and sends analytics events for one module through the EventService obtained from
 * AppServiceClient. Factory methods return fresh builders that differ in delivery: builder gives
 * deferred sending, getStats gives offline mode, and build gives the defaults. A static map shared
 * by every builder records start times under a key. A builder set to that key adds the elapsed
 * milliseconds to the next event it sends.
 */
package unnamed;

import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBuilder {
    /**
     * Shared across all builders and threads. Each start time is removed by the first send that
     * reads it.
     */
    private static final Map<String, Long> sessionStarts = new ConcurrentHashMap<>();

    private final String module;
    private ChannelType.Mode mode = ChannelType.Mode.DEFAULT;
    private boolean immediate;
    private String sessionKey;

    EventBuilder(String module) {
        this.module = module;
    }

    /**
     * The new builder starts with DEFAULT mode, no deferral and no session key, whatever this
     * builder was set to.
     */
    public EventBuilder build() {
        return new EventBuilder(module);
    }

    public EventBuilder builder() {
        EventBuilder builder = new EventBuilder(module);
        builder.immediate = true;
        return builder;
    }

    public EventBuilder create() {
        return this;
    }

    /**
     * Stamps the start for key, replacing any earlier unsent start under the same key.
     */
    public EventBuilder create(String key) {
        sessionStarts.put(key, System.currentTimeMillis());
        return this;
    }

    public EventBuilder setUserProperty(String key) {
        this.sessionKey = key;
        return this;
    }

    public EventBuilder getStats() {
        EventBuilder builder = new EventBuilder(module);
        builder.mode = ChannelType.Mode.OFFLINE;
        return builder;
    }

    public EventBuilder current() {
        return this;
    }

    public void record(int code) {
        sendWith(code, null);
    }

    public void report(int code) {
        sendWith(code, null);
    }

    public void reportEvent(int code, Bundle data) {
        sendWith(code, data);
    }

    public void reportEventWithExtras(int code, Bundle extras) {
        sendWith(code, extras);
    }

    public void reportAction(String action) {
        try {
            AppServiceClient.getService(AppServiceClient.getContext()).setProperty(module, action);
        } catch (RemoteException ignored) {
        }
    }

    /**
     * When data is given, the elapsed time is written into the caller's own bundle.
     */
    public void sendWith(int code, Bundle data) {
        Bundle params = data != null ? data : new Bundle();
        if (sessionKey != null) {
            // Using remove rather than get means one start yields one duration. A start at 1000 ms
            // sent at 4500 ms adds 3500, and a second send adds nothing.
            Long start = sessionStarts.remove(sessionKey);
            if (start != null) {
                params.putLong(sessionKey, System.currentTimeMillis() - start);
            }
        }
        // A RemoteException drops the event silently, after the start time has already been
        // consumed.
        try {
            EventService service = AppServiceClient.getService(AppServiceClient.getContext());
            if (immediate) {
                // The mode is sent as its ordinal, so reordering the ChannelType.Mode constants
                // changes the value the service receives.
                service.logEventDeferred(module, code, params, Process.myPid(), mode.ordinal(), System.currentTimeMillis(), false, false);
            } else {
                service.logEvent(module, code, params, Process.myPid(), mode.ordinal(), System.currentTimeMillis(), false, false);
            }
        } catch (RemoteException ignored) {
        }
    }
}
