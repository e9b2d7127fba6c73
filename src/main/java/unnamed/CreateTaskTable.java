package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CreateTaskTable extends DbMigration {
    static final String TABLE = "task";

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (name TEXT PRIMARY KEY, path TEXT, version INTEGER, retry INTEGER DEFAULT 0, md5 TEXT, url TEXT,"
                + " flags INTEGER DEFAULT 0, extra1 TEXT, extra2 TEXT)");
    }
}
