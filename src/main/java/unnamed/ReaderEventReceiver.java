/*
 * Turns a received broadcast into a ConfigManager dispatch: a string extra, when present, is
 * dispatched as the key; otherwise the intent's action is dispatched, with a flag saying it came
 * without that extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvavik.reader.app.StringDecoder;

final class ReaderEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String key = intent.getStringExtra(StringDecoder.decode(""));
        // A missing extra marks the broadcast as a system one, e.g. an intent with only an action
        // dispatches (action, true).
        boolean fromSystem = key == null;
        ConfigManager.getInstance().dispatch(fromSystem ? intent.getAction() : key, fromSystem);
    }
}
