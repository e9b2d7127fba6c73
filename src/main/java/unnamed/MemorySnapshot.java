package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

public class MemorySnapshot {

    private long totalMemory = -1;
    private long availMemory = -1;
    private long storageTotal = -1;
    private long storageAvailable = -1;
    private long sdTotal = -1;
    private long sdAvailable = -1;

    public static MemorySnapshot capture(Context context) {
        final MemorySnapshot memory = new MemorySnapshot();
        final ActivityManager am;
        if (DeviceUtils2.isSdkAtLeast16
                && (am = (ActivityManager) context.getSystemService(StringDecoder.decode(""))) != null) {
            final ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            memory.totalMemory = info.totalMem;
            memory.availMemory = info.availMem;
        } else {
            final long[] readMemoryInfo = MemoryStats.readSizeInfo();
            memory.totalMemory = readMemoryInfo[0];
            memory.availMemory = readMemoryInfo[1];
        }
        memory.storageTotal = MemoryStats.getTotalStorage();
        memory.storageAvailable = MemoryStats.getAvailableStorage();
        final long[] sd = DeviceUtils2.getStorageSpace(context);
        if (sd != null) {
            memory.sdAvailable = sd[0];
            memory.sdTotal = sd[1];
        }
        return memory;
    }

    public long getTotalMemory() {
        return this.totalMemory;
    }

    public long getAvailMemory() {
        return this.availMemory;
    }

    public long getStorageTotal() {
        return this.storageTotal;
    }

    public long getStorageAvailable() {
        return this.storageAvailable;
    }

    public long getSdTotal() {
        return this.sdAvailable;
    }

    public long getSdAvailable() {
        return this.sdTotal;
    }
}
