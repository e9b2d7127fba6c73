package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.dorravio.library.db.EncryptedRecord;

/**
 * 管理应用数据存储和读取
 */
public final class AppStorage {
    public static final AppStorage INSTANCE = new AppStorage();

    private AppStorage() {
    }

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static File findFile(Context context, String fileName) {
        EventReporter4.logDebug(fileName);
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        return file;
    }

    public static InputStream openStream(Context context, String fileName) throws FileNotFoundException {
        File file = findFile(context, fileName);
        if (file != null) {
            return new FileInputStream(file);
        } else {
            try {
                return context.getAssets().open(fileName);
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static void clearPreferences(Context context, List<EncryptedRecord> records) {
        for (EncryptedRecord rec : records) {
            String str = rec.name;
            for (String value : StringTable.getNames()) {
                SharedPreferences prefs = context.getSharedPreferences(value, 0);
                if (prefs.getAll().isEmpty()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        context.deleteSharedPreferences(value);
                    }
                } else if (prefs.contains(str)) {
                    prefs.edit().remove(str).commit();
                    break;
                }
            }
        }
    }
}
