/*
 * Decides how to proceed when an install may need the unknown-sources permission, which it checks
 * through SystemCompat. If the settings screen opens, the countdown dialog is shown one second
 * later. Otherwise the app installs directly without checking again.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nox.data.NoxInfo;

/**
 * 安装权限引导管理器 — 处理未知来源安装权限的引导
 */
public class InstallGate {

    /**
     * 页面启动成功时延迟 1 秒打开引导，否则不再检查权限直接安装
     */
    public static void installOrGuide(final Context context, final NoxInfo noxInfo) {
        if (SystemCompat.openSystemScreen(context)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    CountdownDialogActivity.start(context, noxInfo);
                }
            }, 1000L);
        } else {
            // Passing false skips the permission check, so this call does not lead back into
            // installOrGuide.
            ApkInstaller.install(context, noxInfo, false);
        }
    }

    /**
     * 是否需要引导（当前不允许安装未知来源应用）
     */
    public static boolean needsGuide(Context context) {
        return !SystemCompat.canInstallPackages(context);
    }
}
