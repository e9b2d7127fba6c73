/*
 * Holds app-level settings read once from a bundled asset, with a compiled-in fallback for each
 * field, plus a fixed host, port and package-signature check. The static initializer turns
 * embedded byte arrays into constants through SwapNibbles. The first getter call builds the lazy
 * singleton by reading the asset with VersionedAssetReader and parsing it with AppConfigParser.
 * Each field falls back to its default when the parsed value is missing or empty. Host and port
 * need no Context, and isSignatureValid computes its answer once and caches it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

public class AppConfig {
    private static AppConfig instance;
    private static final String configFileName;
    private final String appKey;
    private final String channel;
    private final String secret;
    private final String platform;
    private final String region;
    private final String version;

    private static final String defaultAppKey;
    private static final String defaultChannel;
    private static final String defaultSecret;
    private static final String defaultPlatform;
    private static final String defaultRegion;
    private static final String defaultVersion;

    private static final String hostName;
    private static final String portNumber;

    private static final String packageName;
    private static final String expectedSignature;
    /**
     * needsCheck and verified cache the signature result for the life of the process.
     */
    private static boolean needsCheck = true;
    private static boolean verified = false;

    static {
        byte[] b0 = new byte[]{};
        configFileName = SwapNibbles.swapNibblesToString(b0);
        byte[] d0 = new byte[]{};
        defaultAppKey = SwapNibbles.swapNibblesToString(d0);
        byte[] d1 = new byte[]{};
        defaultChannel = SwapNibbles.swapNibblesToString(d1);
        byte[] d2 = new byte[]{};
        defaultSecret = SwapNibbles.swapNibblesToString(d2);
        byte[] d3 = new byte[]{};
        defaultPlatform = SwapNibbles.swapNibblesToString(d3);
        byte[] d4 = new byte[]{};
        defaultRegion = SwapNibbles.swapNibblesToString(d4);
        byte[] d5 = new byte[]{};
        defaultVersion = SwapNibbles.swapNibblesToString(d5);
        byte[] s0 = new byte[]{};
        hostName = SwapNibbles.swapNibblesToString(s0);
        byte[] s1 = new byte[]{};
        portNumber = SwapNibbles.swapNibblesToString(s1);
        byte[] s2 = new byte[]{};
        packageName = SwapNibbles.swapNibblesToString(s2);
        byte[] s3 = new byte[]{};
        expectedSignature = SwapNibbles.swapNibblesToString(s3);
    }

    /**
     * When the asset can't be read (null buffer), every field keeps null and takes its default
     * below.
     */
    private AppConfig(Context context) {
        ByteBuffer config = VersionedAssetReader.readBuffer(context, configFileName);
        String key = null;
        String ch = null;
        String sec = null;
        String plat = null;
        String reg = null;
        String ver = null;
        if (config != null) {
            AppConfigParser parser = AppConfigParser.parse(config);
            key = parser.getAppKey();
            ch = parser.getChannel();
            sec = parser.getSecret();
            plat = parser.getPlatform();
            reg = parser.getRegion();
            ver = parser.getVersion();
        }

        // TextUtils.isEmpty treats null and "" alike, so either one selects the default.
        this.appKey = TextUtils.isEmpty(key) ? defaultAppKey : key;
        this.channel = TextUtils.isEmpty(ch) ? defaultChannel : ch;
        this.secret = TextUtils.isEmpty(sec) ? defaultSecret : sec;
        this.platform = TextUtils.isEmpty(plat) ? defaultPlatform : plat;
        this.region = TextUtils.isEmpty(reg) ? defaultRegion : reg;
        this.version = TextUtils.isEmpty(ver) ? defaultVersion : ver;
    }

    /**
     * The Context is used only on the first call; contexts passed later are ignored because the
     * instance already exists.
     */
    private static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(context);
                }
            }
        }
        return instance;
    }

    public static String getAppKey(Context context) {
        return getInstance(context).appKey;
    }

    public static String getChannel(Context context) {
        return getInstance(context).channel;
    }

    public static String getPlatform(Context context) {
        return getInstance(context).platform;
    }

    public static String getRegion(Context context) {
        return getInstance(context).region;
    }

    public static String getSecret(Context context) {
        return getInstance(context).secret;
    }

    public static String getVersion(Context context) {
        return getInstance(context).version;
    }

    public static String getHost() {
        return hostName;
    }

    public static String getPort() {
        return portNumber;
    }

    /**
     * needsCheck is cleared before the lookup, so even a failed check is cached and later calls
     * return the stored result.
     */
    public static boolean isSignatureValid(Context context) {
        if (needsCheck) {
            try {
                needsCheck = false;
                // Throws NameNotFoundException when the package isn't installed, which leaves
                // verified false.
                context.getPackageManager().getPackageInfo(packageName, 0);
                String actual = AppInfo4.getPackageSignatureHash(context, packageName);
                // Calling equals on the expected value makes a null hash compare as false.
                verified = expectedSignature.equals(actual);
            } catch (PackageManager.NameNotFoundException e) {
                verified = false;
            }
        }
        return verified;
    }
}
