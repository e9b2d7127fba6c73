/*
 * Turns an ItemTable record into ContentValues for a database row, masking its content with a
 * single-byte XOR and its tag with IntListRecord's XOR-plus-Base64 codec. XorCodec applies the XOR
 * in place and is its own inverse. StringPair's byte-array constructor relies on that to turn
 * XORed bytes back into text, and StringPair itself is a Parcelable name/value pair.
 */
package org.dorravio.library.db;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.text.Charsets;
import unnamed.ItemTable;

public final class EncryptedRecord {
    /**
     * xorBytes and decodeToString are static, but this shared instance is how StringPair reaches
     * them.
     */
    public static final XorCodec codec = new XorCodec();
    public final String name;
    public final String content;
    public String tag;
    public final int version;
    private long time;

    @Override
    public final String toString() {
        return "";
    }

    public EncryptedRecord(ItemTable record, String tag, long timestamp) {
        this.tag = tag;
        this.time = timestamp;
        this.name = record.getPath();
        this.content = record.getHash();
        this.version = record.getType();
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.name);
        // Content is encoded as UTF-8 and XORed with 0x78 before storage, so the column holds a
        // byte blob rather than text; the XOR changes only the fresh array from getBytes, not the
        // string.
        values.put(StringDecoder.decode(""), XorCodec.xorBytes(this.content.getBytes(Charsets.UTF_8)));
        values.put(StringDecoder.decode(""), this.version);
        values.put(StringDecoder.decode(""), this.time);
        // The tag goes through a different codec (XOR 0x23 then Base64), so it is stored as a
        // string, not as bytes.
        values.put(StringDecoder.decode(""), IntListRecord.codec.encode(this.tag));
        return values;
    }

    public static final class XorCodec {
        private XorCodec() {
        }

        /**
         * Flips bits of each byte in place and returns the same array; running it twice restores
         * the input, e.g. 0x41 ^ 0x78 = 0x39 and 0x39 ^ 0x78 = 0x41.
         */
        static byte[] xorBytes(byte[] bytes) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int index = i;
                bytes[index] = (byte) (bytes[index] ^ 0x78);
            }
            return bytes;
        }
        
        /**
         * The passed array is changed in place, so after the call the caller's buffer holds the
         * decoded UTF-8 bytes.
         */
        public static String decodeToString(byte[] decrypted) {
            return new String(xorBytes(decrypted), Charsets.UTF_8);
        }

    }

    public static final class StringPair implements Parcelable {
        public static final StringPairCreator CREATOR = new StringPairCreator();
        public final String first;
        public final String second;
        
        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public StringPair(String name, byte[] encoded) {
            this.first = name;
            this.second = EncryptedRecord.codec.decodeToString(encoded);
        }

        public StringPair(Parcel parcel) {
            this.first = parcel.readString();
            this.second = parcel.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.first);
            dest.writeString(this.second);
        }

        @Override
        public final String toString() {
            return new StringBuilder(StringDecoder.decode("")).append(this.first).append(StringDecoder.decode("")).append(this.second).append(StringDecoder.decode("")).toString();
        }

        public static final class StringPairCreator implements Creator {
            private StringPairCreator() {
            }

            @Override
            public final Object createFromParcel(Parcel in) {
                return new StringPair(in);
            }

            @Override
            public final Object[] newArray(int size) {
                return new StringPair[size];
            }
        }
    }
}
