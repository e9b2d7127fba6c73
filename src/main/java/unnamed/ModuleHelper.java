package unnamed;

public final class ModuleHelper {
    private ModuleHelper() {
    }

    /** The version the report is filed under (read back by CrashFileManager as the source's version). */
    public static String buildChannel(AppInfo info) {
        return info.getVersion();
    }

    /** The token sent with the report (read back as the source's token). */
    public static String buildExtra(AppInfo info) {
        return info.getToken();
    }
}
