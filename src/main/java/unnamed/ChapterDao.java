package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import org.dorravio.library.db.EncryptedRecord;
import org.dorravio.library.db.IntListRecord;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChapterDao extends BaseDao {
    public static final ChapterDao.Companion Companion = new ChapterDao.Companion((byte) 0);

    public ChapterDao(SQLiteDatabase db) {
        super(db);
    }

    public final void saveChapterRows(List<EncryptedRecord> rows) {
        if (rows != null && !rows.isEmpty()) {
            synchronized (ChapterDao.class) {
                try {
                    this.database.beginTransaction();
                    for (EncryptedRecord row : rows) {
                        String content = this.findChapterContent(row.tag, row.name);
                        if (content == null) {
                            ContentValues values = row.toContentValues();
                            this.database.insert(StringDecoder.decode(""), null, values);
                            continue;
                        }
                        // only rewrite rows whose stored content differs
                        if (!TextUtils.equals(row.content, content)) {
                            String table = StringDecoder.decode("");
                            ContentValues values = row.toContentValues();
                            String selection = StringDecoder.decode("");
                            String[] args = new String[]{row.name, IntListRecord.codec.encode(row.tag)};
                            this.database.update(table, values, selection, args);
                        }
                    }
                    this.database.setTransactionSuccessful();
                } catch (Exception ignored) {
                } finally {
                    super.endTransactionSafely();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void addCounts(Map<String, Integer> counts) {
        if (counts != null && !counts.isEmpty()) {
            synchronized (ChapterDao.class) {
                try {
                    this.database.beginTransaction();
                    for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                        String key = entry.getKey();
                        int count = entry.getValue().intValue();
                        Cursor cursor = null;
                        try {
                            cursor = this.database.query(StringDecoder.decode(""),
                                    new String[]{StringDecoder.decode("")},
                                    StringDecoder.decode(""),
                                    new String[]{key}, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int storedCount = cursor.getInt(0);
                                ContentValues values = new ContentValues();
                                values.put(StringDecoder.decode(""), Integer.valueOf(count + storedCount));
                                this.database.update(StringDecoder.decode(""), values,
                                        StringDecoder.decode(""), new String[]{key});
                            }
                        } catch (Exception ignored) {
                        } finally {
                            closeCursor(cursor);
                        }
                    }
                    this.database.setTransactionSuccessful();
                } catch (Exception ignored) {
                } finally {
                    super.endTransactionSafely();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void deleteChapterRows(List<EncryptedRecord> rows) {
        if (rows != null && !rows.isEmpty()) {
            synchronized (ChapterDao.class) {
                try {
                    this.database.beginTransaction();
                    for (EncryptedRecord row : rows) {
                        String table = StringDecoder.decode("");
                        String selection = StringDecoder.decode("");
                        String[] args = new String[]{row.name, IntListRecord.codec.encode(row.tag)};
                        this.database.delete(table, selection, args);
                    }
                    this.database.setTransactionSuccessful();
                } catch (Exception ignored) {
                } finally {
                    super.endTransactionSafely();
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final String getChapterBody(String key) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), new String[]{StringDecoder.decode("")},
                    StringDecoder.decode(""), new String[]{key}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return EncryptedRecord.codec.decodeToString(cursor.getBlob(0));
        } catch (Exception ignored) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    private final String findChapterContent(String tag, String name) {
        Cursor cursor = null;
        String content = null;
        try {
            String table = StringDecoder.decode("");
            String[] columns = {StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            String[] args = new String[]{name, IntListRecord.codec.encode(tag)};
            cursor = this.database.query(table, columns, selection, args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                content = EncryptedRecord.codec.decodeToString(cursor.getBlob(0));
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return content;
    }

    public final Map<String, String> loadChapterMapByKey(String tag, long key) {
        HashMap<String, String> map = new HashMap<>();
        Cursor cursor = null;
        try {
            String table = StringDecoder.decode("");
            String[] columns = {StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            String[] args = new String[]{IntListRecord.codec.encode(tag), String.valueOf(key)};
            cursor = this.database.query(table, columns, selection, args, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    map.put(cursor.getString(0), EncryptedRecord.codec.decodeToString(cursor.getBlob(1)));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return map;
    }

    public final List<EncryptedRecord.StringPair> loadChapterPairs() {
        ArrayList<EncryptedRecord.StringPair> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""),
                    new String[]{StringDecoder.decode(""), StringDecoder.decode("")},
                    StringDecoder.decode(""), null, null, null,
                    StringDecoder.decode(""), StringDecoder.decode(""));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new EncryptedRecord.StringPair(cursor.getString(0), cursor.getBlob(1)));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    public final int countRows() {
        Cursor cursor = null;
        try {
            cursor = this.database.query(StringDecoder.decode(""), new String[]{StringDecoder.decode("")},
                    null, null, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return 0;
            }
            return cursor.getCount();
        } catch (Exception ignored) {
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
