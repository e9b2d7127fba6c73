/*
 * Holds one record's columns as public mutable fields, filled either from a RecordTable4 source or
 * from a database Cursor; no method here writes it back, so other code reads the fields directly.
 * The RecordTable4 constructor maps getters to fields crosswise: url from getTitle, title from
 * getPublisher, author from getIsbn, language from getSize, count from getRating. Any change
 * therefore has to follow the assignments, not the names, and keep both constructors covering the
 * same twenty fields.
 */
package org.dorravio.library.db;

import android.database.Cursor;

import com.dorvavik.reader.app.StringDecoder;

import unnamed.RecordTable4;

public final class RecordRow {

    public long timestamp;
    public String title;
    public String author;
    public String name;
    public String url;
    public String path;
    public String cover;
    public String tag;
    public String summary;
    public String source;
    public String hash;
    public String subtitle;
    public String category;
    public String region;
    public String format;
    public String language;
    public int count;
    public int status;
    public int type;
    public String extra;

    @Override
    public final String toString() {
        return "";
    }

    public RecordRow(RecordTable4 record) {
        this.url = record.getTitle();
        this.type = record.getCount();
        this.name = record.getAuthor();
        this.title = record.getPublisher();
        this.author = record.getIsbn();
        this.status = record.getPages();
        this.cover = record.getLanguage();
        this.summary = record.getGenre();
        this.path = record.getSeries();
        this.tag = record.getCover();
        this.source = record.getSummary();
        this.extra = record.getNotes();
        this.hash = record.getTags();
        this.subtitle = record.getUrl();
        this.category = record.getPath();
        this.region = record.getHash();
        this.language = record.getSize();
        this.format = record.getMime();
        this.count = record.getRating();
        // timestamp is the moment of conversion, not a value taken from the record, so two
        // conversions of the same record get different times.
        this.timestamp = System.currentTimeMillis();
    }

    public RecordRow(Cursor cursor) {
        // Each of the twenty columns is looked up by name, and getColumnIndex gives -1 for one
        // that is absent, so the query's projection has to contain all of them.
        this.url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.author = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        this.cover = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.summary = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.tag = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.source = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        // Unlike the RecordTable4 constructor, this reads timestamp back from storage, so a loaded
        // row keeps its original time.
        this.timestamp = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        this.subtitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.category = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.region = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.language = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.format = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        this.hash = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
    }
}
