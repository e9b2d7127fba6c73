/*
 * Gathers device and environment facts as static helpers: storage space and volumes, VPN state,
 * mock location, root signals, ADB, NFC, navigation-bar presence, launcher and system apps, plus
 * FlatBuffers helpers and time-window checks. Many methods catch failures and return false, null,
 * 0 or a sentinel instead of throwing. State shared between calls is limited to the SDK flags
 * computed at class load, a time-seeded Random used by getRandomDelayMillis, and the launcher
 * package set that isLauncherApp fills on first use. Storage queries go from getStorageSpace
 * through StoragePaths.getPrimaryStoragePath, which prefers reflected StorageManager volumes and
 * falls back to environment variables, then into getPathSpace. Service names, settings keys, file
 * paths and separators come from StringDecoder.decode rather than literals.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dorvavik.reader.app.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import com.google.flatbuffers.FlatBufferBuilder;

public class DeviceUtils2 {
    /**
     * Each SDK flag is evaluated once when the class loads, so later checks are plain field reads;
     * the helpers use them to choose between older and newer framework calls.
     */
    public static final boolean isSdkAtLeast20 = Build.VERSION.SDK_INT >= 20;
    public static final boolean isSdkAtLeast19 = Build.VERSION.SDK_INT >= 19;
    public static final boolean isSdkAtLeast21 = Build.VERSION.SDK_INT >= 21;
    public static final boolean isSdkAtLeast22 = Build.VERSION.SDK_INT >= 22;
    public static final boolean isSdkAtLeast18 = Build.VERSION.SDK_INT >= 18;
    public static final boolean isSdkAtLeast17 = Build.VERSION.SDK_INT >= 17;
    public static final boolean isSdkAtLeast16 = Build.VERSION.SDK_INT >= 16;
    public static final boolean isSdkAtLeast23 = Build.VERSION.SDK_INT >= 23;
    public static final boolean isSdkAtLeast24 = Build.VERSION.SDK_INT >= 24;
    private static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Cache for isLauncherApp; it is filled by the first call that finds it empty and is never
     * cleared in this class, so launchers installed later are not seen once it holds any entry.
     */
    private static final HashSet<String> launcherPackages = new HashSet<>();
    /**
     * Seeded with the class-load time and shared by every getRandomDelayMillis call.
     */
    private static Random random = new Random(System.currentTimeMillis());

    /**
     * FlatBufferBuilder writes from the end of its buffer toward the front, so the finished data
     * starts at the buffer position and is offset() bytes long; copying exactly that slice drops
     * the unused head of the backing array.
     */
    public static byte[] toByteArray(FlatBufferBuilder flatBufferBuilder) {
        ByteBuffer byteBuffer = flatBufferBuilder.dataBuffer();
        byte[] bytes = byteBuffer.array();
        int start = byteBuffer.position();
        byte[] compactBytes = new byte[flatBufferBuilder.offset()];
        System.arraycopy(bytes, start, compactBytes, 0, compactBytes.length);
        return compactBytes;
    }

    /**
     * Returns {-1, -1} when no primary path is found, and otherwise whatever getPathSpace returns,
     * which can be null.
     */
    public static long[] getStorageSpace(Context context) {
        String storagePath = StoragePaths.getPrimaryStoragePath(context);
        return TextUtils.isEmpty(storagePath) ? new long[]{-1L, -1L} : getPathSpace(storagePath);
    }

    /**
     * Returns {availableBytes, totalBytes}, each being a block count times the block size, e.g.
     * 1000 available blocks of 4096 bytes give 4,096,000; the long-returning StatFs getters are
     * used from API 18, and any exception, such as a bad path, yields null.
     */
    public static long[] getPathSpace(String path) {
        try {
            StatFs stat = new StatFs(path);
            long blockSize = isSdkAtLeast18 ? stat.getBlockSizeLong() : (long) stat.getBlockSize();
            long availableBlocks = isSdkAtLeast18 ? stat.getAvailableBlocksLong() : (long) stat.getAvailableBlocks();
            long totalBlocks = isSdkAtLeast18 ? stat.getBlockCountLong() : (long) stat.getBlockCount();
            return new long[]{availableBlocks * blockSize, totalBlocks * blockSize};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Three strategies by API level: API 23+ checks only the active network, API 21 and 22 scan
     * every connected network, and older devices fall back to a prefix test on the given package
     * name; both network branches also require the decoded permission to be granted.
     */
    public static boolean isVpnConnected(Context context, String packageName) {
        boolean vpnActive = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (cm == null) {
            return false;
        }
        boolean hasNetworkPermission = isPermissionGranted(context, StringDecoder.decode(""));
        if (isSdkAtLeast23 && hasNetworkPermission) {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                // Transport 4 is NetworkCapabilities.TRANSPORT_VPN.
                if (caps != null && caps.hasTransport(4)) {
                    vpnActive = true;
                }
            }
        } else if (isSdkAtLeast21 && hasNetworkPermission) {
            Network[] allNetworks = cm.getAllNetworks();
            if (allNetworks != null) {
                try {
                    int i = allNetworks.length;
                    for (int i2 = 0; i2 < i; i2++) {
                        Network network = allNetworks[i2];
                        NetworkInfo info = cm.getNetworkInfo(network);
                        if (info != null && info.isConnected()) {
                            NetworkCapabilities caps2 = cm.getNetworkCapabilities(network);
                            // the last connected network decides
                            if (network != null) {
                                vpnActive = caps2.hasTransport(4);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        } else if (!TextUtils.isEmpty(packageName)) {
            vpnActive = packageName.startsWith(StringDecoder.decode(""));
        }
        return vpnActive;
    }

    /**
     * Looks only at fields declared on cls itself, not inherited ones; private fields are made
     * accessible, other non-public fields are returned unchanged, and a missing name gives null.
     */
    public static Field findField(Class<?> cls, String name) {
        try {
            Field field = cls.getDeclaredField(name);
            if (Modifier.isPrivate(field.getModifiers())) {
                field.setAccessible(true);
            }
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * On API 23+ the check succeeds only if this app can register a test location provider,
     * meaning it is allowed to supply mock locations; any exception, including a refused
     * registration, counts as not enabled. Older devices read a secure setting instead, where any
     * nonzero value counts as enabled.
     */
    public static boolean isMockLocationEnabled(Context context) {
        if (isSdkAtLeast23) {
            LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
            if (locationManager == null) {
                return false;
            }
            try {
                // If a provider with that name already exists, the method reports false rather
                // than trying to add a duplicate.
                if (locationManager.getAllProviders().contains(StringDecoder.decode(""))) {
                    return false;
                }
                locationManager.addTestProvider(StringDecoder.decode(""), false, false, false, false, false, false, false, 0, 0);
                // Adding can return without error yet leave the provider absent, so the list is
                // checked again before reporting success.
                if (!locationManager.getAllProviders().contains(StringDecoder.decode(""))) {
                    return false;
                }
                // Removal happens only on the success path, so the probe leaves no test provider
                // behind when it returns true.
                locationManager.removeTestProvider(StringDecoder.decode(""));
            } catch (Exception e) {
                return false;
            }
        } else if (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) == 0) {
            return false;
        }
        return true;
    }

    /**
     * Requires the decoded permission and geocodes only the first result; returns null when the
     * permission is missing, no address is found or the geocoder throws.
     */
    public static String getAddressFromLocation(Context context, double latitude, double longitude) {
        if (!isPermissionGranted(context, StringDecoder.decode(""))) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(context);
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            StringBuilder sb = new StringBuilder(128);
            // The country is appended without a check, and each later part, from admin area down
            // to sub-locality, is added after the decoded separator only when non-empty.
            sb.append(address.getCountryName());
            String admin = address.getAdminArea();
            if (!TextUtils.isEmpty(admin)) {
                sb.append(StringDecoder.decode(""));
                sb.append(admin);
            }
            String subAdmin = address.getSubAdminArea();
            if (!TextUtils.isEmpty(subAdmin)) {
                sb.append(StringDecoder.decode(""));
                sb.append(subAdmin);
            }
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                sb.append(StringDecoder.decode(""));
                sb.append(locality);
            }
            String subLocality = address.getSubLocality();
            if (!TextUtils.isEmpty(subLocality)) {
                sb.append(StringDecoder.decode(""));
                sb.append(subLocality);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each byte is formatted with the decoded pattern and the decoded separator goes between
     * bytes, never before the first; an empty array gives an empty string and null throws.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            if (hex.length() > 0) {
                hex.append(StringDecoder.decode(""));
            }
            hex.append(String.format(StringDecoder.decode(""), Byte.valueOf(b)));
        }
        return hex.toString();
    }

    /**
     * True when the start time l2 lies in the future or more than l1 milliseconds have passed
     * since it, e.g. l2 five seconds ago with l1 = 3000 gives 5000 > 3000, so true.
     */
    public static boolean isExpired(long l1, long l2) {
        long now = System.currentTimeMillis();
        return now < l2 || now - l2 > l1;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return PermissionUtil.checkPermission(context, permission) == 0;
    }

    /**
     * Without a config provider ads are treated as disabled; otherwise the configured flag
     * decides.
     */
    public static boolean isAdsDisabled() {
        if (ReportManager.getInstance().getConfigProvider() == null) {
            return true;
        }
        return AppConfig3.adsDisabledFlag.get();
    }

    /**
     * The argument is passed as an app-op name; only API 19+ can report true, and any exception
     * leaves the result false.
     */
    public static boolean isAppOpAllowed(Context context, String permission) {
        boolean allowed = false;
        if (isSdkAtLeast19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            if (appOpsManager == null) {
                return false;
            }
            try {
                // 0 is AppOpsManager.MODE_ALLOWED.
                if (appOpsManager.checkOpNoThrow(permission, android.os.Process.myUid(), context.getPackageName()) == 0) {
                    allowed = true;
                }
            } catch (Exception e) {
            }
        }
        return allowed;
    }

    /**
     * Reads a private preferences file named from the package name plus a decoded suffix; null
     * when the key has never been stored.
     */
    public static String getStoredValue(Context context) {
        return context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), null);
    }

    /**
     * Returns the static cachedId as it stands once resolveIds returns, so its value depends on
     * how far that resolution has got.
     */
    public static String getDeviceId(Context context) {
        new IdServiceConnection(context).resolveIds();
        return IdServiceConnection.cachedId;
    }

    /**
     * True only when both the NFC service and its default adapter exist.
     */
    public static boolean hasNfc(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService(StringDecoder.decode(""));
        return (nfcManager == null || nfcManager.getDefaultAdapter() == null) ? false : true;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(ResourceIds2.BoolResources.o_isTablet);
    }

    /**
     * The checks short-circuit in order of cost: file existence first, then spawning a process,
     * then the native check, where any nonzero result counts as rooted.
     */
    public static boolean isDeviceRooted(Context context) {
        return hasSuBinary() || canExecuteSu() || getPackageCheckResult(context) != 0;
    }

    private static boolean hasSuBinary() {
        // Ten decoded candidate paths; the first one that exists ends the search.
        String[] suPaths = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        for (String path : suPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a two-part decoded command and counts any single line of output as success; any
     * Throwable gives false, and the process is destroyed in the finally block either way.
     */
    private static boolean canExecuteSu() {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                return reader.readLine() != null;
            } catch (Throwable t) {
                return false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
    }

    /**
     * Hands a decoded path to the native bridge; callers treat 0 as no risk.
     */
    public static int getPackageCheckResult(Context context) {
        String realPath = StringDecoder.decode("");
        return NativeBridge.getFileRisk(context, realPath);
    }

    /**
     * Returns a delay only when a config is given, the clock is within the first five minutes of a
     * half hour, and a positive maximum is configured; otherwise 0.
     */
    public static long getRandomDelayMillis(AppConfig2 appConfig2) {
        if (appConfig2 == null) {
            return 0L;
        }
        // Minute modulo 30 maps both :00–:04 and :30–:34 onto 0–4, e.g. minute 32 gives 2, which
        // passes.
        int currentMinute = Calendar.getInstance().get(Calendar.MINUTE) % 30;
        if (currentMinute < 0 || currentMinute >= 5) {
            return 0L;
        }
        long randomDelay = AppConfig3.randomDelayMax.get();
        if (randomDelay <= 0) {
            return 0L;
        }
        // The maximum is taken as whole seconds, e.g. 60 yields 0 to 59 seconds, returned as 0 to
        // 59000 milliseconds.
        return (long) (random.nextInt((int) randomDelay) * 1000);
    }

    /**
     * Runs the decoded program with command as its single argument and returns its standard
     * output, or null if starting or reading fails.
     */
    public static String runShellCommand(String command) {
        String[] cmdArray = {StringDecoder.decode(""), command};
        StringBuilder output = new StringBuilder();
        try {
            Process process = new ProcessBuilder(cmdArray).start();
            InputStream is = process.getInputStream();
            while (true) {
                // Reads byte by byte and casts each byte to a char, so non-ASCII output comes back
                // as its separate bytes rather than decoded characters.
                int ch = is.read();
                if (ch == -1) {
                    break;
                }
                output.append((char) ch);
            }
            return output.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0;
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * l1 is a time in seconds; the result is true when it lies in the future or is older than the
     * window chosen for type.
     */
    public static boolean isExpiredForType(long l1, int type) {
        long window;
        if (ReportManager.getInstance().getConfigProvider() == null) {
            // Fixed fallback window used only when no config provider exists.
            window = 604800000;
        } else if (type == 20 || type == 21 || type == 25) {
            window = AppConfig3.shortWindow.get();
        } else {
            switch (type) {
                case 6:
                case 7:
                case 8:
                case 9:
                    window = AppConfig3.shortWindow.get();
                    break;
                default:
                    window = AppConfig3.longWindow.get();
                    break;
            }
        }
        long now = currentTimeSeconds();
        return now < l1 || now - l1 > window;
    }

    /**
     * Returns true when no on-screen navigation bar seems needed; a missing WindowManager also
     * returns true.
     */
    public static boolean hasHardwareButtons(Context context) {
        boolean needNavigation;
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            if (windowManager == null) {
                return true;
            }
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            int realWidth = realMetrics.widthPixels;
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            // If the full display is wider or taller than the area the app can use, the gap is
            // taken as a system navigation bar, e.g. a 1920 real height against 1794 usable marks
            // navigation as needed.
            needNavigation = (realWidth - width > 0) || (realHeight - height > 0);
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // Before API 17 navigation is taken as needed only when there is neither a Back key
            // (keycode 4) nor a permanent menu key.
            needNavigation = !KeyCharacterMap.deviceHasKey(4) && !hasMenuKey;
        }
        return !needNavigation;
    }

    /**
     * Returns the value of the first line with the decoded prefix in the decoded file, or an empty
     * string when the file cannot be read or no line matches; reading stops at the first match.
     */
    public static String readCpuInfoField() {
        String result = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode("")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    // The limit of 2 keeps any further separators inside the value.
                    String[] parts = line.split(StringDecoder.decode(""), 2);
                    if (parts.length >= 2) {
                        result = parts[1];
                        if (!TextUtils.isEmpty(result) && result.length() > 1) {
                            // Trims, drops the first character and trims again, e.g. a second part
                            // of ": 8" becomes " 8" and then "8".
                            result = result.trim().substring(1, result.length()).trim();
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                }
            }
        }
        return result;
    }

    /**
     * Null maps to offset 0, standing for no string; a real string is written into the builder and
     * its offset returned.
     */
    public static int getIndexOf(FlatBufferBuilder flatBufferBuilder, String s) {
        if (s == null) {
            return 0;
        }
        return flatBufferBuilder.createString(s);
    }

    /**
     * Keeps array order and length, with null entries mapped to 0 by getIndexOf; FlatBufferBuilder
     * rejects createString while a table is open, so call this before starting the table that uses
     * the offsets.
     */
    public static int[] getIndexes(FlatBufferBuilder flatBufferBuilder, String[] strArr) {
        if (strArr == null) {
            return null;
        }
        int[] indexes = new int[strArr.length];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = getIndexOf(flatBufferBuilder, strArr[i]);
        }
        return indexes;
    }

    /**
     * Both calendars are overwritten with the given times, and each compares in its own time zone,
     * so callers pass instances they can reuse.
     */
    public static boolean isSameDay(Calendar c1, Calendar c2, long l1, long l2) {
        c1.setTimeInMillis(l1);
        c2.setTimeInMillis(l2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The first call that finds the cache empty queries the package manager for activities
     * matching the decoded intent; later calls answer from the cache.
     */
    public static boolean isLauncherApp(Context context, String packageName) {
        if (!launcherPackages.isEmpty()) {
            return launcherPackages.contains(packageName);
        }
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resolved != null) {
            for (ResolveInfo info : resolved) {
                launcherPackages.add(info.activityInfo.packageName);
            }
        }
        // An empty query result leaves the cache empty, so the next call queries again.
        if (launcherPackages.isEmpty()) {
            return false;
        }
        return launcherPackages.contains(packageName);
    }

    /**
     * Empty names and packages that are not installed both count as not system.
     */
    public static boolean isSystemApp(PackageManager packageManager, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 1);
            // 129 combines ApplicationInfo.FLAG_SYSTEM (1) and FLAG_UPDATED_SYSTEM_APP (128), so
            // updated system apps also count.
            return booleanToByte((info.applicationInfo.flags & 129) != 0) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Two integer divisions by 1024 make the check true for values below 2,097,152, e.g. 2,097,151
     * becomes 2047 and then 1, which passes.
     */
    public static boolean isLowMemoryDevice() {
        return (MemoryStats.getAvailableStorage() / 1024) / 1024 <= 1;
    }

    /**
     * Returns true when the record is invalid, logging the first failing rule with s as prefix,
     * and false when every rule holds.
     */
    public static boolean validateCodes(ReportManager reportManager, AppUsageRecord appUsageRecord, String s) {
        int rangeLength = appUsageRecord.getRangeArray().length;
        int[] typeArray = appUsageRecord.getTypeArray();
        int typeCount = typeArray.length;
        // Ranges are read in pairs, so an odd length is rejected first.
        if (rangeLength % 2 != 0) {
            ReportLogger.logInfo(reportManager, s + StringDecoder.decode("") + rangeLength);
            return true;
        } else if (rangeLength / 2 != typeCount) {
            ReportLogger.logInfo(reportManager, s + StringDecoder.decode("") + rangeLength + StringDecoder.decode("") + typeCount);
            return true;
        } else {
            // Allowed types are -1 through 9.
            for (int type : typeArray) {
                if (type < -1 || type > 9) {
                    ReportLogger.logInfo(reportManager, s + StringDecoder.decode("") + type);
                    return true;
                }
            }
            // Every range value must be positive; zero is rejected too.
            for (long offset : appUsageRecord.getRangeArray()) {
                if (offset <= 0) {
                    ReportLogger.logInfo(reportManager, s + StringDecoder.decode("") + offset);
                    return true;
                }
            }
            return false;
        }
    }

    public static byte booleanToByte(boolean flag) {
        return (byte) (flag ? 1 : 0);
    }

    /**
     * removable holds 1 for a removable volume and 0 otherwise.
     */
    public static class VolumeInfo {
        public String path;
        public int removable;

        VolumeInfo(String path, int removable) {
            this.path = path;
            this.removable = removable;
        }
    }

    public static class StoragePaths {
        /**
         * With a volume list, the first volume is the default but any removable one replaces it,
         * so the last removable volume wins, e.g. [internal, card] gives the card; the result may
         * be null.
         */
        public static String getPrimaryStoragePath(Context context) {
            List<VolumeInfo> volumes = getVolumes(context);
            // Without volumes the first decoded environment variable is tried, then the first
            // entry of the second variable's list overrides it if it is a directory with positive
            // size and a different path.
            if (volumes == null || volumes.isEmpty()) {
                String sysPath = System.getenv(StringDecoder.decode(""));
                String secondaryPath = null;
                if (sysPath != null && isMountedDirectory(sysPath)) {
                    secondaryPath = sysPath;
                }
                String secondPaths = System.getenv(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(secondPaths)) {
                    String[] paths = secondPaths.split(StringDecoder.decode(""));
                    if (paths.length > 0) {
                        String path = paths[0];
                        if (isMountedDirectory(path) && getTotalBytes(path) > 0 && !TextUtils.equals(sysPath, path)) {
                            secondaryPath = path;
                        }
                    }
                }
                // When neither variable gives a path, the standard external storage directory is
                // used only if its state equals the decoded value.
                if (TextUtils.isEmpty(secondaryPath) && TextUtils.equals(StringDecoder.decode(""), Environment.getExternalStorageState())) {
                    return Environment.getExternalStorageDirectory().getAbsolutePath();
                }
                return secondaryPath;
            }
            String result = null;
            for (VolumeInfo volume : volumes) {
                if (result == null) {
                    result = volume.path;
                }
                if (volume.removable == 1) {
                    result = volume.path;
                }
            }
            return result;
        }

        /**
         * Uses the int-based StatFs getters, which every API level has, widening each to long
         * before multiplying; any failure returns 0.
         */
        static long getTotalBytes(String path) {
            try {
                StatFs stat = new StatFs(path);
                return ((long) stat.getBlockCount()) * ((long) stat.getBlockSize());
            } catch (Exception e) {
                return 0;
            }
        }

        private static boolean isMountedDirectory(String path) {
            File file = new File(path);
            return file.exists() && file.isDirectory();
        }

        /**
         * Uses reflection on StorageManager: one method lists volume paths, another returns the
         * state for a path; null when the service, a method or the path list is missing, or on any
         * outer exception.
         */
        static List<VolumeInfo> getVolumes(Context context) {
            StorageManager storageManager = (StorageManager) context.getSystemService(StringDecoder.decode(""));
            if (storageManager == null) {
                return null;
            }
            String externalPath = null;
            try {
                Method m = storageManager.getClass().getMethod(StringDecoder.decode(""));
                if (!m.isAccessible()) {
                    m.setAccessible(true);
                }
                Method m2 = storageManager.getClass().getMethod(StringDecoder.decode(""));
                if (m2 == null) {
                    return null;
                }
                if (!m2.isAccessible()) {
                    m2.setAccessible(true);
                }
                String[] paths = (String[]) m2.invoke(storageManager, new Object[0]);
                if (paths == null || paths.length == 0) {
                    return null;
                }
                Method m3 = storageManager.getClass().getMethod(StringDecoder.decode(""), String.class);
                if (m3 == null) {
                    return null;
                }
                m3.setAccessible(true);
                // The primary external path is recorded only when its state equals the decoded
                // value, and is used below to classify volumes on older releases.
                if (TextUtils.equals(StringDecoder.decode(""), Environment.getExternalStorageState())) {
                    File externalFile = Environment.getExternalStorageDirectory();
                    if (externalFile != null) {
                        externalPath = externalFile.getAbsolutePath();
                    }
                }
                List<VolumeInfo> volumeList = new ArrayList<>();
                for (String path : paths) {
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            String state = (String) m3.invoke(storageManager, new Object[]{path});
                            // Only volumes in the state named by the decoded value are kept; a
                            // path that throws is skipped without dropping the others.
                            if (StringDecoder.decode("").equals(state)) {
                                int removable = 0;
                                // From API 21 the framework reports removability per path;
                                // earlier, every kept path except the primary external one is
                                // treated as removable.
                                if (Build.VERSION.SDK_INT >= 21) {
                                    if (Environment.isExternalStorageRemovable(new File(path))) {
                                        removable = 1;
                                    }
                                } else if (TextUtils.equals(path, externalPath)) {
                                    removable = 0;
                                } else {
                                    removable = 1;
                                }
                                volumeList.add(new VolumeInfo(path, removable));
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return volumeList;
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * Mutable pair of longs; the no-argument constructor leaves both at 0.
     */
    public static class LongPair {
        private long first;
        private long second;

        public LongPair(long first, long second) {
            this.first = first;
            this.second = second;
        }

        public LongPair() {
        }

        public long getFirst() {
            return this.first;
        }

        public void setFirst(long first) {
            this.first = first;
        }

        public long getSecond() {
            return this.second;
        }

        public void setSecond(long second) {
            this.second = second;
        }
    }
}
