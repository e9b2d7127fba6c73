package unnamed;

import android.util.Base64;

import com.dorvavik.reader.app.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;
import okio.BufferedSink;

import org.zenlatec.analytics.data.LogData;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompressedLogBody extends BaseRequestBody {
    private final byte XOR_KEY = Byte.MAX_VALUE;
    private DeviceInfo config;
    private byte[] compressedData = new byte[0];
    private int batchIndex;
    private String source;
    private String sessionId;

    public CompressedLogBody(List<LogData> logs, String source, String sessionId, int batchIndex, DeviceInfo config) {
        try {
            this.sessionId = source;
            this.config = config;
            this.batchIndex = batchIndex;
            this.source = sessionId;
            compressedData = compressLogs(logs);
        } catch (IOException ignored) {
        }
    }

    private byte[] compressLogs(List<LogData> data) throws IOException {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final DeflaterOutputStream out = new DeflaterOutputStream(new XorOutputStream(stream, XOR_KEY), new Deflater(9, true));
        final JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), AppInfo3.getVersionName2());
            json.put(StringDecoder.decode(""), AppInfo3.getChannel2());
            json.put(StringDecoder.decode(""), NetworkUtils.getAndroidId(AppInfo3.getAppContext()));
            json.put(StringDecoder.decode(""), AppInfo3.getAppContext().getPackageName());
            json.put(StringDecoder.decode(""), source);
            json.put(StringDecoder.decode(""), AppInfo3.getVersionCode());
            json.put(StringDecoder.decode(""), NetworkUtils.getChannelId(AppInfo3.getAppContext()));
            json.put(StringDecoder.decode(""), batchIndex + 1);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), AppInfo3.getChannel());
            final JSONArray array = new JSONArray();
            for (int i = 0; i < data.size(); i++) {
                final String content = new String(DeflateUtil.inflate(Base64.decode(data.get(i).getData(), 2)), StringDecoder.decode(""));
                array.put(content);
            }
            json.put(StringDecoder.decode(""), array);
        } catch (JSONException ignored) {
        }
        out.write(json.toString().getBytes());
        out.flush();
        out.finish();
        return stream.toByteArray();
    }

    @Override
    public long getContentLength() {
        return this.compressedData.length;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.parse(StringDecoder.decode(""));
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.compressedData);
        sink.flush();
    }

    @Override
    public String getUrl() {
        return SystemInfoUtils.formatWithChecksum(AppInfo3.getAppContext(), this.config.getRegion() + this.sessionId);
    }

    @Override
    public String getPath() {
        return StringDecoder.decode("");
    }
}
