/*
 * Path and file helpers built on java.io.File: choosing a cache directory, creating directories
 * and files on demand, and deleting whole trees. getOrCreateFile relies on getOrCreateDir to
 * create the parent directory. The two synchronized methods share the class monitor, so a create
 * and a delete made through them never interleave.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils2 {
    public static final String APP_DIR = StringDecoder.decode("");
    public static final String ROOT_DIR = StringDecoder.decode("");
    public static final String EXTERNAL_DIR = StringDecoder.decode("");
    public static final String INTERNAL_DIR = StringDecoder.decode("");
    public static final FileUtils2 INSTANCE = new FileUtils2();

    private FileUtils2() {
    }


    /**
     * Compares the storage state with a decoded constant. Equality makes getCacheDirPath choose
     * the external cache directory.
     */
    private final boolean isExternalStorageUsable() {
        return Intrinsics.areEqual(StringDecoder.decode(""), Environment.getExternalStorageState());
    }

    public final String getCacheDirPath(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        if (isExternalStorageUsable()) {
            File externalCacheDir = context.getExternalCacheDir();
            // When external storage reports usable but the context has no external cache
            // directory, this throws instead of falling back to the internal cache.
            if (externalCacheDir == null) {
                Intrinsics.throwNpe();
            }
            String absolutePath = externalCacheDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, StringDecoder.decode(""));
            return absolutePath;
        } else {
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, StringDecoder.decode(""));
            String absolutePath2 = cacheDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath2, StringDecoder.decode(""));
            return absolutePath2;
        }
    }

    public static final File getOrCreateDir(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));

        File file = new File(path);
        if (!file.exists()) {
            // The result of mkdirs is ignored, so the returned File may still not exist if
            // creation failed.
            file.mkdirs();
        }
        return file;
    }

    public static final synchronized File getOrCreateFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));

        File file = new File(filePath);
        try {
            if (!file.exists()) {
                String parent = file.getParent();
                // A bare file name has no parent, so this check throws. The exception escapes
                // because only IOException is caught below.
                Intrinsics.checkNotNullExpressionValue(parent, StringDecoder.decode(""));
                getOrCreateDir(parent);
                file.createNewFile();
            }
        } catch (IOException e) {
            // An IOException is only printed. The File is returned either way, so it is not
            // guaranteed to exist.
            e.printStackTrace();
        }
        return file;
    }

    public static final synchronized void deleteRecursively(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // Children are deleted first because File.delete does not remove a non-empty directory.
        // The recursion re-enters the same class monitor, which Java allows.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            for (File child : listFiles) {
                Intrinsics.checkNotNullExpressionValue(child, StringDecoder.decode(""));
                String path = child.getPath();
                Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(""));
                deleteRecursively(path);
            }
        }
        file.delete();
    }
}
