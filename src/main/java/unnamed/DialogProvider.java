/*
 * Creates a dialog for an activity from a NoxInfo and passes its show, click, dismiss and cancel
 * events to registered Processor callbacks. It also gives an interval in milliseconds.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.nox.data.NoxInfo;

public interface DialogProvider {
    void addShowListener(Processor<Context> callback);

    void addClickListener(Processor<Context> callback);

    void addDismissListener(Processor<Context> callback);

    void addCancelListener(Processor<Context> callback);

    Dialog createDialog(Activity activity, NoxInfo info);

    long getIntervalMillis();
}
