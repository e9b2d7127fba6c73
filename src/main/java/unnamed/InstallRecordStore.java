package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavik.reader.app.StringDecoder;

public final class InstallRecordStore {
    private static InstallRecordStore instance;
    private final SharedPreferences prefs;

    private InstallRecordStore(Context context) {
        prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static InstallRecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (InstallRecordStore.class) {
                if (instance == null) {
                    instance = new InstallRecordStore(context);
                }
            }
        }
        return instance;
    }

    public static Record fromInfo(PackageRecord info) {
        return new Record(info);
    }

    public static Record create(String packageName, String signature, int versionCode) {
        return new Record(packageName, signature, versionCode);
    }

    protected boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized void add(Record record) {
        String key = record.toKey();
        if (contains(key)) return;
        prefs.edit()
                .putString(key, key)
                .apply();
    }

    public synchronized boolean isNewRecord(Record record) {
        if (record == null) return false;
        return !contains(record.toKey());
    }

    public synchronized void removeRecord(Record record) {
        prefs.edit()
                .remove(record.toKey())
                .apply();
    }

    public static class Record {
        public String packageName;
        public String signature;
        public int versionCode;

        private Record(PackageRecord info) {
            this.packageName = info.packageName;
            this.signature = PackageStore.computeSignature(info);
            this.versionCode = info.versionCode;
        }

        private Record(String packageName, String signature, int versionCode) {
            this.packageName = packageName;
            this.signature = signature;
            this.versionCode = versionCode;
        }

        private String toKey() {
            return packageName + StringDecoder.decode("") + signature + StringDecoder.decode("") + versionCode;
        }
    }
}
