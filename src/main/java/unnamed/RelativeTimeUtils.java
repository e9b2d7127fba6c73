/*
 * Picks one of six labels by how long ago a millisecond timestamp was, using cut-offs at 1, 6, 14,
 * 30 and 90 days.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.util.Date;

public class RelativeTimeUtils {

    public static String formatRelativeTime(long publicationTime) {

        Date date = new Date(publicationTime);
        Date now = new Date();

        // A future time gives a negative difference and falls into the first bucket. Example: 10
        // days ago is 864000000 ms, which is not below 6 days but is below 14, giving the third
        // label.
        long timeDiff = now.getTime() - date.getTime();

        if (timeDiff <= 24 * 60 * 60 * 1000) {
            return StringDecoder.decode("");
        } else if (timeDiff < 6 * 24 * 60 * 60 * 1000) {
            return StringDecoder.decode("");
        } else if (timeDiff < 14 * 24 * 60 * 60 * 1000) {
            return StringDecoder.decode("");
        } else if (timeDiff < 30L * 24 * 60 * 60 * 1000) {
            return StringDecoder.decode("");
        } else if (timeDiff < 90L * 24 * 60 * 60 * 1000) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }
}
