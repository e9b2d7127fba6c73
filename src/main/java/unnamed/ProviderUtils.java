package unnamed;

import android.text.TextUtils;

public final class ProviderUtils {
    private ProviderUtils() {
    }

    /** When the reported session started, as the source gives it. */
    public static String describeSource(AppInfoReporter.AppInfoSource source) {
        return source.getStartTime();
    }

    public static String findProcessName(AppInfoReporter.AppInfoSource source) {
        String name = source.getProcessName();
        return TextUtils.isEmpty(name) ? ProcessInfo.getProcessName() : name;
    }
}
