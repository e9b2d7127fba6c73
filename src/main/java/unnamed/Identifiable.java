/*
 * Declares a readiness check and a string key for implementing types.
 */
package unnamed;

/*
 * 通用的可标识对象接口
 */
public interface Identifiable {

    boolean isReady();

    String getKey();
}
