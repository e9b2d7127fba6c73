package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.Unit;

import org.dorravio.library.db.RecordRow;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDao extends BaseDao {
    public static final HistoryDao.Companion Companion = new HistoryDao.Companion((byte) 0);
    private static final String TAG = HistoryDao.class.getSimpleName();

    public HistoryDao(SQLiteDatabase db) {
        super(db);
    }

    public final void replaceHistory(List<RecordRow> list) {
        if (list == null) {
            return;
        }
        synchronized (HistoryDao.class) {
            try {
                System.currentTimeMillis();
                this.database.beginTransaction();
                this.database.delete(StringDecoder.decode(""), null, null);
                for (RecordRow row : list) {
                    String table = StringDecoder.decode("");
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), row.url);
                    values.put(StringDecoder.decode(""), row.name);
                    values.put(StringDecoder.decode(""), row.type);
                    values.put(StringDecoder.decode(""), row.title);
                    values.put(StringDecoder.decode(""), row.author);
                    values.put(StringDecoder.decode(""), row.status);
                    values.put(StringDecoder.decode(""), row.cover);
                    values.put(StringDecoder.decode(""), row.summary);
                    values.put(StringDecoder.decode(""), row.path);
                    values.put(StringDecoder.decode(""), row.tag);
                    values.put(StringDecoder.decode(""), row.source);
                    values.put(StringDecoder.decode(""), row.extra);
                    values.put(StringDecoder.decode(""), row.count);
                    values.put(StringDecoder.decode(""), row.timestamp);
                    values.put(StringDecoder.decode(""), row.subtitle);
                    values.put(StringDecoder.decode(""), row.category);
                    values.put(StringDecoder.decode(""), row.region);
                    values.put(StringDecoder.decode(""), row.language);
                    values.put(StringDecoder.decode(""), row.format);
                    values.put(StringDecoder.decode(""), row.hash);
                    this.database.insert(table, null, values);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransactionSafely();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final List<RecordRow> loadHistoryRecords() {
        ArrayList<RecordRow> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new RecordRow(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
