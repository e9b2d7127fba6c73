/*
 * Finds the current process name and caches it in a static field, trying three sources in turn.
 * First it matches this pid in ActivityManager's running-process list. Next it reads bytes from a
 * file up to the first zero byte. Last, on API 28+, it uses Application.getProcessName.
 */
package unnamed;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Класс для получения информацией о процессе исполнения программы
 */
public class ProcessInfo {
    /**
     * Stays null until one of the sources yields a name.
     */
    private static String processName;

    /**
     * Возвращает имя текущего процесса (кешируется)
     *
     * @return - строка с наименованием процесса
     */
    public static String getProcessName() {
        // An empty cached name counts as not cached.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        ActivityManager am = (ActivityManager) AppInfo3.getContext().getSystemService(StringDecoder.decode(""));
        if (am != null) {
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            if (procInfos != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> i = procInfos.iterator();
                while (i.hasNext()) {
                    ActivityManager.RunningAppProcessInfo procInfo = i.next();
                    // Stops at the first entry with this pid; if its name is empty, break falls
                    // through to the file source.
                    if (pid == procInfo.pid) {
                        String name = procInfo.processName;
                        if (!TextUtils.isEmpty(name)) {
                            processName = name;
                            return name;
                        }
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(StringDecoder.decode(""));
            byte[] buffer = new byte[256];
            int bytesRead = 0;
            int b;
            // read returns -1 at end of file and 0 at a zero byte, and either ends the loop. At
            // most 256 bytes are kept.
            while ((b = fis.read()) > 0 && bytesRead < buffer.length) {
                buffer[bytesRead++] = (byte) b;
            }

            if (bytesRead > 0) {
                processName = new String(buffer, 0, bytesRead, StringDecoder.decode(""));
                return processName;
            }
        } catch (IOException ignored) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only when the file gave no bytes or failed; below API 28 the result may stay
        // null.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName();
        }
        return processName;
    }

}
