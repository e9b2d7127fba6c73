/*
 * Reports whether the thread that built the object can take notifications: it needs a Looper and a
 * name without a fixed prefix. Both facts are captured once in field initializers, so each
 * instance reflects its creating thread, not the thread that later calls the check methods.
 */
package io.realm.internal.android;

import android.os.Looper;

import com.dorvavik.reader.app.StringDecoder;

public class a implements io.realm.internal.Capabilities {
    public static boolean a;
    /**
     * Looper.myLooper() returns null when the constructing thread has no Looper, which is what
     * hasLooper tests.
     */
    private final Looper looper = Looper.myLooper();
    private final boolean threadNameMatch = threadNameHasPrefix();

    @Override
    public boolean canDeliverNotification() {
        return this.hasLooper() && !this.threadNameMatch;
    }

    @Override
    public void checkCanDeliverNotification(String string) {
        if (!this.hasLooper()) {
            throw new IllegalStateException(string != null ? string + " " + StringDecoder.decode("") : "");
        }
        if (this.threadNameMatch) {
            throw new IllegalStateException(string != null ? string + " " + StringDecoder.decode("") : "");
        }
    }

    private boolean hasLooper() {
        return this.looper != null;
    }

    // Checks whether the current thread's name starts with a fixed prefix.
    private static boolean threadNameHasPrefix() {
        String string = Thread.currentThread().getName();
        return string != null && string.startsWith(StringDecoder.decode(""));
    }
}
