package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.IOException;

public class RetrofitHolder {

    private static RetrofitHolder instance;

    private static final String apiKey = StringDecoder.decode("");

    private HttpClient okHttpClient;
    private Retrofit retrofit;

    private RetrofitHolder() {
        okHttpClient = new HttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public HttpResponse intercept(Chain chain) throws IOException {
                        HttpRequest.Builder builder = chain.request().newBuilder()
                                .tag(StringDecoder.decode(""));
                        return chain.proceed(builder.build());
                    }
                })
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactory.create())
                .baseUrl(ReaderSettings.getInstance().getFontFamily())
                .build();
    }

    public static RetrofitHolder getInstance() {
        if (instance == null) {
            synchronized (RetrofitHolder.class) {
                if (instance == null) {
                    instance = new RetrofitHolder();
                }
            }
        }

        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

}
