/*
 * Read-only access to application metadata, debug and test flags, and the list of crash modules
 * assembled for the app.
 */
package unnamed;

import android.app.Application;

import java.util.List;

public interface AppInfo extends AppInfoReporter.AppInfoSource {
    @Override
    String getProcessName();

    Application getApplication();

    String getAppName();

    String getPackageName2();

    String getSignKey();

    int getVersionCode();

    boolean isDebugMode();

    boolean isTestMode();

    List<CrashHandler2> getModules();
}
