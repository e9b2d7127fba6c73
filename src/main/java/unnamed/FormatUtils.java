/*
 * Small string helpers: date formatting, resource lookup through AppContextHolder's context, and
 * ASCII-to-full-width conversion.
 */
package unnamed;

import android.content.Context;

import com.dorvavik.reader.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtils {

    private static final String TAG = StringDecoder.decode("");

    public static String formatDate(long timestamp, String format) {
        Date date = new Date(timestamp);
        // A new formatter is built on each call, using the default locale and time zone.
        return new SimpleDateFormat(format).format(date);
    }

    public static String getStringResource(int i) {
        Context context = AppContextHolder.getContext();
        String string = context.getResources().getString(i);
        return string;
    }

    /**
     * Returns str unchanged; the context is never read.
     */
    public static String passThrough(String str, Context context) {
        return str;
    }

    public static String toFullWidth(String input) {

        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {

            // Space maps separately to U+3000, the ideographic space. Printable ASCII 33 to 126
            // shifts by 65248 into the full-width forms block, for example 'A' (65) becomes U+FF21
            // (65313). All other characters stay as they are.
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }

        String returnString = new String(c);

        return returnString;
    }
}
