/*
 * Shows a toast for an update record and keeps one static weak reference, so a newer toast cancels
 * the one still on screen. Subclasses override createToast or getMessage, and the default message
 * is empty.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.nox.data.NoxInfo;

import java.lang.ref.WeakReference;

abstract class BaseToast implements InfoListener {
    private static WeakReference<Toast> reference = new WeakReference<Toast>(null);

    @Override
    public void onInfo(Context context, NoxInfo info) {
        Toast toast = (Toast) reference.get();
        if (toast != null) {
            toast.cancel();
        }

        toast = createToast(context, info);
        reference = new WeakReference<Toast>(toast);
        toast.show();
    }

    protected Toast createToast(Context context, NoxInfo info) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        return Toast.makeText(context, getMessage(context, info), 0);
    }

    protected String getMessage(Context context, NoxInfo info) {
        return "";
    }
}
