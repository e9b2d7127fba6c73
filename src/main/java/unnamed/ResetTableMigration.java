/*
 * A database migration at version 2 that sets the retry column to 0 for every row in the task
 * table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class ResetTableMigration extends DbMigration {

    @Override
    public int getVersion() {
        return 2;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // No WHERE clause, so every row is reset, including rows with no retries.
        db.execSQL("UPDATE " + CreateTaskTable.TABLE + " SET retry = 0");
    }
}
