/*
 * Adds the heap in use and the heap limit, each formatted with a unit suffix, to the crash report.
 * For an OutOfMemoryError it also writes an hprof heap dump into the report's file store when the
 * data partition has room. isKey tests whether a key equals one decoded name.
 */
package unnamed;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.IOException;

import com.dorvavik.reader.app.StringDecoder;

public class MemoryInfoCollector extends CrashHandler2 {

    public static boolean isKey(String key){
        return StringDecoder.decode("").equals(key);
    }

    /**
     * Divides by 1024 at most twice, truncating each time, and appends the matching decoded
     * suffix. For example, 5,000,000 becomes 4882 and then 4 with the second suffix; values under
     * 1024 get no suffix.
     */
    private static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = StringDecoder.decode("");
            size /= 1024;
            if (size >= 1024) {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    private static long availableStorage() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());

        long result;
        // Below API 18 only the int getters exist, so both values are widened to long before
        // multiplying to keep the product from overflowing int on large partitions.
        if (Build.VERSION.SDK_INT < 18) {
            result = ((long) stats.getBlockSize() * (long) stats.getAvailableBlocks());
        } else {
            result = stats.getBlockSizeLong() * stats.getAvailableBlocksLong();
        }
        return result;
    }

    @Override
    public void collect(CrashReport report, Thread uncaughtThread, Throwable exception) {
        Runtime runtime = Runtime.getRuntime();

        long usedMem = runtime.totalMemory() - runtime.freeMemory();
        long maxMem = runtime.maxMemory();

        report.getEditor().put(StringDecoder.decode(""), this.formatSize(usedMem));
        report.getEditor().put(StringDecoder.decode(""), this.formatSize(maxMem));

        try {
            long availableStorage = availableStorage();
            // a heap dump is only written on OutOfMemoryError when storage has room for it
            boolean isOOM = exception instanceof OutOfMemoryError && availableStorage > usedMem + 0x6400000; // 100MB;
            if (isOOM) {
                // If dumpHprofData throws IOException, setPolicy is skipped because it runs after
                // the dump.
                Debug.dumpHprofData(report.getFileStore().fileFor(StringDecoder.decode("")).getAbsolutePath());
                report.setPolicy(StringDecoder.decode(""), CrashReport.Action.HEAP_DUMP);
            }
        } catch (IOException ignore) {
        }
    }
}
