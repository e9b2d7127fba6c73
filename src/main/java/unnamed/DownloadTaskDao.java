/*
 * Stores FileRecord rows in the table named by CreateTaskTable.TABLE, using the database held by
 * BaseDao. Reads turn each row into a FileRecord, or take just the name column, and return an
 * empty or partial list when the query fails. Writes run inside a lock on the class object, so
 * writes from all instances are serialized, and batch writes share one transaction. Database
 * errors are swallowed, so callers learn of a failure only through missing rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.dorravio.library.db.FileRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadTaskDao extends BaseDao {
    private static final String TABLE = CreateTaskTable.TABLE;

    public DownloadTaskDao(SQLiteDatabase db) {
        super(db);
    }

    public final List<FileRecord> getAll() {
        return query(null, null);
    }

    /**
     * Keeps rows whose flags column differs from 64. Rows with a null flags value are also left
     * out, because a SQL comparison with null is never true.
     */
    public final List<FileRecord> getPending() {
        return query("flags != ?", new String[]{"64"});
    }

    private List<FileRecord> query(String selection, String[] args) {
        ArrayList<FileRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null column list selects every column, and each row's cursor position is passed
            // whole to the FileRecord constructor.
            cursor = this.database.query(TABLE, null, selection, args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new FileRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        // If the query or a FileRecord constructor throws, the rows read before the failure are
        // returned.
        return list;
    }

    public final void saveAll(List<FileRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        // Locking on the class rather than on the instance serializes writers across every
        // DownloadTaskDao in the process.
        synchronized (DownloadTaskDao.class) {
            try {
                this.database.beginTransaction();
                for (FileRecord record : records) {
                    // CONFLICT_REPLACE deletes any row that clashes on a unique key and inserts
                    // the new one, so saving the same record twice keeps one row.
                    this.database.insertWithOnConflict(TABLE, null, record.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Reached only when every insert succeeded. An exception jumps to
                // endTransactionSafely without marking the transaction successful.
                this.database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    public final void save(FileRecord record) {
        if (record == null) {
            return;
        }
        synchronized (DownloadTaskDao.class) {
            try {
                this.database.insertWithOnConflict(TABLE, null, record.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Adds each map value to the retry column of the row whose name matches the key. For example,
     * retry 2 plus a count of 3 stores 5. Names with no matching row are skipped.
     */
    public final void addProgress(Map<String, Integer> counts) {
        if (counts == null || counts.isEmpty()) {
            return;
        }
        synchronized (DownloadTaskDao.class) {
            try {
                this.database.beginTransaction();
                for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                    Cursor cursor = null;
                    try {
                        // The read and the update run inside the same locked transaction, so
                        // another writer through this class cannot change retry between them.
                        cursor = this.database.query(TABLE, new String[]{"retry"}, "name = ?",
                                new String[]{entry.getKey()}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            ContentValues values = new ContentValues();
                            // A null map value throws on unboxing. This ends the loop and leaves
                            // the transaction unmarked.
                            values.put("retry", cursor.getInt(0) + entry.getValue());
                            this.database.update(TABLE, values, "name = ?", new String[]{entry.getKey()});
                        }
                    } finally {
                        closeCursor(cursor);
                    }
                }
                this.database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    /**
     * Returns the name of every row, or only the names read before a failure.
     */
    public final List<String> getKeys() {
        ArrayList<String> keys = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(TABLE, new String[]{"name"}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    keys.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return keys;
    }
}
