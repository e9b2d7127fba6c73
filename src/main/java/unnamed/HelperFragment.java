/*
 * Passes the arguments and analytics handler straight to the inherited showPromptIfNeeded.
 */
package unnamed;

import android.os.Bundle;

public class HelperFragment extends ReviewPrompter {
    public void setupFragment(Bundle args, AnalyticsHandler analyticsHandler) {
        showPromptIfNeeded(args, analyticsHandler);
    }
}
