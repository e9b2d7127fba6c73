/*
 * Receives either the wrapped result or the exception of an API call.
 */
package unnamed;

public interface ApiCallback<T> {
    void onSuccess(ApiResult<T> result);

    void onFailure(Exception e);
}
