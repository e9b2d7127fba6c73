package unnamed;

import android.os.Environment;
import android.os.StatFs;

public final class StorageInfo {

    private StorageInfo() {
    }

    public static long getTotalBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getFreeBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    public static long getTotal() {
        return getTotalBytes();
    }
}
