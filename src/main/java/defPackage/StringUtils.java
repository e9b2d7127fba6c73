/*
 * Two helpers built on fixed decoded strings: a MIME-type equality test and a suffix replacement.
 */
package defPackage;

import com.dorvavik.reader.app.StringDecoder;

public class StringUtils {
    public static boolean isUnknown(String mimeType) {
        return StringDecoder.decode("").equals(mimeType);
    }

    /**
     * Cuts the text from the last separator onward, when one exists, and then appends a fixed
     * suffix. A null input is returned unchanged.
     */
    public static String replaceExtension(String url) {
        if (url!=null) {
            int dotIndex = url.lastIndexOf(StringDecoder.decode(""));
            if (dotIndex !=-1) {
                url = url.substring(0, dotIndex);
            }
              url = url.concat(StringDecoder.decode(""));
        }
        return url;
    }
}
