package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Method;
import java.util.Locale;

public class RomPermissionUtils {

    private static final String unknownValue = StringDecoder.decode("");

    private static final String product = Build.PRODUCT == null ? "" : Build.PRODUCT.toLowerCase(Locale.US);
    private static final String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.US);
    private static final String manufacturer = Build.MANUFACTURER  == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
    private static final String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.US);

    private static boolean isManufacturerMatch() {
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isBrandMatch() {
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static boolean isRomMatch() {
        return StringDecoder.decode("").equals(manufacturer) && getSystemProperty(StringDecoder.decode("")) != null;
    }

    private static final boolean isTaggedPropertyA() {
        String value = getSystemProperty(StringDecoder.decode(""));
        return value != null && value.equalsIgnoreCase(StringDecoder.decode(""));
    }

    private static final boolean isTaggedPropertyB() {
        String value = getSystemProperty(StringDecoder.decode(""));
        return value != null && value.equalsIgnoreCase(StringDecoder.decode(""));
    }

    public static boolean isManufacturerMatchIgnoreCase() {
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    public static String getSystemProperty(String propName) {
        String line;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = ReflectUtils.findMethod(clazz, StringDecoder.decode(""), new Class[]{String.class});
            if (method != null) {
                line = (String) ReflectUtils.invokeMethod(null, method, propName);
            } else {
                line = null;
            }
        } catch (Exception exception) {
            line = null;
        }

        return line;
    }

    public static boolean checkFloatPermission(Context context) {
        boolean result = false;

        if (isRomMatch()) {
            if (isTaggedPropertyA() || isTaggedPropertyB()) {
                result = true;
            }
        }

        boolean flag1 = false;
        if (isBrandMatch()) {
            flag1 = true;
        }

        if (isManufacturerMatch() && Build.VERSION.SDK_INT < 26) {
            return true;
        } else if (Build.VERSION.SDK_INT < 19 && !result && !flag1) {
            return true;
        } else {
            return checkOverlayPermission(context);
        }
    }

    private static boolean checkOverlayPermission(Context context) {
        boolean isGranted = false;

        if (Build.VERSION.SDK_INT >= 23) {
            isGranted = Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 19) {
            isGranted = AppOpsChecker.checkOpAllowed(context, 24);
        } else {
            String bitBinary = Integer.toBinaryString(context.getApplicationInfo().flags);
            int charIndex = (bitBinary.length() - 4) - 24;
            if (charIndex >= 0) {
                isGranted = bitBinary.charAt(charIndex) == '1';
            }
        }

        return isGranted;
    }

    public static boolean checkProviderPermission(Context ctx) {
        if (ctx == null) throw new IllegalArgumentException(StringDecoder.decode(""));
        try {
            String pkgName = ctx.getPackageName();
            Uri uri = Uri.parse(StringDecoder.decode(""));

            String selection = StringDecoder.decode("");
            String[] selectionArgs = {pkgName};

            Cursor cursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, null);

            if (cursor != null) {
                cursor.getColumnNames();

                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    cursor.close();
                    return status == 0;
                }

                cursor.close();
            }

            return queryProviderStatus(ctx) == 0;

        } catch (Exception e) {

        }

        return queryProviderStatus(ctx) == 0;
    }

    private static int queryProviderStatus(Context ctx) {
        try {
            String pkgName = ctx.getPackageName();
            Uri uri = Uri.parse(StringDecoder.decode(""));

            String selection = StringDecoder.decode("");
            String[] selectionArgs = {pkgName};

            Cursor cursor = ctx.getContentResolver().query(uri, null, selection, selectionArgs, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    cursor.close();
                    return status;
                }

                cursor.close();
            }
        } catch (Exception e) {
        }

        return 1;
    }

}
