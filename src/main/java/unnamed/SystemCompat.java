/*
 * Handles platform-version differences for two jobs, each with a branch at Android 8.0: opening a
 * settings screen, and testing whether this app may install packages. It also builds text layouts
 * that end in an ellipsis. A layout first tries a reflected StaticLayout constructor that also
 * takes a text direction and a 2-line limit, cached in a static field. After one failure the plain
 * constructor is used for every later call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.lang.reflect.Constructor;

public class SystemCompat {

    /** 用于 StaticLayout 的空占位文本 */
    private static final CharSequence EMPTY_TEXT = "";

    /** StaticLayout 反射构造器缓存 */
    private static Constructor<StaticLayout> staticLayoutCtor;

    /** 反射不可用标记：一旦反射创建失败就不再尝试 */
    private static boolean reflectionFailed = false;

    /**
     * 按系统版本构造 Intent 并启动对应页面
     * Android 8.0+ 的 Intent 附带本应用包名的 Uri
     *
     * @param context 上下文
     * @return true 表示成功启动
     */
    static boolean openSystemScreen(Context context) {
        // Any failure to start the activity, such as no matching screen, is reported as false
        // instead of throwing, which lets InstallGate fall back to a direct install.
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent(StringDecoder.decode(""));
                intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            } else {
                intent = new Intent(StringDecoder.decode(""));
            }
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or the platform throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查当前是否允许安装未知来源应用
     *
     * @param context 上下文
     * @return true 表示允许安装
     */
    public static boolean canInstallPackages(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From 8.0 the permission is per app and comes from the package manager; below that, a
            // global secure setting is read instead.
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            // A missing setting keeps the default 0, which counts as not allowed; only the exact
            // value 1 allows installs.
            int value = 0;
            try {
                value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""));
            } catch (Settings.SettingNotFoundException ignored) {
            }
            return value == 1;
        }
    }

    /**
     * 创建 StaticLayout，优先通过反射调用带 TextDirectionHeuristic 和最大行数的版本，
     * 反射失败时回退到普通构造器
     */
    private static Layout createStaticLayout(CharSequence text,
                                              int end,
                                              TextPaint paint,
                                              int width,
                                              Layout.Alignment align,
                                              TextUtils.TruncateAt ellipsize,
                                              int ellipsizedWidth) {
        // The flag is static, so one failed attempt turns off the reflected path for all later
        // calls.
        if (!reflectionFailed) {
            try {
                if (staticLayoutCtor == null) {
                    staticLayoutCtor = StaticLayout.class.getConstructor(
                            CharSequence.class, int.class, int.class, TextPaint.class, int.class,
                            Layout.Alignment.class, TextDirectionHeuristic.class,
                            float.class, float.class, boolean.class,
                            TextUtils.TruncateAt.class, int.class, int.class);
                    staticLayoutCtor.setAccessible(true);
                }
                // The arguments map to start 0, the given end, spacing multiplier 1.0, extra
                // spacing 0.0, no padding, and at most 2 lines.
                return staticLayoutCtor.newInstance(text, 0, end, paint, width, align,
                        TextDirectionHeuristics.FIRSTSTRONG_LTR, 1.0f, 0.0f, false,
                        ellipsize, ellipsizedWidth, 2);
            } catch (Exception e) {
                reflectionFailed = true;
            }
        }
        // The plain constructor has no line limit, so text that the reflected path would cut at
        // two lines can wrap further here.
        return new StaticLayout(text, 0, end, paint, width, align,
                1.0f, 0.0f, false, ellipsize, ellipsizedWidth);
    }

    /**
     * 构建文字排版 Layout
     * 使用 ALIGN_NORMAL 对齐，超出部分在末尾省略（END truncation）
     *
     * @param text         要排版的文本
     * @param paint        画笔
     * @param width        排版宽度
     * @return Layout 实例
     */
    public static Layout buildLayout(CharSequence text, TextPaint paint, int width) {
        // A null text is replaced by the empty text so that text.length() below cannot throw.
        if (text == null) {
            text = EMPTY_TEXT;
        }
        // The ellipsized width equals the layout width, so truncation starts where the line runs
        // out.
        return createStaticLayout(text, text.length(), paint, width,
                Layout.Alignment.ALIGN_NORMAL, TextUtils.TruncateAt.END, width);
    }
}
