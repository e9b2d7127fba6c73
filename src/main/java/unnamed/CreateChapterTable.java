/*
 * Creates the chapter table with name and tag together as the key, so one name may repeat under
 * different tags.
 */
package unnamed;

public final class CreateChapterTable extends CreateTableMigration {
    static final String TABLE = "chapter";

    public CreateChapterTable() {
        super(TABLE, "name TEXT, content BLOB, version INTEGER, time INTEGER, tag TEXT, count INTEGER DEFAULT 0, flag INTEGER DEFAULT 0, PRIMARY KEY (name, tag)");
    }
}
