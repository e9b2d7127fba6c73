package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dorvavik.reader.app.StringDecoder;

import org.dorravio.library.db.EncryptedRecord;
import org.dorravio.library.db.FileRecord;
import org.dorravio.library.db.IntListRecord;
import org.dorravio.library.db.RecordRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BookStore {
    private static MigratingDbHelper databaseHelper;
    public static final BookStore INSTANCE = new BookStore();
    private static final ArrayList<DbMigration> migrations = new ArrayList<>();

    private BookStore() {
    }

    public static List<IntListRecord> loadBookmarks() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? new ArrayList<>() : new BookmarkDao(db).loadAll();
    }

    public static List<RecordRow> loadHistory() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? new ArrayList<>() : new HistoryDao(db).loadHistoryRecords();
    }

    public static List<FileRecord> loadShelves() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? null : new DownloadTaskDao(db).getAll();
    }

    public static List<FileRecord> loadShelfIds() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? null : new DownloadTaskDao(db).getPending();
    }

    public static void init() {
        migrations.add(new CreateProgressTable());
        migrations.add(new CreateChapterTable());
        migrations.add(new CreateTaskTable());
        migrations.add(new ResetTableMigration());
        databaseHelper = new MigratingDbHelper(migrations, StringDecoder.decode(""));
    }

    public static void saveBookmarks(List<IntListRecord> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new BookmarkDao(db).saveAll(list);
    }

    public static void deleteBookmarks(List<IntListRecord> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new BookmarkDao(db).deleteAll(list);
    }

    public static void saveChapters(List<EncryptedRecord> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new ChapterDao(db).saveChapterRows(list);
        AppStorage cacheDirs = AppStorage.INSTANCE;
        AppStorage.clearPreferences(AppInfo3.getContext(), list);
    }

    public static void deleteChapters(List<EncryptedRecord> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new ChapterDao(db).deleteChapterRows(list);
        AppStorage cacheDirs = AppStorage.INSTANCE;
        AppStorage.clearPreferences(AppInfo3.getContext(), list);
    }

    public static void addChapterCounts(Map<String, Integer> counts) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new ChapterDao(db).addCounts(counts);
    }

    public static String getChapterContent(String id) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? null : new ChapterDao(db).getChapterBody(id);
    }

    public static void saveHistory(List<RecordRow> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new HistoryDao(db).replaceHistory(list);
    }

    public static void saveShelves(List<FileRecord> list) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new DownloadTaskDao(db).saveAll(list);
    }

    public static void saveShelf(FileRecord shelf) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new DownloadTaskDao(db).save(shelf);
    }

    public static void updateShelfCounts(Map<String, Integer> counts) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        new DownloadTaskDao(db).addProgress(counts);
    }

    public static void resetReadFlags() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        BaseDao taskDao = new DownloadTaskDao(db);
        try {
            synchronized (DownloadTaskDao.class) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), Integer.valueOf(0));
                taskDao.database.update(StringDecoder.decode(""), values, null, null);
            }
        } catch (Exception ignored) {
        }
        BaseDao chapterDao = new ChapterDao(db);
        try {
            synchronized (ChapterDao.class) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), Integer.valueOf(0));
                chapterDao.database.update(StringDecoder.decode(""), values, null, null);
            }
        } catch (Exception ignored) {
        }
    }

    public static Map<String, String> loadChapterMap(String tag, long key) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? new HashMap<>() : new ChapterDao(db).loadChapterMapByKey(tag, key);
    }

    public static List<EncryptedRecord.StringPair> loadChapterPairs() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? null : new ChapterDao(db).loadChapterPairs();
    }

    public static List<String> loadShelfNames() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getReadableDb();
        return db == null ? new ArrayList<>() : new DownloadTaskDao(db).getKeys();
    }

    public static void deleteHistory(String key) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        BaseDao historyDao = new HistoryDao(db);
        synchronized (HistoryDao.class) {
            historyDao.database.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{key});
        }
    }

    public static void markShelfFlags(ArrayList<FileRecord> shelves) {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        BaseDao taskDao = new DownloadTaskDao(db);
        try {
            synchronized (DownloadTaskDao.class) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), Integer.valueOf(64));
                // one argument placeholder per shelf
                StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
                int size = shelves.size();
                for (int index = 0; index < size; index++) {
                    if (index > 0) {
                        builder.append(StringDecoder.decode(""));
                    }
                    builder.append(StringDecoder.decode(""));
                }
                StringBuilder whereClause = builder.append(StringDecoder.decode(""));
                ArrayList<String> ids = new ArrayList<>();
                for (FileRecord shelf : shelves) {
                    ids.add(shelf.fileName);
                }
                SQLiteDatabase database = taskDao.database;
                String table = StringDecoder.decode("");
                String selection = whereClause.toString();
                String[] args = new String[ids.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = ids.get(i);
                }
                database.update(table, values, selection, args);
            }
        } catch (Exception ignored) {
        }
    }

    public static void resetHistoryFlags() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        BaseDao bookmarkDao = new BookmarkDao(db);
        try {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), Integer.valueOf(0));
            bookmarkDao.database.update(StringDecoder.decode(""), values, null, null);
        } catch (Exception ignored) {
        }
    }

    public static void removeSelectedBookmark() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        if (db == null) {
            return;
        }
        BookmarkDao bookmarkDao = new BookmarkDao(db);
        String selectedKey = bookmarkDao.getSelectedKey();
        if (selectedKey != null) {
            new ChapterDao(db).database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                    new String[]{selectedKey});
            bookmarkDao.database.delete(StringDecoder.decode(""), StringDecoder.decode(""),
                    new String[]{selectedKey});
        }
    }

    public static int countChapters() {
        SQLiteDatabase db;
        if (databaseHelper == null) {
            Intrinsics.throwNpe();
        }
        db = databaseHelper.getWritableDb();
        return db == null ? 0 : new ChapterDao(db).countRows();
    }
}
