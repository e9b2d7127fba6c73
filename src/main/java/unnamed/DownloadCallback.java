package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 文件下载回调实现
 */
public class DownloadCallback implements Callback {

    private static OkHttpClient client;

    private final String cacheKey;
    private final File targetFile;

    private final CacheListener listener;

    private DownloadCallback(String cacheKey, File targetFile, CacheListener listener) {
        this.cacheKey = cacheKey;
        this.targetFile = targetFile;
        this.listener = listener;
    }

    /**
     * 下载源文件，保存到指定路径
     */
    public static void download(Context context, String url, File targetFile, CacheListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();

        createClient().newCall(request)
                .enqueue(new DownloadCallback(url, targetFile, listener));
    }

    private static OkHttpClient createClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .followRedirects(true)
                    .build();
        }
        return client;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 仅处理成功的响应
        if (response.isSuccessful()) {
            // 写文件
            File tempFile = File.createTempFile(targetFile.getName(), StringDecoder.decode(""), targetFile.getParentFile());

            int maxLength = 0;
            if (listener != null) {
                maxLength = listener.getMaxBytes();
            }

            ResponseBody body = response.body();

            BufferedSink sink = Okio.buffer(Okio.sink(tempFile));

            if (maxLength > 0) {
                // 指定最大字节数
                sink.write(body.source(), maxLength);
            } else {
                sink.writeAll(body.source());
            }
            sink.close();
            response.close();

            if (maxLength > 0 && maxLength != tempFile.length()) {
                tempFile.delete();
                return;
            }

            // 校验完整性
            if (listener != null && listener.isValid(cacheKey, tempFile)) {
                targetFile.delete();
                tempFile.renameTo(targetFile);

                listener.onSaved(cacheKey, targetFile);
            }
            tempFile.delete();
        }
    }

    public interface CacheListener {

        /**
         * 校验文件完整性
         *
         * @return true 校验通过；false 校验不通过
         */
        boolean isValid(String cacheKey, File file);

        /**
         * 校验通过后，文件已保存到目标路径
         */
        void onSaved(String cacheKey, File file);

        /**
         * 最大字节，如果不设置或者设置为 0，则不限制
         */
        int getMaxBytes();
    }

}
