/*
 * Reports internal and external storage space to a crash report. collect fills four editor entries
 * by calling the four size helpers in turn, and each helper reads a StatFs for its storage root
 * and turns blocks times block size into a string through formatSize. The external helpers first
 * check the external storage state and give null when it does not match the decoded state string.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.CrashReport.CacheEditor;

import java.io.File;

public class StorageReporter extends CrashHandler2
{
    /**
     * Adds information about the storage to the crash report
     *
     * @param report       The crash report being assembled
     * @param killerThread The thread that crashed
     * @param e            The exception to be reported
     */
    @Override
    public void collect(CrashReport report, Thread killerThread, Throwable e)
    {
        // The order is internal available, internal total, external available, then external
        // total, and each value is computed when its line runs.
        CacheEditor editor = report.getEditor();
        editor.put(StringDecoder.decode(""), getInternalAvailableSpace());
        editor.put(StringDecoder.decode(""), getInternalTotalSpace());
        editor.put(StringDecoder.decode(""), getExternalAvailableSpace());
        editor.put(StringDecoder.decode(""), getExternalTotalSpace());
    }

    /**
     * Both external helpers call this before touching the external storage directory, so that
     * directory is only read in the matching state.
     */
    private static boolean externalStorageStateMatches()
    {
        String state = Environment.getExternalStorageState();
        return state.equals(StringDecoder.decode(""));
    }

    private static String getInternalAvailableSpace()
    {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The long getters exist only from API level 18, so older devices use the int getters,
        // which are widened to long here.
        long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
        long availableBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks();
        // The product is taken in long, so large volumes do not overflow int.
        return formatSize(availableBlocks * blockSize);
    }

    private static String getInternalTotalSpace()
    {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
        long totalBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getBlockCountLong() : stat.getBlockCount();
        return formatSize(totalBlocks * blockSize);
    }

    private static String getExternalAvailableSpace()
    {
        if (externalStorageStateMatches())
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
            long availableBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks();
            return formatSize(availableBlocks * blockSize);
        }
        else
        {
            // A null here goes straight into the editor as the external available value.
            return null;
        }
    }

    private static String getExternalTotalSpace()
    {
        if (externalStorageStateMatches())
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : stat.getBlockSize();
            long totalBlocks = Build.VERSION.SDK_INT >= 18 ? stat.getBlockCountLong() : stat.getBlockCount();
            return formatSize(totalBlocks * blockSize);
        }
        else
        {
            return null;
        }
    }

    /**
     * Divides by 1024 at most twice with integer truncation, keeping the suffix for the last step
     * taken; for example, 5000000 becomes 4882 and then 4 with the second suffix, while 512 stays
     * as "512".
     */
    private static String formatSize(long size)
    {
        String suffix = null;

        if (size >= 1024)
        {
            suffix = StringDecoder.decode("");
            size /= 1024;
            if (size >= 1024)
            {
                suffix = StringDecoder.decode("");
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // With no division the number is returned bare, with no suffix.
        if (suffix != null)
        {
            resultBuffer.append(suffix);
        }
        return resultBuffer.toString();
    }
}
