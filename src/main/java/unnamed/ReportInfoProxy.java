/*
 * Wraps a DeviceInfo implementation loaded by class name and passes most calls straight to it. The
 * constructor reads the channel and version code once; the getters refill them when empty or not
 * positive, the version code from AppInfo4 rather than from the delegate. getVersionName reads the
 * package manager directly.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;

import java.util.List;

public class ReportInfoProxy implements DeviceInfo {
    private final DeviceInfo delegate;
    private String cachedName;
    private int cachedCode;

    /**
     * The named class needs an accessible no-arg constructor and must implement DeviceInfo, or
     * construction fails with one of the declared exceptions or a ClassCastException.
     */
    public ReportInfoProxy(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        delegate = (DeviceInfo) Class.forName(className).newInstance();
        cachedName = delegate.getChannel();
        cachedCode = delegate.getVersionCode();
    }

    @Override
    public int getChannelType() {
        return delegate.getChannelType();
    }

    @Override
    public List<String> getAbis() {
        return delegate.getAbis();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public String getImei() {
        return delegate.getImei();
    }

    @Override
    public boolean isEmulator() {
        return delegate.isEmulator();
    }

    @Override
    public boolean isDebugBuild() {
        return delegate.isDebugBuild();
    }

    @Override
    public int getVersionCode() {
        // A version code of 0 or less is looked up from the app's package, and it keeps being
        // looked up on every call while it stays at or below 0.
        if (cachedCode <= 0) {
            cachedCode = AppInfo4.getVersionCode(AppServiceClient.getContext());
        }
        return cachedCode;
    }

    /**
     * Queries the package manager on each call; returns null when the app's own package isn't
     * found.
     */
    public String getVersionName() {
        Context context = AppServiceClient.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getChannel() {
        // Asks the delegate again when the cached value is empty, logs an error if it is still
        // empty, and returns it anyway.
        if (TextUtils.isEmpty(cachedName)) {
            cachedName = delegate.getChannel();
        }
        if (TextUtils.isEmpty(cachedName)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return cachedName;
    }

    @Override
    public String getAppName() {
        return delegate.getAppName();
    }

    @Override
    public String getSdkVersion() {
        return delegate.getSdkVersion();
    }

    @Override
    public String getRegion() {
        return delegate.getRegion();
    }

    @Override
    public String getSuffix() {
        return delegate.getSuffix();
    }

    @Override
    public String getSerial() {
        return delegate.getSerial();
    }

    @Override
    public String toString() {
        return "";
    }
}
