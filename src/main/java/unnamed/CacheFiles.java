package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;

public class CacheFiles {
    private static final String BASE_DIR = StringDecoder.decode("");

    public static File getCacheFile(String str, String str2) {
        return FileUtils2.getOrCreateFile(AppPaths.bookCacheDir + str + File.separator + str2 + StringDecoder.decode(""));
    }

    public static boolean cacheFileExists(String str, String str2) {
        return new File(AppPaths.bookCacheDir + str + File.separator + str2 + StringDecoder.decode("")).exists();
    }
}
