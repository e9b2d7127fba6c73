package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

/**
 * Класс, содержащий константы приложения
 */
public class AppConstants {
    public static final String packageSuffix = SwapNibbles.swapNibblesToString(new byte[]{});

    public static final String secondaryKey = SwapNibbles.swapNibblesToString(new byte[]{});

    /**
     * Функция получения имени пакета с добавленным суффиксом
     *
     * @param context контекст приложения, из которого вызывается функция
     * @return имя пакета с суффиксом
     */
    public static String getQualifiedPackageKey(Context context) {
        return context.getPackageName() + StringDecoder.decode("") + packageSuffix;
    }

}
