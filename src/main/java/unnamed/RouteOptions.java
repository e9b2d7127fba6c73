/*
 * Holds the route Mode enum, with two values, ROOT and STANDARD; the class has no instances.
 */
package unnamed;

public final class RouteOptions {

    private RouteOptions() {
    }

    public enum Mode {
        ROOT,
        STANDARD
    }
}
