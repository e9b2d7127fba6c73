package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlarmActionReceiver;

public class ActionReceiver extends BroadcastReceiver {
    private AlarmActionReceiver receiverDelegate = new AlarmActionReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        receiverDelegate.dispatch(context, intent);
    }
}
