package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.ByteBuffer;

public class TokenCache {
    private final static String PREF_KEY =
            SwapNibbles.swapNibblesToString(new byte[]{});
    private final static String PREFIX_TRUSTED =
            SwapNibbles.swapNibblesToString(new byte[]{});
    private final static String PREFIX_DEFAULT =
            SwapNibbles.swapNibblesToString(new byte[]{});

    private long fetchedAt = 0;
    private String cachedToken = null;
    private byte[] cachedBytes = null;

    private void refresh() {
        String token = null;
        ByteBuffer buffer = VersionedAssetReader
                .readBuffer(AppInfo3.getContext(), PREF_KEY);
        String bytes = null;
        TokenRecord record = null;
        if (buffer != null) {
            record = TokenRecord.parse(buffer);
            if (record != null) {
                token = record.getToken();
                bytes = record.getEncoded();
            }
        }
        ServiceConfig config = ConfigManager.getInstance().getConfig();
        if (TextUtils.isEmpty(token)) {
            String id = config.getToken2();
            if (!TextUtils.isEmpty(id)) {
                token = id + config.getDeviceId();
            } else {
                if (AppInfo3.isDebuggable()) {
                    token = PREFIX_TRUSTED + config.getDeviceId();
                } else {
                    token = PREFIX_DEFAULT + config.getDeviceId();
                }
            }
        }
        if (TextUtils.isEmpty(bytes)) {
            bytes = config.getSecret();
            if (TextUtils.isEmpty(bytes)) {
                bytes = com.dorvavik.reader.app.StringDecoder.decode("");
            }
        }
        cachedToken = token;
        cachedBytes = Base64.decode(bytes, Base64.NO_WRAP);
        fetchedAt = System.currentTimeMillis();
    }

    public String getToken() {
        long delta = System.currentTimeMillis() - fetchedAt;
        String token = "";
        if (delta >= 0 && delta <= 15000) {
            token = cachedToken;
        }

        if (TextUtils.isEmpty(token)) {
            refresh();
            token = cachedToken;
        }

        return token;
    }

    public byte[] getTokenBytes() {
        long delta = System.currentTimeMillis() - fetchedAt;
        byte[] bytes = null;
        if (delta >= 0 && delta <= 15000) {
            bytes = cachedBytes;
        }

        if (bytes == null) {
            refresh();
            bytes = cachedBytes;
        }

        return bytes;
    }
}
