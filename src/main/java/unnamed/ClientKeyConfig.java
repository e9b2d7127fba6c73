/*
 * Abstract source of an app id and its secret, which subclasses supply.
 */
package unnamed;

public abstract class ClientKeyConfig {
    public abstract String getAppId();

    public abstract String getAppSecret();
}
