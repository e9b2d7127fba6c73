package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class StringTable {

    private static final String PREFS_DIR = "shared_prefs";
    private static final String PREFS_SUFFIX = ".xml";

    private StringTable() {
    }

    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        File[] files = new File(AppContextHolder.getContext().getApplicationInfo().dataDir, PREFS_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.endsWith(PREFS_SUFFIX)) {
                    names.add(fileName.substring(0, fileName.length() - PREFS_SUFFIX.length()));
                }
            }
        }
        return names;
    }
}
