/*
 * Callbacks for a notification being shown and for a dialog being cancelled or confirmed.
 */
package unnamed;

public interface InstallCallbacks {
    void onNotificationShow();

    void onDialogCancel();

    void onDialogConfirm();
}
