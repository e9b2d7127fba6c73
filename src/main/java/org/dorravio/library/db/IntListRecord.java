package org.dorravio.library.db;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import unnamed.ItemRecord;
import kotlin.text.Regex;

public final class IntListRecord {

    public final String name;
    private String values;
    public int kind;
    public int level;
    public long createdAt;
    public long modifiedAt;
    public final static Base64Codec codec = new Base64Codec();
    
    public IntListRecord(ItemRecord record) {
        this.name = record.getName();
        this.kind = record.getSize();
        this.level = record.getFlags();
        this.createdAt = record.getTimestamp();
        int intCount = record.getIntCount();
        StringBuilder valuesBuilder = new StringBuilder();
        for (int i = 0; i < intCount; i++) {
            if (valuesBuilder.length() > 0) {
                valuesBuilder.append(StringDecoder.decode(""));
            }
            valuesBuilder.append(record.getIntAt(i));
        }
        this.values = valuesBuilder.toString();
    }

    public IntListRecord(String name, int kind, String values, long createdAt, int level) {
        this.name = name;
        this.kind = kind;
        this.values = values;
        this.createdAt = createdAt;
        this.level = level;
    }

    public IntListRecord(String name) {
        this.name = name;
        this.values = "";
    }

    @Override
    public final String toString() {
        return "";
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), codec.encode(this.name));
        values.put(StringDecoder.decode(""), this.kind);
        values.put(StringDecoder.decode(""), this.values);
        values.put(StringDecoder.decode(""), this.createdAt);
        values.put(StringDecoder.decode(""), this.level);
        return values;
    }

    public final int[] toIntArray() {
        if (TextUtils.isEmpty(this.values)) {
            return null;
        }
        CharSequence input = this.values;
        List<String> stringList = new Regex(StringDecoder.decode("")).split(input, 0);
        Object values = null;
        // Drop trailing empty parts
        if (!stringList.isEmpty()) {
            ListIterator<String> iterator = stringList.listIterator(stringList.size());
            while (iterator.hasPrevious()) {
                if (((CharSequence) iterator.previous()).length() != 0) {
                    values = CollectionsKt.take((Iterable) stringList, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (values == null) {
            values = CollectionsKt.emptyList();
        }
        Collection collection = (Collection) values;
        Object[] array = collection.toArray(new String[0]);
        String[] strArray = (String[]) array;
        int[] results = new int[strArray.length];
        int length = strArray.length;
        for (int i = 0; i < length; i++) {
            results[i] = Integer.parseInt(strArray[i]);
        }
        return results;
    }

    public static final class Base64Codec {
        private Base64Codec() {
        }

        private static byte[] xorBytes(byte[] bytes) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int index = i;
                bytes[index] = (byte) (bytes[index] ^ 0x23);
            }
            return bytes;
        }

        public static String encode(String str) {
            byte[] encodedBytes = xorBytes(str.getBytes(Charsets.UTF_8));
            return Base64.encodeToString(encodedBytes, 0);
        }
        
        public static String decode(String encodeString) {
            byte[] decoded = Base64.decode(encodeString, 0);
            String result = new String(xorBytes(decoded), Charsets.UTF_8);
            return result;
        }
    }
}
