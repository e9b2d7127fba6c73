package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * @deprecated VersionCache устарел
 */
@Deprecated
public class VersionCache {
    private static Map<String, Boolean> installedCache = new HashMap<>(100);
    private static Map<String, Boolean> permissionCache = new HashMap<>(100);
    private static Map<String, Integer> versionCodeCache = new HashMap<>(100);

    /**
     * Функция возвращает версию приложения
     *
     * @param context - контекст приложения
     * @return - версия приложения
     */
    public static int getVersionCode(Context context) {
        return getCachedVersionCode(context, context.getPackageName());
    }

    /**
     * Функция возвращает версию приложения из кеша
     *
     * @param context     - контекст приложения
     * @param packageName - имя пакета
     * @return - версия пакета
     */
    public static int getCachedVersionCode(Context context, String packageName) {
        if (!versionCodeCache.containsKey(packageName)) {
            try {
                int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                versionCodeCache.put(packageName, versionCode);
                return versionCode;
            } catch (Exception ignored) {
            }
            return 0;
        }
        Integer cachedVersion = versionCodeCache.get(packageName);
        return cachedVersion != null ? cachedVersion : 0;
    }
}
