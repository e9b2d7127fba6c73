package unnamed;

import android.content.Context;

public class DeviceIdHelper {

    public static synchronized String getDeviceId(Context context) {
        return DeviceUtils2.getDeviceId(context);
    }

}
