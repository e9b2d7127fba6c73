/*
 * An OkHttp request body whose content length and media type come from abstract getters;
 * subclasses implement those getters and also supply a URL and a path.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseRequestBody extends RequestBody {

    public abstract long getContentLength();

    public abstract MediaType getMediaType();

    public abstract String getUrl();

    public abstract String getPath();

    @Override
    public long contentLength() {
        return getContentLength();
    }

    @Override
    public MediaType contentType() {
        return getMediaType();
    }
}
