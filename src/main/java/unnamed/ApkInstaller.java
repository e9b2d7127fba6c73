package unnamed;

import android.content.Context;

import com.nox.data.NoxInfo;

import java.io.File;

/**
 * APK 安装器 — 安装下载好的 APK
 */
public class ApkInstaller {

    /**
     * 安装已下载的 APK（先检查未知来源安装权限）
     * @param context  上下文
     * @param noxInfo  更新信息
     * @return true 表示已发起安装；文件不存在或转入权限引导时返回 false
     */
    public static boolean install(Context context, NoxInfo noxInfo) {
        return install(context, noxInfo, true);
    }

    /**
     * 安装已下载的 APK
     * @param context     上下文
     * @param noxInfo     更新信息
     * @param checkPermission 是否检查未知来源安装权限
     * @return true 表示已发起安装；文件不存在或转入权限引导时返回 false
     */
    public static boolean install(Context context, NoxInfo noxInfo, boolean checkPermission) {
        File file = ApkFiles.getApkFile(context, noxInfo);
        if (file != null && file.exists()) {
            if (checkPermission && InstallGate.needsGuide(context)) {
                InstallGate.installOrGuide(context, noxInfo);
                return false;
            }
            AppInfo4.openFile(context, file);
            ToastUtil.showInstallToast(context.getApplicationContext(), noxInfo);
            return true;
        }
        return false;
    }
}
