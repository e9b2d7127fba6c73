/*
 * Carries one request outcome: a code (0 for success; ApiRequest uses -1 for exceptions and -2 for
 * error statuses), the HTTP status, an optional error and a parsed body.
 */
package unnamed;

public class ApiResult<T> {

    public int code;

    public int httpCode;
    public Throwable error;

    public T body;

    public ApiResult(int code) {
        this.code = code;
        this.httpCode = 200;
    }

    public ApiResult(int code, int httpCode, Throwable error) {
        this.code = code;
        this.httpCode = httpCode;
        this.error = error;
    }

    public ApiResult(T body) {
        this.code = 0;
        this.httpCode = 200;
        this.body = body;
    }

    public ApiResult(int code, int httpCode) {
        this(code, httpCode, null);
    }

    @Override
    public String toString() {
        return "";
    }
}
