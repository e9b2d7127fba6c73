package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

public abstract class BaseDao {
    public static final BaseDao.Companion Companion = new BaseDao.Companion((byte) 0);
    public final SQLiteDatabase database;

    public BaseDao(SQLiteDatabase db) {
        this.database = db;
    }

    public final void endTransactionSafely() {
        try {
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        // Cursor is Closeable from API 16 on
        if (Build.VERSION.SDK_INT >= 16) {
            CloseUtils.closeQuietly(cursor);
            return;
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
