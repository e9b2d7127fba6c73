/*
 * Declares access to a Config that supplies the Application, process name, version, token,
 * signature and version code.
 */
package unnamed;

import android.app.Application;

public interface AppProvider {
    Config getConfig();

    interface Config {
        Application getApplication();

        String getProcessName();

        String getVersion();

        String getToken();

        String getSignature();

        int getVersionCode();
    }
}
