/*
 * Shared base for the dialog presenters: subclasses build the Dialog, and createDialog attaches
 * cancel and show listeners, optionally dismisses the previously tracked dialog, records the new
 * one and shows it. Callers have to register callbacks through the add methods before
 * createDialog, because showing runs one at once and the cancel and positive-button listeners run
 * others. The tracked dialog is held in a static weak reference shared by every presenter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nox.data.NoxInfo;

import java.lang.ref.WeakReference;

abstract class DialogPresenterBase implements DialogProvider {
    // Most recently shown dialog, so a newer one can replace it
    private static WeakReference<Dialog> currentDialog = new WeakReference<Dialog>(null);
    /**
     * When true, a tracked dialog that is still showing is dismissed before this one appears.
     */
    private final boolean dismissPrevious;
    /**
     * When true, the new dialog becomes the tracked one that later presenters may dismiss.
     */
    private final boolean keepReference;
    private Processor<Context> positiveCallback;
    private Processor<Context> cancelCallback;
    private Processor<Context> showCallback;
    private Processor<Context> negativeCallback;
    /**
     * Set at construction and returned by getIntervalMillis, so it holds a creation time in
     * milliseconds.
     */
    private long createdTime = System.currentTimeMillis();

    public DialogPresenterBase(boolean dismissPrevious, boolean keepReference) {
        this.dismissPrevious = dismissPrevious;
        this.keepReference = keepReference;
    }

    @Override
    public final void addShowListener(Processor<Context> callback) {
        // Stored as the callback that the positive-button listener from createPositiveListener
        // runs.
        this.positiveCallback = callback;
    }

    @Override
    public final void addClickListener(Processor<Context> callback) {
        // Stored as the callback that the cancel listener runs.
        this.cancelCallback = callback;
    }

    @Override
    public final void addDismissListener(Processor<Context> callback) {
        this.negativeCallback = callback;
    }

    @Override
    public final void addCancelListener(Processor<Context> callback) {
        // Stored as the callback that the show listener runs.
        this.showCallback = callback;
    }

    @Override
    public final Dialog createDialog(Activity activity, final NoxInfo info) {
        final Context context = activity.getApplicationContext();
        Dialog dialog = buildDialog(activity, info);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // When the config has an event handler, it hears about the cancel before the
                // stored callback runs.
                InstallCallbacks handler = AppContext3.getInstance().getConfig().getEventHandler();
                if (handler != null) {
                    handler.onDialogCancel();
                }

                // Requires addClickListener to have been called before the dialog can be
                // cancelled.
                getCancelCallback().process(context);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                getShowCallback().process(context);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The old dialog is dismissed before the reference is replaced, and any exception from
        // dismiss is ignored.
        if (dismissPrevious) {
            Dialog prevDialog = currentDialog.get();
            if (prevDialog != null && prevDialog.isShowing()) {
                try {
                    prevDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
        if (keepReference) {
            currentDialog = new WeakReference<Dialog>(dialog);
        }

        // An exception from show is swallowed, so the dialog is returned even if it never
        // appeared.
        try {
            dialog.show();
        } catch (Exception e) {
        }

        return dialog;
    }

    @Override
    public final long getIntervalMillis() {
        return createdTime;
    }

    protected abstract Dialog buildDialog(Activity activity, NoxInfo info);

    /**
     * Subclasses attach this to their positive button; it notifies the config's event handler and
     * then runs the callback given to addShowListener.
     */
    protected DialogInterface.OnClickListener createPositiveListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InstallCallbacks handler = AppContext3.getInstance().getConfig().getEventHandler();
                if (handler != null) {
                    handler.onDialogConfirm();
                }

                getPositiveCallback().process(context);
            }
        };
    }

    protected final Processor<Context> getPositiveCallback() {
        return positiveCallback;
    }

    protected final Processor<Context> getCancelCallback() {
        return cancelCallback;
    }

    protected final Processor<Context> getShowCallback() {
        return showCallback;
    }
}
