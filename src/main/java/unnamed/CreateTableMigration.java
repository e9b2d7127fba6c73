/*
 * Migration that creates one table from a table name and a column clause, and reports version 1 in
 * every case.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

abstract class CreateTableMigration extends DbMigration {
    private final String table;
    private final String columns;

    CreateTableMigration(String table, String columns) {
        this.table = table;
        this.columns = columns;
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void migrate(SQLiteDatabase db) {
        // IF NOT EXISTS means a rerun leaves an existing table and its columns unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
    }
}
