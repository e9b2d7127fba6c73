/*
 * Reads and sets screen brightness for an Activity. Reads go to Settings.System through the
 * Activity's ContentResolver, with the setting keys supplied by StringDecoder. getBrightness uses
 * the float read when the brightness-mode setting equals automatic, and the integer read
 * otherwise. Writes change only the Activity window's screenBrightness, so they affect that window
 * and not the system setting; resetBrightness returns the window to the system value. Read
 * failures are printed and give 0 or false instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

import com.dorvavik.reader.app.StringDecoder;

/**
 * 和屏幕亮度相关的工具类
 */

public class BrightnessHelper {
    private static final String brightnessKey = StringDecoder.decode("");

    /**
     * 判断系统是否是自动调节亮度模式
     *
     * @return true表示是
     */
    public static boolean isAutoBrightness(Activity activity) {
        boolean automicBrightness = false;
        try {
            // A missing setting raises SettingNotFoundException, which is caught, so the method
            // then reports manual mode.
            automicBrightness = Settings.System.getInt(activity.getContentResolver(), StringDecoder.decode("")) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * 获取当前屏幕亮度，0-255
     *
     * @return 当前屏幕亮度
     */
    public static int getBrightness(Activity activity) {
        // 判读当前模式是否是自动调节亮度
        if (isAutoBrightness(activity)) {
            return getFloatBrightness(activity);
        } else {
            return getSystemBrightness(activity);
        }
    }

    /**
     * 获取系统亮度，0-255
     *
     * @return 系统亮度
     */
    public static int getSystemBrightness(Activity activity) {
        int brightness = 0;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            // 获取当前亮度
            brightness = Settings.System.getInt(contentResolver, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightness;
    }

    /**
     * 获取当前屏幕亮度，0-255
     *
     * @return 当前屏幕亮度
     */
    public static int getFloatBrightness(Activity activity) {
        float brightness = 0;
        ContentResolver contentResolver = activity.getContentResolver();
        try {
            // 获取当前亮度
            brightness = Settings.System.getFloat(contentResolver, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The float setting is scaled by 225 and truncated, so a stored 1.0 gives 225 and 0.5
        // gives 112.
        return (int) (brightness * 225);
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值，0-255
     */
    public static void setBrightness(Activity activity, int brightness) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Maps the 0-255 scale to the 0.0-1.0 range of screenBrightness, e.g. 128 becomes
            // about 0.502.
            float value = Float.valueOf(brightness) * (1f / 255f);
            lp.screenBrightness = value;
            // The edited params are handed back to the window here so the new brightness is
            // applied.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 恢复屏幕亮度为系统亮度
     */
    public static void resetBrightness(Activity activity) {
        try {
            // 重置为默认亮度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Sets the brightness of this window.
            // Must be a value between 0.0 and 1.0, or BRIGHTNESS_OVERRIDE_NONE or BRIGHTNESS_OVERRIDE_OFF
            lp.screenBrightness = -1f;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
