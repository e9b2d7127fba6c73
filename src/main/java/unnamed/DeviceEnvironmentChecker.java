package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;

public class DeviceEnvironmentChecker {
    private static final String PROCESS_FILE_MARKER = SwapNibbles.swapNibblesToString(new byte[] {});
    private static final String HOOK_MARKER = SwapNibbles.swapNibblesToString(new byte[] {});
    private static final String ROOT_COMMAND = SwapNibbles.swapNibblesToString(new byte[] {});
    private static final String ROOT_PATHS = SwapNibbles.swapNibblesToString(new byte[] {});

    // Cached check results: 0 = not checked yet, 1 = negative, 2 = positive
    private static int hookCheckResult = 0;
    private static int tamperCheckResult = 0;
    private static int emulatorCheckResult = 0;
    private static int rootCheckResult = 0;

    public static boolean isHookDetected() {
        if (hookCheckResult == 0) {
            try {
                Class<?> cls = Class.forName(SwapNibbles.swapNibblesToString(new byte[] {}));
                Method m = cls.getDeclaredMethod(SwapNibbles.swapNibblesToString(new byte[] {}), String.class);
                Object res = m.invoke(null, SwapNibbles.swapNibblesToString(new byte[] {}));
                String result = res.getClass().getName();
                if (!SwapNibbles.swapNibblesToString(new byte[] {}).equals(result)) {
                    hookCheckResult = 2;
                } else {
                    hookCheckResult = 1;
                }
            } catch (Exception e) {
                hookCheckResult = 1;
            }
        }
        boolean checkResult = hookCheckResult == 2;
        return checkResult;
    }

    public static boolean isTampered(Context context) {
        if (tamperCheckResult == 0) {
            tamperCheckResult = (hasHookInStackTrace() || hasForeignInstaller(context) || hasMarkerInProcessFile()) ? 2 : 1;
        }
        boolean isTampered = tamperCheckResult == 2;
        return isTampered;
    }

    private static boolean hasMarkerInProcessFile() {
        boolean result = false;
        int pid = android.os.Process.myPid();
        String filename = StringDecoder.decode("") + pid + StringDecoder.decode("");
        File file = new File(filename);
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(PROCESS_FILE_MARKER)) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
            } finally {
                IoUtils2.closeQuietly(reader);
            }
        }
        return result;
    }

    private static boolean hasForeignInstaller(Context context) {
        PackageManager mgr = context.getPackageManager();
        try {
            mgr.getInstallerPackageName(HOOK_MARKER);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasHookInStackTrace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (element.getClassName().contains(HOOK_MARKER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        if (emulatorCheckResult == 0) {
            emulatorCheckResult = (hasEmulatorFiles() || hasVirtualFiles() || hasEmulatorBuildInfo() || hasEmulatorProps() || hasEmulatorSubscriberId(context) || isNetworkOperatorMatch(context)) ? 2 : 1;
        }
        boolean isEmulator = emulatorCheckResult == 2;
        return isEmulator;
    }

    private static boolean isNetworkOperatorMatch(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            return StringDecoder.decode("").equals(networkOperatorName);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasEmulatorSubscriberId(Context context) {
        try {
            if (PermissionUtil.checkPermission(context, StringDecoder.decode("")) != 0) {
                return false;
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                String subscriberId = telephonyManager.getSubscriberId();
                return SwapNibbles.swapNibblesToString(new byte[] {}).equals(subscriberId);
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasEmulatorProps() {
        Pair[] props = new Pair[]{
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),

                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), StringDecoder.decode("")),

                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), StringDecoder.decode("")),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), SwapNibbles.swapNibblesToString(new byte[] {})),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), StringDecoder.decode("")),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), SwapNibbles.swapNibblesToString(new byte[] {})),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), StringDecoder.decode("")),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), StringDecoder.decode("")),
                new Pair<>(SwapNibbles.swapNibblesToString(new byte[] {}), null)};

        RootProperties rootProps = RootProperties.getInstance();
        int count = 0;
        for (Pair pair : props) {
            String prop = rootProps.getProperty((String)pair.first);
            if (pair.second == null) {
                if (!TextUtils.isEmpty(prop)) count ++;
            } else {
                if (prop != null && prop.indexOf((String)pair.second) != -1) {
                    count ++;
                }
            }
        }
        return count >= 5;
    }

    private static boolean hasEmulatorBuildInfo() {
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String expectedHardware = SwapNibbles.swapNibblesToString(new byte[] {});
        String expectedBrandOrDevice = SwapNibbles.swapNibblesToString(new byte[] {});
        return (expectedHardware.equals(HARDWARE)
                || StringDecoder.decode("").equals(MODEL)
                || StringDecoder.decode("").equals(PRODUCT)
                || expectedBrandOrDevice.equals(BRAND)
                || StringDecoder.decode("").equals(BRAND)
                || StringDecoder.decode("").equals(BRAND)
                || expectedBrandOrDevice.equals(DEVICE));
    }

    private static boolean hasVirtualFiles() {
        String path1 = SwapNibbles.swapNibblesToString(new byte[] {});
        String path2 = SwapNibbles.swapNibblesToString(new byte[] {});
        return (new File(path1).exists() || new File(path2).exists());
    }

    private static boolean hasEmulatorFiles() {
        String files1 = SwapNibbles.swapNibblesToString(new byte[] {});
        String files2 = SwapNibbles.swapNibblesToString(new byte[] {});
        return (new File(files1).exists() || new File(files2).exists());
    }

    public static boolean isRooted() {
        if (rootCheckResult == 0) {
            rootCheckResult = (canExecuteRootCommand() || hasRootFileInPaths()) ? 2 : 1;
        }
        boolean isRooted = rootCheckResult == 2;
        return isRooted;
    }

    private static boolean hasRootFileInPaths() {
        String[] pathArray = ROOT_PATHS.split(StringDecoder.decode(""));
        for (String path : pathArray) {
            File f = new File(path);
            if (f.exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean canExecuteRootCommand() {
        try {
            Process process = Runtime.getRuntime().exec(ROOT_COMMAND);
            int code = process.waitFor();
            return code == 0;
        } catch (Exception e) {
        }
        return false;
    }
}
