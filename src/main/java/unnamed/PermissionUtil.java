package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Класс для работы с правами приложения
 */
public class PermissionUtil {

    /**
     * проверка разрешения на то, что в данном приложении используется заданная опасная возможность
     *
     * @param context    - контекст приложения
     * @param permission - проверяемое разрешение (из списка глобальных констант {@link android.Manifest.permission})
     * @return - результат проверки: 0 - разрешено, -1 - запрещено (см. {@link android.content.pm.PackageManager} )
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        int granted = 0;

        try {
            granted = context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Exception e) {
            if (isRuntimePermissionSupported(context)) {
                granted = -1;
            }
        }
        return granted;
    }

    /**
     * Проверка, равна ли 1 целочисленная системная настройка
     * (Settings.Global на API 17+, иначе Settings.System)
     *
     * @param context - контекст приложения
     * @return - true, если настройка равна 1
     */
    public static boolean isSettingEnabled(Context context) {
        boolean enabled;
        if (Build.VERSION.SDK_INT >= 17) {
            enabled = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) == 1;
        } else {
            enabled = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) == 1;
        }
        return enabled;
    }

    /**
     * Проверка на поддержку рантайм проверки разрешений
     *
     * @param context контекст приложения
     * @return возвращает true, если поддерживаются рантайм разрешения
     */
    public static boolean isRuntimePermissionSupported(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= 23 &&
                Build.VERSION.SDK_INT >= 23;
    }
}
