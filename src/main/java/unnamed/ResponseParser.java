/*
 * Base for turning an OkHttp Response into an ApiResult. The request config is set before parsing
 * so subclasses can read it through getRequest.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public abstract class ResponseParser<T> {

    private RequestConfig request;

    public void setRequest(RequestConfig request) {
        this.request = request;
    }

    protected final RequestConfig getRequest() {
        return this.request;
    }

    /**
     * Implementations may throw IOException while reading the response body.
     */
    public abstract ApiResult<T> parse(Response response) throws IOException;
}
