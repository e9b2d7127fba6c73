package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

public abstract class PrefWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    private boolean syncing;
    private boolean listening;

    public PrefWatcher() {
        syncing = false;
        listening = false;
    }

    protected abstract boolean isPrefEnabled();

    protected abstract String getPrefName();

    protected abstract void load();

    private void registerPrefListener() {
        synchronized (this) {
            if (listening)
                return;

            listening = true;
        }

        String name = getPrefName();
        if (!TextUtils.isEmpty(name)) {
            AppInfo3.getContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE)
                    .registerOnSharedPreferenceChangeListener(this);
        }
    }

    private void unregisterPrefListener() {
        synchronized (this) {
            if (!listening) return;
            listening = false;
        }
        String name = getPrefName();
        if (!TextUtils.isEmpty(name)) {
            AppInfo3.getContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE)
                    .unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    protected void onStart() {

    }

    final void refresh() {
        synchronized (this) {
            if (syncing)
                return;
            syncing = true;
        }
        if (isPrefEnabled()) {
            onStart();
            unregisterPrefListener();
            synchronized (this) {
                syncing = false;
            }
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    load();
                    if (isPrefEnabled()) {
                        unregisterPrefListener();
                    } else {
                        registerPrefListener();
                    }
                    synchronized (PrefWatcher.this) {
                        syncing = false;
                    }
                }
            });
            thread.start();
        }
    }
}
