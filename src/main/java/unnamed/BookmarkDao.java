/*
 * Reads and writes IntListRecord rows in one SQLite table through the database held by the base
 * DAO. loadAll turns five columns of each row into records, and getSelectedKey fetches a single
 * string using a fixed filter and ordering. saveAll and deleteAll change rows inside one
 * transaction each. Every method swallows exceptions, so a failure shows up as an empty or short
 * list, a null, or rows left unchanged, never as a thrown error.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvavik.reader.app.StringDecoder;

import org.dorravio.library.db.IntListRecord;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkDao extends BaseDao {

    public BookmarkDao(SQLiteDatabase db) {
        super(db);
    }

    public final List<IntListRecord> loadAll() {
        ArrayList<IntListRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""),
                    new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode("")},
                    null, null, null, null, null);
            // moveToFirst returns false on an empty result, so an empty table gives an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column 0 holds a string decoded through the record codec, the reverse of the
                    // encoding that deleteAll uses on the name; the other columns follow the order
                    // of the projection.
                    list.add(new IntListRecord(IntListRecord.codec.decode(cursor.getString(0)), cursor.getInt(1),
                            cursor.getString(2), cursor.getLong(3), cursor.getInt(4)));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            // Closing in finally releases the cursor even if an exception stops the loop partway,
            // and any records read before the failure are still returned.
            closeCursor(cursor);
        }
        return list;
    }

    public final String getSelectedKey() {
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""), null, null, null, StringDecoder.decode(""), "1");
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        // Null means either that no row matched or that the query failed.
        return null;
    }

    public final void saveAll(List<IntListRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        // Locks on the class rather than the instance, so write transactions from separate
        // BookmarkDao objects run one after another.
        synchronized (BookmarkDao.class) {
            try {
                this.database.beginTransaction();
                for (IntListRecord record : records) {
                    // With CONFLICT_REPLACE, a record whose key already exists replaces the old
                    // row instead of failing the insert.
                    this.database.insertWithOnConflict(StringDecoder.decode(""), null, record.toContentValues(),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Reached only if every insert succeeded; any exception skips this line, so ending
                // the transaction rolls back every insert from this call.
                this.database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }

    public final void deleteAll(List<IntListRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        synchronized (BookmarkDao.class) {
            try {
                this.database.beginTransaction();
                for (IntListRecord record : records) {
                    // Deletes by the codec-encoded name, the same form that loadAll decodes from
                    // column 0.
                    this.database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                            new String[]{IntListRecord.codec.encode(record.name)});
                }
                // Reached only after every delete succeeded; otherwise ending the transaction
                // rolls back the deletes already made.
                this.database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                endTransactionSafely();
            }
        }
    }
}
