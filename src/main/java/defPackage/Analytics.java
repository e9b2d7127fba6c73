/*
 * Reads configuration values through ServiceFacade.getConfig from one shared instance. The number
 * getters pass their default in as text and fall back to it when the returned text does not parse.
 */
package defPackage;

import unnamed.ServiceFacade;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public final String getString(String key, String defaultValue) {
        return ServiceFacade.getConfig(key, defaultValue);
    }

    /**
     * If the stored text is "abc" and the default is 30, parsing throws and 30 comes back.
     */
    public final long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
