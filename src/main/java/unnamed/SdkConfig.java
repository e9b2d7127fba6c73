package unnamed;

import android.app.Application;

public final class SdkConfig {
    private final Application application;
    private final int versionCode;
    private final String versionName;
    private final boolean debuggable;
    private final String packageName;
    private final String channel;
    private final int iconResId;
    private final int appNameResId;

    public SdkConfig(Application application, int versionCode, String versionName, boolean debuggable,
                     String packageName, String channel, int iconResId, int appNameResId) {
        this.application = application;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.debuggable = debuggable;
        this.packageName = packageName;
        this.channel = channel;
        this.iconResId = iconResId;
        this.appNameResId = appNameResId;
    }

    public Application getApplication() {
        return this.application;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean isDebuggable() {
        return this.debuggable;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public int getAppNameResId() {
        return this.appNameResId;
    }
}
