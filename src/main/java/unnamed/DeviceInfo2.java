package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * Класс предназначен для получения информации об устройстве
 */
public class DeviceInfo2 {

    /**
     * Функция чтения значения из первой строки файла, содержащей обе метки (просматривается не более 99 строк)
     *
     * @return значение после второй метки или null
     */
    public static String readFirstMatchingValue() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(""))));

            String line;
            for (int lines = 1; lines < 100 && (line = reader.readLine()) != null; ++lines) {
                line = line.toLowerCase(Locale.US);

                int index = line.indexOf(StringDecoder.decode(""));
                int index2 = line.indexOf(StringDecoder.decode(""));
                if (index <= -1 || index2 <= 0) {
                    continue;
                }

                String self = line.substring(index2 + 1);
                if (!TextUtils.isEmpty(self)) {
                    return self.trim();
                }
                return null;
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        return null;
    }

    /**
     * Функция получения строкового значения из Settings.Secure
     *
     * @param context Context приложения
     * @return значение настройки или null
     */
    public static String getSecureSetting(Context context) {
        String value;
        try {
            value = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Exception ex) {
            value = null;
        }
        return value;
    }

    /**
     * Получение номера версии OpenGL ES, используемой на это устройстве под управлением текущего приложения
     *
     * @param context -  контекст выполняемого приложения
     * @return строка, содержащая Major.Minor представление версии OpenGL ES
     */
    public static String getGlEsVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (am != null) {
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
            if (info != null) {
                return info.getGlEsVersion();
            }
        }
        return "";
    }

    /**
     * Устаревшая функция, всегда возвращает null
     *
     * @param context Context приложения
     * @return null
     */
    @Deprecated
    public static String getLegacyId(Context context) {
        return null;
    }
}
