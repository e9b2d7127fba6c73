/*
 * Handles an alarm action by starting every service through ServiceStarter; the intent is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class AlarmActionReceiver {

    public void dispatch(Context context, Intent intent) {
        ServiceStarter.startAllServices(context);
    }
}
