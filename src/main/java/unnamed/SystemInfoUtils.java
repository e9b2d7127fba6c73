package unnamed;

import android.content.Context;

import java.util.zip.CRC32;

import okhttp3.HttpUrl;

public final class SystemInfoUtils {

    private static final String LOG_PATH = "log";
    private static final String ID_PARAM = "id";
    private static final String SIGN_PARAM = "sign";

    private SystemInfoUtils() {
    }

    public static String formatWithChecksum(Context context, String value) {
        HttpUrl base = HttpUrl.parse(ReaderSettings.getInstance().getFontFamily());
        if (base == null) {
            return null;
        }
        CRC32 crc = new CRC32();
        byte[] bytes = (context.getPackageName() + value).getBytes();
        crc.update(bytes, 0, bytes.length);
        return base.newBuilder()
                .addPathSegment(LOG_PATH)
                .addQueryParameter(ID_PARAM, value)
                .addQueryParameter(SIGN_PARAM, Long.toHexString(crc.getValue()))
                .build()
                .toString();
    }
}
