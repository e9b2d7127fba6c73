/*
 * Creates the task table with one row per name; retry and flags start at 0 when no value is given.
 */
package unnamed;

public final class CreateTaskTable extends CreateTableMigration {
    static final String TABLE = "task";

    public CreateTaskTable() {
        super(TABLE, "name TEXT PRIMARY KEY, path TEXT, version INTEGER, retry INTEGER DEFAULT 0, md5 TEXT, url TEXT,"
                + " flags INTEGER DEFAULT 0, extra1 TEXT, extra2 TEXT");
    }
}
