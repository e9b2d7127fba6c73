/*
 * Static helpers that forward events, messages, config lookups and callback registration to the
 * Reporter or Provider that Registry currently returns. Without one, calls do nothing or return
 * the caller's default, except getConfigFromAssets, which then reads a properties file from the
 * app's assets. Extending AppEnv makes AppEnv's static members reachable through this class.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// 服务门面类
public class ServiceFacade extends AppEnv {
    /*
     * 记录服务端交互信息
     * eventId: 事件标识
     * delta: 事件的增量值
     * data: 包含额外数据的对象
     * 1. 获取数据上报器
     * 2. 调用onEvent方法记录事件
     */
    public static void logEvent(String eventId, int delta, Bundle data) {
        // 获取数据上报器
        Registry.Reporter reporter = Registry.getReporter();
        // Without a registered reporter the event is dropped silently.
        if (null != reporter) {
            reporter.onEvent(eventId, delta, data);
        }
    }

    public static void setListener(Registry.Receiver listener) {
        // 注册回调接口
        Registry.addReceiver(listener);
    }

    public static void setUserKey(String type) {
        // 获取数据上报器
        Registry.Reporter reporter = Registry.getReporter();
        if (null != reporter) {
            reporter.onMessage(type);
        }
    }

    /**
     * Without a provider the caller's target value is returned unchanged.
     */
    public static String getConfig(String key, String target) {
        Registry.Provider provider = Registry.getProvider();
        if (null != provider) {
            return provider.getValue(key, target);
        }
        return target;
    }

    public static String getConfigFromAssets(String fileName, String key, String defValue) {
        Registry.Provider provider = Registry.getProvider();
        if (null != provider) {
            return provider.getValueOr(fileName, key, defValue);
        }
        // The fallback needs AppEnv's context to be set; a missing or unreadable asset gives
        // defValue, and so does a key absent from the file.
        InputStream is = null;
        try {
            is = AppEnv.getContext().getAssets().open(fileName);
            Properties props = new Properties();
            props.load(is);
            return props.getProperty(key, defValue);
        } catch (IOException e) {
            return defValue;
        } finally {
            CloseUtils.close(is);
        }
    }

    /*
     * 应用选项配置接口
     */
    public static void applyOptions(AppInfo3.Callback listener, String... args) {
        // Without a provider the listener is not registered anywhere.
        Registry.Provider provider = Registry.getProvider();
        if (null != provider) {
            provider.registerCallback(listener, args);
        }
    }
}
