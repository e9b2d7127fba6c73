package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkRegistry {

    private static final String ENTRY_CLASS = "Entry";
    private static final List<Object> configs = new CopyOnWriteArrayList<>();
    private static final Map<String, InstanceProvider> providers = new HashMap<>();

    private SdkRegistry() {
    }

    public static void register(Object config) {
        if (config != null) {
            configs.add(0, config);
        }
    }

    public static <T> T get(Class<T> type) {
        for (Object config : configs) {
            if (type.isInstance(config)) {
                return type.cast(config);
            }
        }
        InstanceProvider provider = findProvider(type);
        return provider != null ? provider.<T>get(type) : null;
    }

    public static <T> T get(Class<T> type, SdkConfig config) {
        InstanceProvider provider = findProvider(type);
        return provider != null ? provider.<T>getWithConfig(type, config) : null;
    }

    private static synchronized InstanceProvider findProvider(Class<?> type) {
        Package pkg = type.getPackage();
        String packageName = pkg != null ? pkg.getName() : "";
        if (providers.containsKey(packageName)) {
            return providers.get(packageName);
        }
        InstanceProvider provider = null;
        try {
            Class<?> entry = Class.forName(packageName.isEmpty() ? ENTRY_CLASS : packageName + '.' + ENTRY_CLASS);
            if (InstanceProvider.class.isAssignableFrom(entry)) {
                provider = (InstanceProvider) entry.newInstance();
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            provider = null;
        }
        providers.put(packageName, provider);
        return provider;
    }
}
