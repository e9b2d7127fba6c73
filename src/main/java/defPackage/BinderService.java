package defPackage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BinderService extends Service {
    private ServiceBinderImpl binderImpl;

    @Override
    public IBinder onBind(Intent intent) {
        return binderImpl.getIBinder();
    }

    @Override
    public void onCreate() {
        binderImpl = new ServiceBinderImpl(this);
    }
}
