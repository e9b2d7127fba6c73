package unnamed;

import android.content.Context;

/**
 * 来源检查器
 */
public class SourceChecker {

    /**
     * 检查安装包来源，始终通过
     *
     * @param context  上下文
     * @param filePath APK 文件路径
     * @param hash     签名哈希
     * @param callback 校验结果回调
     * @return 始终为 true
     */
    public static boolean checkSource(Context context, String filePath, String hash, Callback callback) {
        return true;
    }

    /**
     * 判断安装来源是否可信，始终返回 false
     *
     * @param installerPackage 安装来源包名
     * @return 始终为 false
     */
    public static boolean isTrusted(String installerPackage) {
        return false;
    }

    public interface Callback {
    }
}
