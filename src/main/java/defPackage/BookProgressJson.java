package defPackage;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dorvavik.reader.app.StringDecoder;

public class BookProgressJson {
    public static class ProgressRecord implements Serializable {
        /**
         * Identifies the record; records with the same id are merged.
         */
        public int recordId = -1;

        /**
         * Last read timestamp.
         */
        public long lastReadTime;

        /**
         * Latest update timestamp.
         */
        public long updateTime;

        public long chapterId, offset;
        public int chapterIndex, pageIndex;

        /**
         * Status code.
         */
        public int status;

        public void copyFrom(ProgressRecord record) {
            if (record == null)
                return;

            this.recordId = record.recordId;
            this.lastReadTime = record.lastReadTime;
            this.updateTime = record.updateTime;
            this.chapterId = record.chapterId;
            this.chapterIndex = record.chapterIndex;
            this.pageIndex = record.pageIndex;
            this.offset = record.offset;
            this.status = record.status;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ProgressRecord) {
                return ((ProgressRecord) obj).recordId == this.recordId;
            } else {
                return super.equals(obj);
            }
        }

        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + recordId
                    + StringDecoder.decode("")
                    + lastReadTime
                    + StringDecoder.decode("")
                    + updateTime
                    + StringDecoder.decode("")
                    + chapterIndex
                    + StringDecoder.decode("")
                    + chapterId
                    + StringDecoder.decode("")
                    + pageIndex
                    + StringDecoder.decode("")
                    + offset;
        }
    }

    /**
     * Encode a list of ProgressRecord as a JSON array.
     *
     * @return String, empty when there are no records
     */
    public static String toJson(List<ProgressRecord> records) {
        if ((records == null) || (records.size() == 0)) {
            return "";
        }

        JSONArray array = new JSONArray();
        for (ProgressRecord record : records) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), record.recordId);
                json.put(StringDecoder.decode(""), record.lastReadTime);
                json.put(StringDecoder.decode(""), record.updateTime);
                json.put(StringDecoder.decode(""), record.chapterIndex);
                json.put(StringDecoder.decode(""), record.offset);
                json.put(StringDecoder.decode(""), record.chapterId);
                json.put(StringDecoder.decode(""), record.pageIndex);
                json.put(StringDecoder.decode(""), record.status);
                array.put(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return array.toString();
    }

    /**
     * Decode a JSON array and merge its records into the given list.
     *
     * @param json String
     * @return the merged list, or null on empty or invalid input
     */
    public static List<ProgressRecord> fromJson(List<ProgressRecord> records, String json) {
        if (TextUtils.isEmpty(json))
            return null;

        try {
            JSONArray array = new JSONArray(json);
            JSONObject obj;
            ProgressRecord record;

            if (records == null) {
                records = new ArrayList<>();
            }
            for (int i = 0; i < array.length(); i++) {
                obj = array.optJSONObject(i);
                record = new ProgressRecord();
                record.recordId = obj.optInt(StringDecoder.decode(""));
                record.chapterId = obj.optLong(StringDecoder.decode(""));
                record.chapterIndex = obj.optInt(StringDecoder.decode(""));
                record.lastReadTime = obj.optLong(StringDecoder.decode(""));
                record.updateTime = obj.optLong(StringDecoder.decode(""));
                record.pageIndex = obj.optInt(StringDecoder.decode(""));
                record.offset = obj.optLong(StringDecoder.decode(""));
                record.status = obj.optInt(StringDecoder.decode(""));
                mergeRecord(records, record);
            }

            return records;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private static void mergeRecord(List<ProgressRecord> records, ProgressRecord target) {
        int i = 0;
        while (true) {
            if (i >= records.size()) {
                i = -1;
                break;
            }
            if (records.get(i).equals(target))
                break;
            i++;
        }
        if (i == -1) {
            records.add(target);
        } else {
            records.get(i).copyFrom(target);
        }
    }
}
