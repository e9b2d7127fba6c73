/*
 * Contract for application setup, event logging, package checks and context attachment.
 */
package unnamed;

import android.content.Context;

public interface AppHook {

    void init();


    void logEvent(String event);

    void checkPackage(String packageString);

    void attachContext(Context context);


}
