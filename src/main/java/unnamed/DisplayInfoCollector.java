/*
 * Builds a JSON description of the default display and stores it as a UTF-8 string in the crash
 * report. collect gets the WindowManager from the context, and toJson fills one JSONObject through
 * a series of static put helpers. Each helper adds decoded keys and skips itself below the API
 * level its Display call needs. putFlags is the one instance step: it fills the shared flagNames
 * map by reflection, and flagsToString then turns the flag bitmask into names joined with '+'. A
 * JSONException anywhere turns the whole result into null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dorvavik.reader.app.StringDecoder;

public class DisplayInfoCollector extends CrashHandler2 {
    public static final String LABEL = StringDecoder.decode("");
    /**
     * Maps a flag's int value to its public field name; it is filled in putFlags and kept across
     * calls, so repeated reports rewrite the same entries.
     */
    private final SparseArray<String> flagNames = new SparseArray<String>();
    private Context context;

    public DisplayInfoCollector(Context context) {
        this.context = context;
    }

    private static void putValidity(Display display, JSONObject json) throws JSONException {
        // On devices below API 17 the key is simply absent from the JSON.
        if (Build.VERSION.SDK_INT >= 17)
            json.put(StringDecoder.decode(""), display.isValid());
    }

    @SuppressWarnings("deprecation")
    private static void putRotation(Display display, JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), rotationName(display.getRotation()));
    }

    /**
     * Maps the four Surface rotation constants to decoded labels; any other value is written as
     * its decimal number, so 7 becomes "7".
     */
    private static String rotationName(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                return StringDecoder.decode("");
            case Surface.ROTATION_90:
                return StringDecoder.decode("");
            case Surface.ROTATION_180:
                return StringDecoder.decode("");
            case Surface.ROTATION_270:
                return StringDecoder.decode("");
        }
        return String.valueOf(rotation);
    }

    private static void putRectSize(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Rect size = new Rect();
            display.getRectSize(size);
            // The array order is top, left, width, height; a rect from (0,0) to (1080,1920) gives
            // [0, 0, 1080, 1920].
            json.put(
                    StringDecoder.decode(""),
                    new JSONArray(Arrays.asList(size.top, size.left, size.width(), size.height())));
        }
    }

    private static void putSize(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            json.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.x, size.y)));
        }
    }

    private static void putRealSize(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            Point realSize = new Point();
            display.getRealSize(realSize);
            json.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(realSize.x, realSize.y)));
        }
    }

    private static void putSizeRange(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 16) {
            Point smallest = new Point();
            Point largest = new Point();
            // getCurrentSizeRange fills both points, and the nested object holds each one as an
            // [x, y] pair under its own key.
            display.getCurrentSizeRange(smallest, largest);
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(smallest.x, smallest.y)));
            object.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(largest.x, largest.y)));
            json.put(StringDecoder.decode(""), object);
        }
    }

    private static void putDisplayName(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17)
            json.put(StringDecoder.decode(""), display.getName());
    }

    /**
     * putRealMetrics repeats this with getRealMetrics on API 17 and later, and both share
     * putMetricsFields, so the two nested objects have the same field layout.
     */
    private static void putMetrics(Display display, JSONObject json) throws JSONException {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        JSONObject object = new JSONObject();
        putMetricsFields(metrics, object);
        json.put(StringDecoder.decode(""), object);
    }

    private static void putRealMetrics(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            JSONObject object = new JSONObject();
            putMetricsFields(metrics, object);
            json.put(StringDecoder.decode(""), object);
        }
    }

    /**
     * Dump DisplayMetrics.
     *
     * @param metrics A <code>DisplayMetrics</code> instance.
     * @param json    The object that receives the metrics fields.
     */
    private static void putMetricsFields(DisplayMetrics metrics, JSONObject json) throws JSONException {
        // scaledDensity is written as a string, made by concatenating it to a decoded prefix,
        // while every other field keeps its numeric type.
        json.put(StringDecoder.decode(""), metrics.density)
                .put(StringDecoder.decode(""), metrics.densityDpi)
                .put(StringDecoder.decode(""), StringDecoder.decode("") + metrics.scaledDensity)
                .put(StringDecoder.decode(""), metrics.widthPixels)
                .put(StringDecoder.decode(""), metrics.heightPixels)
                .put(StringDecoder.decode(""), metrics.xdpi)
                .put(StringDecoder.decode(""), metrics.ydpi);
    }

    @Override
    public void collect(CrashReport report, Thread uncaughtThread, Throwable exception) {
        WindowManager manager =
                (WindowManager) this.context.getSystemService(StringDecoder.decode(""));
        // toJson returns null on a JSONException, so the value stored in the report can be null.
        String dumpInfo = toJson(manager.getDefaultDisplay());
        report.getEditor().putUtf8(StringDecoder.decode(""), dumpInfo);
    }

    /**
     * Dump Display.
     *
     * @param display A <code>Display</code> instance. An Android UI concept.
     * @return JSON representation of the Display. Null if the JSON could not be built.
     */
    private String toJson(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        JSONObject json = new JSONObject();
        try {
            // The helpers run in this order, each adding its own keys; an exception in any of them
            // abandons the rest, and toJson returns null.
            putSizeRange(display, json);
            putFlags(display, json);
            putMetrics(display, json);
            putRealMetrics(display, json);

            // since API 17
            putDisplayName(display, json);

            // since API 17
            putRealSize(display, json);

            // since API 13
            putRectSize(display, json);
            putSize(display, json);

            putRotation(display, json);

            // since API 17
            putValidity(display, json);

            // The raw rotation int is written here beside the label added by putRotation.
            json.put(StringDecoder.decode(""), display.getRotation())
                    .put(
                            StringDecoder.decode(""),
                            display.getRefreshRate())
                    .put(StringDecoder.decode(""), display.getHeight())
                    .put(StringDecoder.decode(""), display.getWidth())
                    .put(StringDecoder.decode(""), display.getPixelFormat());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Dump flags.
     *
     * @param display A <code>Display</code> instance.
     * @param json    The object that receives the flag names.
     * @see Display#getFlags()
     */
    private void putFlags(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            int flags = display.getFlags();
            // Scans the public fields of the display's class whose names start with a decoded
            // prefix; f.getInt(null) reads each one as a static value, which becomes the key for
            // the field name.
            for (Field f : display.getClass().getFields()) {
                if (f.getName().startsWith(StringDecoder.decode(""))) {
                    try {
                        flagNames.put(f.getInt(null), f.getName());
                    } catch (IllegalAccessException e) {
                        // Ignore silently
                    }
                }
            }
            json.put(StringDecoder.decode(""), flagsToString(flags));
        }
    }

    private String flagsToString(int flags) {
        StringBuilder result = new StringBuilder();
        // ANDs each known flag value with the mask. With known values 1 and 2 and flags 3, both
        // give a nonzero result and the output is the two names joined by '+'; with flags 2, only
        // the second name appears. An empty map gives "".
        for (int index = 0; index < flagNames.size(); index++) {
            int flagBitPosition = flagNames.keyAt(index);
            int flagBitValue = flagBitPosition & flags;
            if (flagBitValue > 0) {
                if (result.length() > 0)
                    result.append('+');
                result.append(flagNames.get(flagBitValue));
            }
        }
        return result.toString();
    }
}
