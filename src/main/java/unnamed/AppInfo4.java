package unnamed;

import androidx.core.content.FileProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.security.MessageDigest;

/**
 * Внимание:
 * В целях оптимизации некоторые данные кешируются и обновляются в отдельном потоке
 */
public class AppInfo4 {
    private static int versionCode;
    private static long firstInstallTime = -1L;
    private static long lastUpdateTime = -1L;
    private static String signatureHash;

    private static String apkHash;

    private static String installerPackageName;

    private static int targetSdkVersion = -1; // use allways with getter

    private static long lastRefreshTime;

    private static synchronized void refreshPackageInfo(Context context, PackageInfo packageInfo) {
        try {
            if (packageInfo == null) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            versionCode = packageInfo.versionCode;
            firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;

            if (apkHash == null || signatureHash == null) {
                long elapsed = System.currentTimeMillis() - lastRefreshTime;
                if (elapsed >= 20 * 60 * 1000L || elapsed < 0) {
                    lastRefreshTime = System.currentTimeMillis();
                    final PackageInfo snapshot = packageInfo;
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                            if (snapshot == null) {
                                return;
                            }
                            if (signatureHash == null && snapshot.signatures != null) {
                                signatureHash = computeSignatureHash(snapshot.signatures);
                            }
                            if (apkHash == null && snapshot.applicationInfo != null) {
                                File file = new File(snapshot.applicationInfo.publicSourceDir);
                                byte[] hash = DigestUtil.digest(StringDecoder.decode(""), file);
                                apkHash = HexEncoder.toHex(hash);
                            }
                        }
                    });
                    thread.start();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Получение кода версии приложения
     *
     * @param context - Context данного приложения
     * @return - версия приложения
     */
    public static int getVersionCode(Context context) {
        if (versionCode > 0) {
            return versionCode;
        }
        refreshPackageInfo(context, null);
        return versionCode;
    }

    /**
     * Получение времени первой установки данного приложения
     *
     * @param context - Context данного приложения
     * @return - время первой установки
     */
    public static long getFirstInstallTime(Context context) {
        if (firstInstallTime >= 0) {
            return firstInstallTime;
        }
        refreshPackageInfo(context, null);
        return firstInstallTime;
    }

    /**
     * Получение времени последнего обновления данного приложения
     *
     * @param context - Context данного приложения
     * @return - дата и время последнего обновления
     */
    public static long getLastUpdateTime(Context context) {
        if (lastUpdateTime >= 0) {
            return lastUpdateTime;
        }
        refreshPackageInfo(context, null);
        return lastUpdateTime;
    }

    /**
     * Получение информации о том, откуда был установлен данный пакет
     * Например из маркета или непосредственно установлено из файла
     *
     * @param context - Context данного приложения
     * @return - строка с именем пакета
     */
    public static String getInstallerPackageName2(Context context) {
        if (installerPackageName == null) {
            installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
        return installerPackageName;
    }

    /**
     * Получение хеша APK-файла для этой программы
     *
     * @param context - Context данного приложения
     * @return хеш APK-файла
     */
    public static String getApkHash(Context context) {
        if (apkHash != null) {
            return apkHash;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                File file = new File(packageInfo.applicationInfo.publicSourceDir);
                byte[] hash = DigestUtil.digest(StringDecoder.decode(""), file);
                apkHash = HexEncoder.toHex(hash);
                refreshPackageInfo(context, packageInfo);
            }
        } catch (Exception ignored) {
        }
        return apkHash;
    }

    /**
     * Получение хеша сигнатуры данного пакета
     *
     * @param context - Context данного приложения
     * @return строковое представление сигнатуры пакета
     */
    public static String getSignatureHash(Context context) {
        if (signatureHash != null) {
            return signatureHash;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null && packageInfo.signatures != null) {
                signatureHash = AppInfo4.computeSignatureHash(packageInfo.signatures);
                refreshPackageInfo(context, packageInfo);
            }
        } catch (Exception ignored) {
        }
        return signatureHash;
    }

    /**
     * Проверка на то, установлено ли приложение по имени пакета
     *
     * @param context     - Context данного приложения
     * @param packageName - имя пакета для проверки
     * @return - признак установки приложения с заданным именем
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return packageInfo != null;
    }

    /**
     * Получение версии заданного приложения по имени пакета
     *
     * @param context     - Context данного приложения
     * @param packageName - имя пакета искомого приложения
     * @return - номер версии приложения с заданным именем пакета
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception ignored) {
        }
        return versionCode;
    }

    /**
     * Получение структуры с информаций о паакете по заданному имени аакета
     *
     * @param context     - Context данного приложения
     * @param packageName - имя пакета искомого приложения
     * @return структура с информацией о пакете
     */
    public static PackageInfo getPackageInfo3(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return packageInfo;
    }

    /**
     * Получение время последнего обновления указанного пакета
     *
     * @param context     - Context данного приложения
     * @param packageName - имя пакета искомого приложения
     * @return время последнего обновления заданного пакета
     */
    public static long getPackageLastUpdateTime(Context context, String packageName) {
        long lastUpdateTime = -1L;
        try {
            lastUpdateTime = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception ignored) {
        }
        return lastUpdateTime;
    }

    /**
     * Получение хеша ЭЦП для указанного пакета
     *
     * @param context     - Context данного приложения
     * @param packageName - имя пакета искомого приложения
     * @return строка хеша ЭЦП указанного пакета
     */
    public static String getPackageSignatureHash(Context context, String packageName) {
        String signatureHash;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatureHash = (packageInfo.signatures != null) ? AppInfo4.computeSignatureHash(packageInfo.signatures) : null;
            return signatureHash;
        } catch (Exception ignored) {
            signatureHash = null;
        }
        return signatureHash;
    }

    /**
     * Функция возвращает строку с хешем ЭЦП
     *
     * @param signatures массив Signature[], который необходимо проверить
     * @return - строка с хешем ЭЦП или null
     */
    public static String computeSignatureHash(Signature[] signatures) {
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            for (Signature signature : signatures) {
                digest.update(signature.toByteArray());
            }

            hash = HexEncoder.toHex(digest.digest());
        } catch (Exception ignored) {
        }
        return hash;
    }

    /**
     * Открытие файла через Intent; при targetSdk и версии Android 24+ файл передаётся через content-URI
     */
    public static final boolean openFile(Context context, File file) {
        Intent intent = new Intent(StringDecoder.decode(""));
        int TARGET_SDK_VERSION = getTargetSdkVersion(context);
        if (TARGET_SDK_VERSION >= 24 && Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
                intent.setDataAndType(uri, StringTable2.getPrimaryKey());
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            intent.setDataAndType(Uri.parse(StringTable2.getSecondaryKey() + file.getPath()), StringTable2.getPrimaryKey());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.getApplicationContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static boolean openFileFromPath(Context context, String filePath) {
        return openFile(context, new File(filePath));
    }

    /**
     * Получение целевой версии Android SDK
     *
     * @param context контекст приложения
     * @return целевая версия SDK (targetSdkVersion) приложения
     */
    public static int getTargetSdkVersion(Context context) {
        if (targetSdkVersion != -1) {
            return targetSdkVersion;
        }
        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        return targetSdkVersion;
    }
}
