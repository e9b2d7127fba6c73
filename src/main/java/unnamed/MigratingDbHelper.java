/*
 * Opens a SQLite database whose schema is built by a list of DbMigration steps. Its version is the
 * highest migration version. A new database runs every migration, and an upgrade runs only those
 * newer than the stored version, always in list order. getReadableDb and getWritableDb turn open
 * failures into null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.List;

public final class MigratingDbHelper extends SQLiteOpenHelper {
    private final List<DbMigration> migrations;

    /** A database at the version of its newest migration; a nameless one lives in memory, as SQLiteOpenHelper does with no name. */
    public MigratingDbHelper(List<DbMigration> migrations, String name) {
        super(AppInfo3.getContext(), TextUtils.isEmpty(name) ? null : name, null, latestVersion(migrations));
        this.migrations = migrations;
    }

    private static int latestVersion(List<DbMigration> migrations) {
        // Starts at 1 because SQLiteOpenHelper rejects versions below 1; an empty list therefore
        // gives version 1.
        int version = 1;
        for (DbMigration migration : migrations) {
            version = Math.max(version, migration.getVersion());
        }
        return version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every migration runs, in list order, with no version check.
        for (DbMigration migration : migrations) {
            migration.migrate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DbMigration migration : migrations) {
            // Going from 2 to 4 with migrations at 2, 3 and 4, only 3 and 4 run; they run in list
            // order, not sorted by version.
            if (migration.getVersion() > oldVersion) {
                migration.migrate(db);
            }
        }
    }

    public SQLiteDatabase getReadableDb() {
        try {
            // Open and migration errors come back as null, so callers must check for it.
            return getReadableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public SQLiteDatabase getWritableDb() {
        try {
            return getWritableDatabase();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
