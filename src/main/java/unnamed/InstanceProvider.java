/*
 * Returns instances by class, either plainly, shaped by an SdkConfig, or as a singleton.
 */
package unnamed;

public interface InstanceProvider {
    <T> T get(Class<? extends T> type);

    <T> T getWithConfig(Class<? extends T> type, SdkConfig config);

    <T> T getSingleton(Class<? extends T> type);
}
