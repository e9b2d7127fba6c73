/*
 * Builds a plain text dialog for an update record, with a title, detail text and one positive
 * button in the Holo light dialog theme. DialogPresenterBase calls it only to construct the
 * dialog, then wires the listeners and shows it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.nox.data.NoxInfo;

public class AlertDialogPresenter extends DialogPresenterBase {
    public AlertDialogPresenter(boolean dismissPrevious, boolean keepReference) {
        super(dismissPrevious, keepReference);
    }

    @Override
    protected Dialog buildDialog(Activity activity, final NoxInfo info) {
        Context context = activity.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
                .setTitle(info.title)
                .setMessage(info.detail)
                .setPositiveButton(info.notice, createPositiveListener(context));
        // The record is marked shown as soon as the dialog is built, before the base class tries
        // to show it.
        info.markShown();

        final Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // With a null window the styling is skipped and the dialog keeps its theme background.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.6F);
        }

        return dialog;
    }
}
