/*
 * Builds a fixed table of string defaults once, in the static initializer when the class loads, so
 * the table is filled before getDefaults can first be called. getVersion pairs the table with a
 * constant version number.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class Defaults {
    /**
     * getDefaults returns this same instance, not a copy, so a caller that mutates it changes the
     * defaults every other caller sees.
     */
    private final static Map<String, String> defaults = new HashMap<>();
    static {
        // Thirteen puts follow; if two decoded keys are equal, the later put replaces the earlier
        // value.
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
        defaults.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }
    public static Map<String, String> getDefaults() {
        return defaults;
    }

    /**
     * Constant version for the defaults table; it stays 1 whatever the map holds.
     */
    public static int getVersion() {
        return 1;
    }
}
