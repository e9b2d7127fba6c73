/*
 * Carries one file entry between a DetailTable source, a database Cursor and ContentValues for
 * writing, and maps its name to a file under the app's files directory. The two constructors fill
 * different fields: only the DetailTable one sets size, retryCount starts at 0 there but is read
 * from the Cursor otherwise, and neither sets savedPath, so it is null until assigned and is then
 * written as null by toContentValues.
 */
package org.dorravio.library.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;

import unnamed.AppInfo3;
import unnamed.AppStorage;
import unnamed.DetailTable;

public final class FileRecord {
    public final String fileName;
    private String extra2;
    public int version;
    public final String md5;
    public final String url;
    public String savedPath;
    public static final Factory companion = new Factory();
    public int retryCount;
    private int flags;
    public long size;
    private String extra1;

    @Override
    public final String toString() {
        return "";
    }

    public FileRecord(DetailTable record) {
        this.fileName = record.getTitle();
        this.version = record.getType();
        this.md5 = record.getSubtitle();
        this.url = record.getDescription();
        this.flags = record.getSize();
        this.extra1 = record.getLabel();
        this.extra2 = record.getLink();
        // size comes from the record's date getter; the Cursor constructor never reads it, so rows
        // loaded from the database keep size 0.
        this.size = record.getDate();
        this.retryCount = 0;
    }

    public FileRecord(Cursor cursor) {
        // getColumnIndex returns -1 when a column is missing from the query's projection, so the
        // cursor has to include every column read here.
        this.fileName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.version = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.md5 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.flags = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.extra1 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.extra2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.retryCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), fileName);
        values.put(StringDecoder.decode(""), savedPath);
        values.put(StringDecoder.decode(""), version);
        values.put(StringDecoder.decode(""), retryCount);
        values.put(StringDecoder.decode(""), md5);
        values.put(StringDecoder.decode(""), url);
        values.put(StringDecoder.decode(""), flags);
        values.put(StringDecoder.decode(""), extra1);
        values.put(StringDecoder.decode(""), extra2);
        return values;
    }

    public final File resolveFile() {
        AppStorage appStorage = AppStorage.INSTANCE;
        // The file is resolved under the app-wide files directory from AppStorage, with fileName
        // used as a relative child path.
        File saveDir = AppStorage.getFilesDir(AppInfo3.getContext());
        String fileName = this.fileName;
        return new File(saveDir, fileName);
    }

    public static final class Factory {
        private Factory() {
        }
    }
}
