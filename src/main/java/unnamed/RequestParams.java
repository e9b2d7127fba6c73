package unnamed;

public final class RequestParams {
    public static final RequestParams INSTANCE = new RequestParams();

    private RequestParams() {
    }

    public static final asu of(String id) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), id);
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu ofDefaults(String key) {
        return RequestParams.full(key, null, null,
                null, null, null);
    }

    public static final asu withName(String name) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), name);
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu full(String key, String option, String value,
                                  Integer page, String platform, String xPlatform) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), key);
        if (option != null) {
            requestBuilder.a(com.dorvavik.reader.app.c.a(""), option);
        }
        if (value != null) {
            requestBuilder.a(com.dorvavik.reader.app.c.a(""), value);
        }
        if (page != null) {
            requestBuilder.a(com.dorvavik.reader.app.c.a(""), String.valueOf(page.intValue()));
        }
        if (platform != null) {
            requestBuilder.a(com.dorvavik.reader.app.c.a(""), platform);
        }
        if (xPlatform != null) {
            requestBuilder.a(com.dorvavik.reader.app.c.a(""), xPlatform);
        }
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu withId(String id) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), id);
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu withIdAndCount(int bookId, String version,
                                            int chaptersCount) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), String.valueOf(bookId))
                .a(com.dorvavik.reader.app.c.a(""), version)
                .a(com.dorvavik.reader.app.c.a(""), String.valueOf(chaptersCount));
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu pair(String k, String v) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), k)
                .a(com.dorvavik.reader.app.c.a(""), v);
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }

    public static final asu withKey(String key) {
        asj.a requestBuilder = new asj.a()
                .a(com.dorvavik.reader.app.c.a(""), key);
        asj requestBody = requestBuilder.a();
        return (asu) requestBody;
    }
}
