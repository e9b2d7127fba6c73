/*
 * Builds a ResultStatus from six values, each checked against one fixed limit. The message joins
 * one decoded text per value over the limit, and the code tells whether any text was added.
 */
package unnamed;

import android.text.TextUtils;

import com.dorvavik.reader.app.StringDecoder;

public class DurationFormatter {

    public static ResultStatus format(long sec, long min, long hour, long day, long month, long year) {
        ResultStatus result = new ResultStatus();
        StringBuffer sb = new StringBuffer();

        // Every argument is compared with 3600000 using a strict greater-than. 4000000 appends
        // text, but 3600000 itself does not.
        if (sec > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }
        if (min > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }
        if (hour > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }
        if (day > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }
        if (month > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }
        if (year > 60 * 60 * 1000) {
            sb.append(StringDecoder.decode(""));
        }

        // Code 0 when the joined text is empty, 1 otherwise.
        if (TextUtils.isEmpty(sb)) {
            result.setCode(0);
        } else {
            result.setCode(1);
        }
        result.setMessage(sb.toString());
        return result;
    }

}
