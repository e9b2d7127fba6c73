/*
 * Shows a guide dialog about allowing installs from unknown sources. onCreate sets up a dimmed,
 * untitled, transparent window and wires the OK button to dismiss. It then fills the content text
 * and the banner from loadStrings. The title comes from this app's resources and may be replaced
 * by a string read by name from another package. The summary is set only below API 26, so from 26
 * on the banner receives null for it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorvavik.reader.app.StringDecoder;

/**
 * 未知来源安装权限引导弹窗
 * 当设备未开启"允许未知来源安装"时，引导用户开启
 */
public class UnknownSourceDialog extends Dialog {

    /** 弹窗顶部标题 */
    private String title;

    /** 弹窗副标题/说明文本 */
    private String summary;

    public UnknownSourceDialog(Context context) {
        super(context);
    }

    /**
     * 按名称从资源中获取字符串
     */
    private static String getStringByName(Resources res, String name) {
        // getIdentifier returns 0 when no such resource exists, and getString(0) then throws
        // Resources.NotFoundException, which loadStrings catches.
        int id = res.getIdentifier(name, StringDecoder.decode(""), StringDecoder.decode(""));
        return res.getString(id);
    }

    /**
     * 弹窗创建时初始化布局和事件
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestFeature must run before setContentView below, or the window throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.nox_unknown_source_guide);
        findViewById(R.id.app_update_guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Strings must be loaded before the texts are set, since title and summary are null until
        // then.
        loadStrings();
        TextView contentText = (TextView)findViewById(R.id.nox_guide_dialog_content);
        contentText.setText(getContext().getResources().getString(R.string.nox_guide_text_content, title));
        ((defPackage.GuideBannerView)findViewById(R.id.nox_guide_banner)).setTexts(title, summary);
    }

    /**
     * 加载文本资源
     * 先使用本应用的标题（低于 8.0 时还有说明文本），再尝试用另一应用资源中的文本覆盖标题
     */
    private void loadStrings() {
        Context ctx = getContext();

        title = ctx.getString(R.string.app_update_guide_switch_title);
        if (Build.VERSION.SDK_INT < 26) {
            summary = ctx.getString(R.string.app_update_guide_switch_summary);
        }

        // 尝试从另一应用的资源中读取标题，失败时保留默认值
        try {
            PackageManager pm = ctx.getPackageManager();
            // If that package is not installed this throws NameNotFoundException, and the local
            // title stays.
            Resources remoteRes = pm.getResourcesForApplication(StringDecoder.decode(""));
            // Each API level looks up its own resource name; the returns only end the method
            // early.
            if (Build.VERSION.SDK_INT >= 26) {
                title = getStringByName(remoteRes, StringDecoder.decode(""));
                return;
            } else {
                title = getStringByName(remoteRes, StringDecoder.decode(""));
                return;
            }
        } catch (Exception ignored) {
        }

    }

}
