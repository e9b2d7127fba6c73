package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CreateProgressTable extends DbMigration {
    static final String TABLE = "progress";

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (name TEXT PRIMARY KEY, kind INTEGER, vals TEXT, created_at INTEGER, level INTEGER)");
    }
}
