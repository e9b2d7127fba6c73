/*
 * Supplies ConfigProvider's values. Keyed long, int and string reads go to Analytics.INSTANCE with
 * the caller's default, and device fields come from static AppInfo3 getters. The version and debug
 * flag are fixed.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description 取值storage
 **/
public final class PreferenceStore extends ConfigProvider {
    @Override
    public long getLong(String str, long j) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        return defPackage.Analytics.INSTANCE.getLong(str, j);
    }

    @Override
    public int getInt(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        return defPackage.Analytics.INSTANCE.getInt(str, i);
    }

    @Override
    public String getString(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        // Both key and default must be non-null; otherwise the intrinsic throws before the lookup
        // runs.
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        return defPackage.Analytics.INSTANCE.getString(str, str2);
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getDeviceId() {
        String deviceKey = AppInfo3.getDeviceKey();
        // Throws if AppInfo3 returns null; getDeviceBrand has no such check and passes the channel
        // value through as is.
        Intrinsics.checkExpressionValueIsNotNull(deviceKey, StringDecoder.decode(""));
        return deviceKey;
    }

    @Override
    public String getDeviceModel() {
        // The model reported here is whatever AppInfo3.getVersionName2 returns.
        String versionName2 = AppInfo3.getVersionName2();
        Intrinsics.checkExpressionValueIsNotNull(versionName2, StringDecoder.decode(""));
        return versionName2;
    }

    @Override
    public String getDeviceBrand() {
        return AppInfo3.getChannel2();
    }

    @Override
    public int getVersion() {
        // Always 1, and isDebug always returns false, regardless of BuildConfig.DEBUG.
        return 1;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
