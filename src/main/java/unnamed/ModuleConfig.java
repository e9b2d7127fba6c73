/*
 * Supplies module types, extra crash handlers, signing keys, and debug and test switches.
 */
package unnamed;

import java.util.List;

public interface ModuleConfig {
    List<ModuleType> getModuleTypes();

    List<CrashHandler2> getExtraModules();

    String getSignKey(String signature);

    boolean isDebugMode();

    boolean isTestMode();
}
