/*
 * Creates the progress table with one row per name, since name is its primary key.
 */
package unnamed;

public final class CreateProgressTable extends CreateTableMigration {
    static final String TABLE = "progress";

    public CreateProgressTable() {
        super(TABLE, "name TEXT PRIMARY KEY, kind INTEGER, vals TEXT, created_at INTEGER, level INTEGER");
    }
}
