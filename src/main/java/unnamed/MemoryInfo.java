/*
 * Reports total and available device RAM in whole megabytes, querying ActivityManager again on
 * each call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfo {
    private static final long MB = 1024L * 1024L;

    private MemoryInfo() {
    }

    private static ActivityManager.MemoryInfo read() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        Context context = AppContextHolder.getContext();
        // With no context or no service the MemoryInfo stays unfilled, so both getters return 0.
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public static long getTotalMemoryMb() {
        // Integer division rounds down: 1,610,612,735 bytes gives 1535 MB.
        return read().totalMem / MB;
    }

    public static long getAvailableMemoryMb() {
        return read().availMem / MB;
    }
}
