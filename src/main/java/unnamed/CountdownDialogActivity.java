/*
 * Activity that shows an UnknownSourceDialog on creation and finishes when the dialog is
 * dismissed, either by the user or automatically after five seconds. The static start method
 * launches BaseContentActivity with the NoxInfo's package name as an extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nox.data.NoxInfo;

import defPackage.BaseContentActivity;

public class CountdownDialogActivity extends Activity {
    private static final long COUNTDOWN_MS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnknownSourceDialog dialog;

    public static void start(Context context, NoxInfo info) {
        Intent intent = new Intent(context, BaseContentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the caller's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, info.packageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new UnknownSourceDialog(this);
        // Dismissal finishes the activity, whether it comes from the timer or from the user.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips dismissing when the user has already closed the dialog.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, COUNTDOWN_MS);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending auto-dismiss so it cannot run against the dialog after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
