/*
 * Static builders for OkHttp form-encoded request bodies, each adding its arguments under field
 * names decoded at call time. Fields go into the body in the order the builder adds them. The
 * builders that take only one string differ only in the field name they use. full is the general
 * builder, and ofDefaults calls it with only the required key.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public final class RequestParams {
    public static final RequestParams INSTANCE = new RequestParams();

    private RequestParams() {
    }

    public static final RequestBody of(String id) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), id);
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    public static final RequestBody ofDefaults(String key) {
        return RequestParams.full(key, null, null,
                null, null, null);
    }

    public static final RequestBody withName(String name) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), name);
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    /**
     * The key field is always present, and each later field is added only when its argument is
     * non-null. For example, full("k", null, null, 3, null, null) gives exactly two fields, the
     * key and then "3".
     */
    public static final RequestBody full(String key, String option, String value,
                                  Integer page, String platform, String xPlatform) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), key);
        if (option != null) {
            requestBuilder.add(StringDecoder.decode(""), option);
        }
        if (value != null) {
            requestBuilder.add(StringDecoder.decode(""), value);
        }
        if (page != null) {
            // The boxed page is unboxed and written as a decimal string, so 3 becomes "3".
            requestBuilder.add(StringDecoder.decode(""), String.valueOf(page.intValue()));
        }
        if (platform != null) {
            requestBuilder.add(StringDecoder.decode(""), platform);
        }
        if (xPlatform != null) {
            requestBuilder.add(StringDecoder.decode(""), xPlatform);
        }
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    public static final RequestBody withId(String id) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), id);
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    /**
     * The int arguments are turned into strings before adding. For example, withIdAndCount(42,
     * "v", 10) gives three fields in the order "42", "v", "10".
     */
    public static final RequestBody withIdAndCount(int bookId, String version,
                                            int chaptersCount) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), String.valueOf(bookId))
                .add(StringDecoder.decode(""), version)
                .add(StringDecoder.decode(""), String.valueOf(chaptersCount));
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    /**
     * Both arguments become field values under two fixed decoded names, not a name and a value.
     */
    public static final RequestBody pair(String k, String v) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), k)
                .add(StringDecoder.decode(""), v);
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }

    public static final RequestBody withKey(String key) {
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add(StringDecoder.decode(""), key);
        FormBody requestBody = requestBuilder.build();
        return (RequestBody) requestBody;
    }
}
