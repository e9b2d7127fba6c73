/*
 * Opens analytics.db at version 1 and creates the event and log tables from their schema classes.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "analytics.db";

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(EventTableSchema.CREATE_SQL);
        db.execSQL(LogTableSchema.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade only reruns both create statements; no table is dropped here.
        onCreate(db);
    }
}
