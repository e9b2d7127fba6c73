/*
 * Base configuration for an ad or update source. A subclass supplies its name, type id and
 * CacheTaskHub. Every decision hook answers false except shouldHandle, which answers true, and
 * every factory returns null, so a subclass overrides only what it supports. The store and image
 * loader are each built lazily under this instance's lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nox.data.NoxInfo;

public abstract class AdConfig {
    private CacheTaskHub store;
    private ImageLoader3 imageLoader;

    protected abstract CacheTaskHub createStore();

    public abstract int getTypeId();

    public abstract String getName();

    /**
     * Synchronized, so concurrent first callers see a single store. If createStore returns null,
     * it runs again on the next call.
     */
    public final synchronized CacheTaskHub getStore() {
        if (store == null) {
            store = createStore();
        }
        return store;
    }

    /**
     * Not final, unlike getStore, so a subclass may replace the default ImageLoader2.
     */
    public synchronized ImageLoader3 getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader2();
        }
        return imageLoader;
    }

    public Drawable getIcon(Context context) {
        // By default the icon is the host app's own launcher icon.
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public boolean shouldShow(Context context, NoxInfo info) {
        return false;
    }

    public boolean shouldShowFor(Context context, String url) {
        return false;
    }

    public boolean shouldPreload(Context context, NoxInfo info) {
        return false;
    }

    public boolean shouldSkip(Context context, NoxInfo info) {
        return false;
    }

    public boolean shouldRecord(Context context, NoxInfo info) {
        return false;
    }

    public boolean isAvailable(Context context) {
        return false;
    }

    public boolean shouldHandle(Context context, CacheUpdater.NotificationRequest request) {
        return true;
    }

    public NotificationProvider createNotification(CacheUpdater.NotificationRequest request) {
        return null;
    }

    public DialogProvider createDialog(Activity activity, NoxInfo info) {
        return null;
    }

    public DialogProvider createWebDialog(Activity activity, NoxInfo info) {
        return null;
    }

    public InstallCallbacks getEventHandler() {
        return null;
    }
}
