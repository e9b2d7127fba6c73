/*
 * Finds and deletes app cache files and directories under the internal files folder, the external
 * files folder and private app directories. clearExpiredCache reads a cutoff timestamp from
 * PrefsHelper and either deletes two directories whole or deletes only entries whose name-encoded
 * time is older. clearStaleFiles deletes files from CrashFileManager's list by modification age,
 * and clearAllCaches deletes several directories outright. Every deletion goes through
 * IoUtils.delete and swallows IOException, so a failed delete leaves the file and processing
 * continues. The getter methods build paths and create missing directories as a side effect.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CacheCleaner {

    /**
     * 删除列表中所有超过 10 分钟未修改的文件。
     * 删除失败时忽略异常。
     */
    static void clearStaleFiles(Context context) {
        // CrashFileManager decides which files are candidates; an empty list makes the method do
        // nothing.
        List<File> files = CrashFileManager.listOtherFiles(context);

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        long now = System.currentTimeMillis();
        for (File file : files) {
            long lastModified = file.lastModified();
            // Age in milliseconds; a missing or unreadable file reports lastModified 0, so it
            // counts as very old and is deleted.
            final long asHoursAgo = now - lastModified;
            // The threshold is 600,000 ms and the test is strictly greater, so a file modified
            // exactly 10 minutes ago is kept.
            final boolean moreThan10Minutes = asHoursAgo > TimeUnit.MINUTES.toMillis(10);
            if (moreThan10Minutes) {
                try {
                    IoUtils.delete(file);
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 按记录的时间戳清理缓存。
     * 时间戳无效时不做任何处理；时间戳晚于当前时间时删除两个目录本身；
     * 否则删除文件名中时间早于该时间戳的文件（第二个目录的文件名时间以秒计）。
     */
    public static void clearExpiredCache(Context context) {
        long ts = PrefsHelper.getTimestamp(context);
        // Zero is the default PrefsHelper.getTimestamp returns when nothing was stored, so no
        // cleanup happens until a positive timestamp is saved.
        if (ts <= 0) {
            return;
        }
        File tmpDataDir = new File(context.getFilesDir(), StringDecoder.decode(""));

        String fontDirName = StringDecoder.decode("");
        int ansFontDirMode = Context.MODE_PRIVATE;
        // Context.getDir creates this directory when it is missing, so it normally exists by the
        // time it is checked below.
        File oldFontInData = context.getDir(fontDirName, ansFontDirMode);

        // A cutoff later than the current time deletes both directories as a whole, with no
        // per-file name check.
        if (ts > System.currentTimeMillis()) {
            try {
                IoUtils.delete(tmpDataDir);
            } catch (IOException e) {
            }
            // Each delete has its own try, so a failure on the first directory does not skip the
            // second.
            try {
                IoUtils.delete(oldFontInData);
            } catch (IOException e) {
            }
        } else {
            if (tmpDataDir.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, hence
                // the null check.
                File[] files = tmpDataDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().endsWith(StringDecoder.decode(""))) {
                            // The time is parsed from the name as returned by IoUtils.baseName and
                            // compared directly in milliseconds; names without the matching suffix
                            // are left alone.
                            long timestamp = CrashFileManager.parseTimestamp(IoUtils.baseName(f.getName()));
                            if (timestamp < ts) {
                                try {
                                    IoUtils.delete(f);
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            }

            if (oldFontInData.exists()) {
                File[] files = oldFontInData.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.getName().endsWith(StringDecoder.decode(""))) {
                            long timestamp = CrashFileManager.parseTimestamp(IoUtils.baseName(f.getName()));
                            // Names here hold seconds, so they are scaled first: a name parsed as
                            // 1,000,000 becomes 1,000,000,000 ms and is deleted when the cutoff is
                            // larger.
                            if ((timestamp * 1000) < ts) {
                                try {
                                    IoUtils.delete(f);
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    static void clearAllCaches(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and then this part
        // is skipped.
        if (externalFilesDir != null) {
            File tmpDataDir = new File(externalFilesDir, StringDecoder.decode(""));
            if (tmpDataDir.exists() && !tmpDataDir.equals(externalFilesDir)) { // a hidden name makes it the folder itself: keep that
                try {
                    IoUtils.delete(tmpDataDir);
                } catch (IOException e) {
                }
            }
        }

        File data = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (data.exists() && !data.equals(context.getFilesDir())) { // a hidden name makes it the files folder itself: keep that
            try {
                IoUtils.delete(data);
            } catch (IOException e) {
            }
        }

        File oldFontInFiles = new File(context.getFilesDir(), StringDecoder.decode(""));
        // Same guard as above: a path that resolves to the files folder itself is not deleted.
        if (oldFontInFiles.exists() && !oldFontInFiles.equals(context.getFilesDir())) {
            try {
                IoUtils.delete(oldFontInFiles);
            } catch (IOException e) {
            }
        }

        File oldFontInData = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Because getDir creates the directory, this check is normally true and the directory is
        // deleted on every call.
        if (oldFontInData.exists()) {
            try {
                IoUtils.delete(oldFontInData);
                // Recreates the private directory right after deleting it; skipped when the delete
                // threw.
                getPrivateDir(context);
            } catch (IOException e) {
            }
        }
    }

    static File getDataDir(Context context, boolean create) {
        File data = new File(context.getFilesDir(), StringDecoder.decode(""));
        // With create false the returned path may not exist, so callers must check.
        if (create && !data.exists()) {
            data.mkdir();
        }
        return data;
    }

    static File getRootDir(Context context) {
        File root = new File(context.getFilesDir(),
                StringDecoder.decode(""));
        // mkdir creates only one level, which is enough because getFilesDir returns an existing
        // folder.
        if (!root.exists()) {
            root.mkdir();
        }
        return root;
    }

    static File getBaseDir(Context context) {
        // Delegates to getRootDir, so it also creates the root directory when missing.
        return CacheCleaner.getRootDir(context);
    }

    public static File toCacheFile(Context context, File sourceJsonFile) {
        String name = sourceJsonFile.getName();
        // Only builds a path: the cache file itself is not created, though the root directory is.
        // The name is the source file name with a decoded suffix appended.
        return new File(CacheCleaner.getRootDir(context), name + StringDecoder.decode(""));
    }

    public static File createTimestampDir(Context context) {
        // The directory is named by the current millisecond, so two calls within the same
        // millisecond return the same directory.
        String createTime = String.valueOf(System.currentTimeMillis());
        File timeDir = new File(CacheCleaner.getBaseDir(context), createTime);
        if (!timeDir.exists()) {
            timeDir.mkdirs();
        }
        return timeDir;
    }

    static File getPrivateDir(Context context) {
        // Also called by clearAllCaches to bring the directory back after deleting it.
        File tmp = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (!tmp.exists()) {
            tmp.mkdirs();
        }
        return tmp;
    }
}
