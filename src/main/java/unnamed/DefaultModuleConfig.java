/*
 * Default module settings: every ModuleType except UNSUPPORTED, no extra modules, the signature
 * used unchanged as the sign key, debug mode from BuildConfig, and test mode off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DefaultModuleConfig implements ModuleConfig {

    @Override
    public List<ModuleType> getModuleTypes() {
        // Copied into an ArrayList because the list from Arrays.asList cannot remove an element;
        // callers also get a list they can change.
        List<ModuleType> types = new ArrayList<>(Arrays.asList(ModuleType.values()));
        types.remove(ModuleType.UNSUPPORTED);
        return types;
    }

    @Override
    public List<CrashHandler2> getExtraModules() {
        return Collections.emptyList();
    }

    @Override
    public String getSignKey(String signature) {
        return signature;
    }

    @Override
    public boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }
}
