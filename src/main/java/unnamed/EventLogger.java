/*
 * Passes an event code and its bundle to AppInfo3.logEvent under one fixed name.
 */
package unnamed;

import android.os.Bundle;

import com.dorvavik.reader.app.StringDecoder;

/**
 * 事件日志。
 */
public class EventLogger {
    static void log(int code, Bundle data) {
        AppInfo3.logEvent(StringDecoder.decode(""), code, data);
    }

}
