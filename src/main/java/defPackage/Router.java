/*
 * Each router owns one Registry mapping paths to handlers. register and find synchronize on that
 * registry, and registering a path again replaces its earlier handler.
 */
package defPackage;

import java.util.HashMap;
import java.util.Map;

// the route table: path -> handler
public final class Router {
    private final Registry registry = new Registry();

    public final Registry getRegistry() {
        return this.registry;
    }

    public static final class Registry {
        private final Map<String, RouteHandler> handlers = new HashMap<>();

        public final synchronized void register(String path, RouteHandler handler) {
            this.handlers.put(path, handler);
        }

        final synchronized RouteHandler find(String path) {
            return this.handlers.get(path);
        }
    }
}
