/*
 * Lazily loads a small table asset into a singleton holding limit, mode, selector and timestamp,
 * and clamps out-of-range values. The asset is read through VersionedAssetReader and parsed by
 * MetaTable, and its version becomes the timestamp. Only limit and timestamp are exposed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.nio.ByteBuffer;

public class ConfigCache {
    private static ConfigCache instance;
    private static final String configFileName;

    private int limit;
    private int mode;
    private String selector;
    private long timestamp;

    static {
        byte[] data = new byte[]{};
        configFileName = SwapNibbles.swapNibblesToString(data);
    }

    private ConfigCache(Context context) {
        ByteBuffer buffer = VersionedAssetReader.readBuffer(context, configFileName);

        int intVal = 0;
        String str = null;
        // Defaults when the asset is missing: limit 10, mode 0, timestamp 0.
        int limitVal = 10;
        long timestampVal = 0L;

        if (buffer != null) {
            MetaTable table = MetaTable.parse(buffer);
            intVal = table.getCount();
            limitVal = table.getSize();
            str = table.getName();
            // The timestamp is the asset's version from the reader, not a value from the table
            // itself.
            timestampVal = VersionedAssetReader.getVersion(context, configFileName);
        }

        this.mode = intVal;
        this.selector = TextUtils.isEmpty(str) ? StringDecoder.decode("") : str;
        this.limit = limitVal;
        this.timestamp = timestampVal;

        // Keeps limit within 0..20; for example, 25 or -1 becomes 10, while 0 and 20 stay as they
        // are.
        if (this.limit < 0 || this.limit > 20) {
            this.limit = 10;
        }

        // mode may only be 0 or 1; any other value resets it to 0.
        if (this.mode < 0 || this.mode > 1) {
            this.mode = 0;
        }
    }

    private static ConfigCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    instance = new ConfigCache(context);
                }
            }
        }
        return instance;
    }

    public static int getLimit(Context context) {
        return getInstance(context).limit;
    }

    public static long getTimestamp(Context context) {
        return getInstance(context).timestamp;
    }
}
