package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A24;
import org.A17;

public class CacheUtils {
    private static Field contextField;
    private static boolean debugEnabled = false;
    private static CRC32 crc = new CRC32();
    private static Field handlerField;
    private static Field sessionsField;

    // Clears the platform session map via reflection and installs a custom session cache.
    public static void fixSocketFactory(SSLSocketFactory socketFactory) {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                if (sessionsField == null) {
                    sessionsField = socketFactory.getClass().getDeclaredField(SwapNibbles.swapNibblesToString(new byte[0]));
                    sessionsField.setAccessible(true);
                }
                Object sessionContext = sessionsField.get(socketFactory);
                if (contextField == null) {
                    contextField = sessionContext.getClass().getDeclaredField(SwapNibbles.swapNibblesToString(new byte[0]));
                    contextField.setAccessible(true);
                }
                Object sslContext = contextField.get(sessionContext);
                Field sessionsField2 = sslContext.getClass().getDeclaredField(StringDecoder.decode(""));
                sessionsField2.setAccessible(true);
                ((Map) sessionsField2.get(sslContext)).clear();
                if (handlerField == null) {
                    handlerField = sslContext.getClass().getDeclaredField(SwapNibbles.swapNibblesToString(new byte[0]));
                    handlerField.setAccessible(true);
                }
                Object handler = handlerField.get(sslContext);
                if (Build.VERSION.SDK_INT < 19) {
                    if (!(handler instanceof A17)) {
                        handlerField.set(sslContext, new A17());
                    } else {
                        return;
                    }
                } else if (!(handler instanceof A24)) {
                    handlerField.set(sslContext, new A24());
                } else {
                    return;
                }
                handlerField.get(sslContext);
            } catch (Exception e) {
                // unsupported platform implementation; leave it unchanged
            }
        }
    }

    static File cacheFile(String name) {
        if (name == null) {
            return null;
        }
        File dir = cacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    static File cacheDir() {
        return new File(AppInfo3.getContext().getFilesDir(), StringDecoder.decode(""));
    }

    static boolean isDisabled() {
        return StringDecoder.decode("").equals(AppInfo3.getConfig(StringDecoder.decode(""), StringDecoder.decode("")));
    }

    static int getMaxEntries() {
        try {
            return Math.max(1, Math.min(10, Integer.parseInt(AppInfo3.getConfig(StringDecoder.decode(""), String.valueOf(10)))));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    static synchronized long checksum(byte[] data) {
        crc.reset();
        crc.update(data);
        return crc.getValue();
    }

    public static boolean hasOverride() {
        String hostName = AppInfo3.getConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        return !TextUtils.isEmpty(hostName) && !StringDecoder.decode("").equals(hostName);
    }

    static void logUsage(String str) {
        if (debugEnabled || RolloutBucket.isInPercentRange(AppInfo3.getContext(), 50)) {
            AppInfo3.setUserKey(str);
        }
    }

    static int getLimit() {
        return 50;
    }
}
