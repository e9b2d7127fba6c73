/*
 * Builds the app's directory and lookup strings once, during class initialization. Every Constant
 * field and path segment comes from StringDecoder.decode. The three cache directories sit under
 * FileUtils2's cache path for the context that AppContextHolder returns. The static block derives
 * the external root and fills a private lookup map. All of this runs on first access to AppPaths,
 * so AppContextHolder.getContext() is read at that moment. In this document,
 * ApplicationHelper.init is where AppContextHolder.setContext is called.
 */
package unnamed;

import android.os.Environment;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class AppPaths {
    public static final String ConstantE = StringDecoder.decode("");
    public static final String ConstantF = StringDecoder.decode("");
    public static final String ConstantG = StringDecoder.decode("");
    public static final String ConstantH = StringDecoder.decode("");
    public static final String ConstantI = StringDecoder.decode("");
    public static final String ConstantJ = StringDecoder.decode("");
    public static final String ConstantK = StringDecoder.decode("");
    public static final String ConstantL = StringDecoder.decode("");
    public static final String ConstantM = StringDecoder.decode("");
    public static final String ConstantN = StringDecoder.decode("");
    public static final String ConstantO = StringDecoder.decode("");
    public static final String ConstantP = StringDecoder.decode("");
    public static final String ConstantQ = StringDecoder.decode("");
    public static final String ConstantR = StringDecoder.decode("");
    public static final String ConstantS = StringDecoder.decode("");
    public static final String ConstantT = StringDecoder.decode("");
    public static final String ConstantU = StringDecoder.decode("");
    public static final String ConstantV = StringDecoder.decode("");
    public static final String ConstantW = StringDecoder.decode("");
    public static final String ConstantX = StringDecoder.decode("");
    public static final String ConstantY = StringDecoder.decode("");
    public static final String ConstantZ = StringDecoder.decode("");
    public static final String ConstantAA = StringDecoder.decode("");
    /**
     * The only instance created here; the constructor is private.
     */
    public static final AppPaths INSTANCE = new AppPaths();
    /**
     * Static initializers run in source order, so these three paths are built before the static
     * block below. Each is the cache path, a separator, a decoded segment and a trailing
     * separator, and each stays reassignable because it is not final.
     */
    public static String bookCacheDir = FileUtils2.INSTANCE.getCacheDirPath(AppContextHolder.getContext())
            + File.separator + StringDecoder.decode("")
            + File.separator;

    public static String imageCacheDir = FileUtils2.INSTANCE.getCacheDirPath(AppContextHolder.getContext())
            + File.separator + StringDecoder.decode("")
            + File.separator;

    public static String fontDir = FileUtils2.INSTANCE.getCacheDirPath(AppContextHolder.getContext())
            + File.separator + StringDecoder.decode("")
            + File.separator;

    public static String externalRootDir;


    private static Map<String, String> pathMap;

    private AppPaths() {

    }

    static {

        // Environment.getExternalStorageDirectory() gives the shared storage root. externalRootDir
        // appends a decoded folder name and ends with a separator, like the cache paths above.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();

        externalRootDir = externalStorageDirectory.getPath() + File.separator
                + StringDecoder.decode("") + File.separator;
        // An anonymous HashMap subclass whose instance initializer runs the puts while the map is
        // constructed. If two decoded keys were equal, the later put would replace the earlier
        // value.
        pathMap = new HashMap<String, String>() {

            {
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));

                put(StringDecoder.decode(""), StringDecoder.decode(""));

                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));
                put(StringDecoder.decode(""), StringDecoder.decode(""));

                put(StringDecoder.decode(""), StringDecoder.decode(""));

                put(StringDecoder.decode(""), StringDecoder.decode(""));

            }

        };

    }

}
