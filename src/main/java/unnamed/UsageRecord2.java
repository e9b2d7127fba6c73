/*
 * Holds one usage record: a count, a last timestamp and a list of times. Records convert to and
 * from a single string. serializeRecords writes each record as its times joined by one decoded
 * separator, then a second separator and the timestamp, then a third separator and the count, with
 * records joined by a fourth separator. parseRecords splits in the reverse order.
 */
package unnamed;

import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

import java.util.ArrayList;

public class UsageRecord2 {
    private long timestamp;
    private int count;

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<Long> getTimes() {
        return times;
    }

    private ArrayList<Long> times;

    public UsageRecord2() {
        this.times = new ArrayList<Long>();
    }

    public static ArrayList<UsageRecord2> parseRecords(String str) {
        ArrayList<UsageRecord2> records = new ArrayList<UsageRecord2>();

        if (TextUtils.isEmpty(str)) {
            return records;
        }

        // String.split treats each decoded separator as a regular expression. Any parse exception
        // ends the loop: records already added are kept, and the one being built is dropped.
        String[] splits = str.split(StringDecoder.decode("JQ=="));
        try {
            for (String fstr : splits) {
                UsageRecord2 rc = new UsageRecord2();

                String[] ffsplits = fstr.split(StringDecoder.decode("Vw=="));
                // A part without exactly one count separator still adds an empty record with count
                // 0, timestamp 0 and no times.
                if (ffsplits.length == 2) {
                    rc.count = Integer.parseInt(ffsplits[1]);
                } else {
                    records.add(rc);
                    continue;
                }

                String[] fffsplits = ffsplits[0].split(StringDecoder.decode("QQ=="));
                if (fffsplits.length == 2) {
                    rc.timestamp = Long.parseLong(fffsplits[1]);
                } else {
                    records.add(rc);
                    continue;
                }

                for (String ffffstr : fffsplits[0].split(StringDecoder.decode("QA=="))) {
                    rc.times.add(Long.parseLong(ffffstr));
                }

                records.add(rc);
            }
        } catch (Exception e) {
        }

        return records;
    }

    /**
     * list must not be null. An empty list gives an empty string.
     */
    public static String serializeRecords(ArrayList<UsageRecord2> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                sb.append(StringDecoder.decode("JQ=="));
            }

            UsageRecord2 rc = list.get(i);

            for (int j = 0; j < rc.times.size(); j++) {
                if (j != 0) {
                    sb.append(StringDecoder.decode("QA=="));
                }
                sb.append(rc.times.get(j));
            }
            sb.append(StringDecoder.decode("QQ=="));
            sb.append(rc.timestamp);

            sb.append(StringDecoder.decode("Vw=="));

            sb.append(rc.count);
        }
        return sb.toString();
    }

    public void increment() {
        this.count++;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void addTime(long time) {
        this.times.add(time);
    }
}
