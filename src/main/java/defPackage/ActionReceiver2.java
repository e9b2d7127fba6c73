/*
 * Relays one private broadcast action to a single static listener. register attaches a new
 * receiver for that action, and sendAction broadcasts it within the app's own package with a fixed
 * first extra and the caller's string as the second extra. onReceive drops any intent whose action
 * or first extra does not match. For a match, it forwards through ConfigManager.sendIntent when
 * AppInfo3.isEnabled(), then tells the listener whether the second extra equals an expected value.
 */
package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.AppInfo3;
import unnamed.ChangeListener;
import unnamed.ConfigManager;

public class ActionReceiver2 extends BroadcastReceiver {

    /**
     * Static, so every registered instance reports to the same listener; a null value means
     * received broadcasts are checked but nobody is notified.
     */
    private static ChangeListener listener;

    /**
     * Private, so instances come only from register.
     */
    private ActionReceiver2() {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals(StringDecoder.decode(""))) {
            String firstExtra = intent.getStringExtra(StringDecoder.decode(""));
            String secondExtra = intent.getStringExtra(StringDecoder.decode(""));
            // A missing, empty or different first extra ends handling before any forwarding or
            // listener call.
            if (TextUtils.isEmpty(firstExtra) || !firstExtra.equals(StringDecoder.decode(""))) {
                return;
            }
            if (AppInfo3.isEnabled()) {
                ConfigManager.sendIntent(firstExtra, "");
            }
            // A null second extra counts as no match, so the listener receives false.
            boolean matches = secondExtra != null && secondExtra.equals(StringDecoder.decode(""));
            // The static field is read once into a local, so the null check and the call use the
            // same reference.
            ChangeListener changeListener = listener;
            if (changeListener != null) {
                changeListener.onChanged(matches);
            }
        }
    }

    public static void register(Context context) {
        // Any exception from registration is swallowed, so a failure here leaves no receiver and
        // no error for the caller.
        try {
            IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(""));
            ActionReceiver2 actionReceiver2 = new ActionReceiver2();
            context.registerReceiver(actionReceiver2, intentFilter);
        } catch (Exception unused) {
        }
    }

    public static void sendAction(Context context, String str) {
        Intent intent = new Intent(StringDecoder.decode(""));
        // setPackage limits delivery to receivers in this app's package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), str);
        context.sendBroadcast(intent);
    }

}
