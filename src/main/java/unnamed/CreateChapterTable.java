package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class CreateChapterTable extends DbMigration {
    static final String TABLE = "chapter";

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (name TEXT, content BLOB, version INTEGER, time INTEGER, tag TEXT, count INTEGER DEFAULT 0, flag INTEGER DEFAULT 0, PRIMARY KEY (name, tag))");
    }
}
