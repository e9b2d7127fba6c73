/*
 * Reads one FlatBuffers table of 19 fields from a byte buffer. Each getter asks the vtable for its
 * field's slot: slot 4 is field 0, and each next field adds 2, up to slot 40 for field 18. bb and
 * bb_pos must point at a table before any getter is called.
 */
package unnamed;

import com.google.flatbuffers.Table;

public final class RecordTable4 extends Table {

    public String getTitle() {
        // __offset gives 0 when the field is absent from this table's vtable, e.g. when written by
        // an older schema or left unset.
        int offset = __offset(4);
        // The stored value at the field is a relative offset; __string follows it and decodes the
        // UTF-8 string found there.
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public int getCount() {
        int offset = __offset(6);
        // Integer fields are read in place at bb_pos plus the offset; an absent field reads as 0,
        // not null.
        return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public String getAuthor() {
        int offset = __offset(8);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getPublisher() {
        int offset = __offset(10);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getIsbn() {
        int offset = __offset(12);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public int getPages() {
        int offset = __offset(14);
        return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public String getLanguage() {
        int offset = __offset(16);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getGenre() {
        int offset = __offset(18);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getSeries() {
        int offset = __offset(20);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getCover() {
        int offset = __offset(22);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getSummary() {
        int offset = __offset(24);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getNotes() {
        int offset = __offset(26);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getTags() {
        int offset = __offset(28);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getUrl() {
        int offset = __offset(30);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getPath() {
        int offset = __offset(32);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getHash() {
        int offset = __offset(34);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getSize() {
        // Stored as a string field in the table, not as a number.
        int offset = __offset(36);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public String getMime() {
        int offset = __offset(38);
        return offset != 0 ? __string(offset + this.bb_pos) : null;
    }

    public int getRating() {
        int offset = __offset(40);
        return offset != 0 ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
