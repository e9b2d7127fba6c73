package unnamed;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Method;

public final class AppOpsChecker {

    public static final AppOpsChecker INSTANCE = new AppOpsChecker();

    private AppOpsChecker() {
    }

    public final boolean isFloatingPermissionGranted(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        return RomPermissionUtils.isManufacturerMatchIgnoreCase() ?
                RomPermissionUtils.checkProviderPermission(context) :
                ((Build.VERSION.SDK_INT >= 23) ? RomPermissionUtils.checkFloatPermission(context) :
                        ((Build.VERSION.SDK_INT >= 19) ? checkOpAllowed(context, 24) : true));
    }

    public static final boolean checkOpAllowed(Context context, int ops) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));

        Method checkOpMethod = ReflectUtils.findMethod(AppOpsManager.class, StringDecoder.decode(""),
                new Class[]{int.class, int.class, String.class});
        if (checkOpMethod != null) {
            try {

                CharSequence packageName = (CharSequence) context.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {

                    Object appOpsService = context.getSystemService(StringDecoder.decode(""));
                    if (appOpsService == null) {
                        throw new TypeCastException(StringDecoder.decode(""));
                    } else {

                        Object result = ReflectUtils.invokeMethod((AppOpsManager) appOpsService,
                                checkOpMethod, ops, Binder.getCallingUid(), context.getPackageName());
                        if (result == null) {
                            throw new TypeCastException(StringDecoder.decode(""));
                        } else {

                            int mode = (Integer) result;
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                return true;
                            } else {
                                return mode == AppOpsManager.MODE_DEFAULT && Build.VERSION.SDK_INT > 22;
                            }

                        }

                    }

                } else {
                    return false;
                }

            } catch (Exception e) {
            }
            return false;

        } else {
            return false;
        }

    }

}
