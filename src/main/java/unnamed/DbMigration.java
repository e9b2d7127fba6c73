/*
 * Abstract migration step that pairs a version number with the schema change to apply.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbMigration {
    public abstract int getVersion();

    public abstract void migrate(SQLiteDatabase db);
}
