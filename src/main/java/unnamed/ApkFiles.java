/*
 * Finds where a package's APK lives and acts on it. The file comes from PackageUpdater, and if
 * none is found, from the cache directory plus the info's apkPath. The class then downloads and
 * verifies, deletes, or reads the signature and version from the archive. download and deleteApk
 * both resolve the file through getApkFile, so a change to its fallback moves both. Signature
 * hashing is left to AppInfo4.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.nox.data.NoxInfo;
import com.dorvavik.reader.app.StringDecoder;

import java.io.File;

/**
 * APK 文件存储管理
 */
public class ApkFiles {

    /**
     * Returns null only when PackageUpdater finds nothing and apkPath is empty; with a non-empty
     * apkPath a File is built even if nothing exists at that path.
     */
    public static File getApkFile(Context context, NoxInfo noxInfo) {
        File file = getApkFileByName(context, noxInfo.packageName);
        // PackageUpdater names the file from values under hidden keys and finds none: take the info's file name
        return file != null || TextUtils.isEmpty(noxInfo.apkPath) ? file
                : new File(AppContext3.getInstance().getConfig().getStore().getCacheDirPath(context), noxInfo.apkPath);
    }

    public static File getApkFileByName(Context context, String apkName) {
        return PackageUpdater.getInstance(context).getApkFile(apkName);
    }

    /**
     * 若已记录的任务状态被 CacheTaskHub 接受则返回 false，否则交由 PackageUpdater 处理该 APK 文件
     */
    public static boolean download(Context context, NoxInfo noxInfo) {
        CacheTaskHub taskHub = AppContext3.getInstance().getConfig().getStore();
        if (taskHub != null) {
            // The recorded task id defaults to -1, so a package with no record skips the task
            // check; only a non-negative id whose state the hub accepts ends the call with false.
            long taskId = PrefsFacade.getLong5(context, PackageStore.keyFor(noxInfo.packageName), StringDecoder.decode("Eww="), -1L);
            if (taskId >= 0 && taskHub.isSupported(taskHub.getTaskState(context, taskId))) {
                return false;
            }
        }
        PackageUpdater updater = PackageUpdater.getInstance(context);
        // The file may not exist yet; verifyAndInstall receives it exactly as getApkFile resolved
        // it.
        File apkFile = getApkFile(context, noxInfo);
        return updater.verifyAndInstall(noxInfo.packageName, apkFile, false);
    }

    public static void deleteApk(Context context, NoxInfo noxInfo) {
        File apkFile = getApkFile(context, noxInfo);
        if (apkFile != null) {
            apkFile.delete();
        }
    }

    /**
     * 获取包的签名指纹
     * @param context     上下文
     * @param packageName 包名
     * @return 签名指纹字符串
     */
    public static String getFingerprint(Context context, String packageName) {
        return AppInfo4.getPackageSignatureHash(context, packageName);
    }

    /**
     * 获取 APK 文件的签名哈希值
     * @return 签名字符串，读取不到包信息时返回 null
     */
    public static String getSignatureString(Context context, String apkPath) {
        PackageInfo pkgInfo = null;
        try {
            // Any exception while parsing the archive leaves pkgInfo null, so a missing or damaged
            // file yields null instead of throwing.
            pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        } catch (Exception ignored) {
        }
        return pkgInfo != null ? AppInfo4.computeSignatureHash(pkgInfo.signatures) : null;
    }

    /**
     * 获取 APK 文件的版本码
     * @return 版本码，获取失败返回 -1
     */
    public static int getVersionCode(Context context, String apkPath) {
        // getPackageArchiveInfo gives null for a file it cannot parse, which maps to -1 here.
        PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return pkgInfo == null ? -1 : pkgInfo.versionCode;
    }
}
