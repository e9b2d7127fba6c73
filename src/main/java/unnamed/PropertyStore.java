/*
 * Reads configuration values by key for a named store: getString returns a string or the caller's
 * default, and the long and int getters parse that string. When the flag is on, the constructor
 * passes the instance to AppInfo3.applyOptions. As an AppInfo3.Callback, each onResult becomes a
 * main-thread call to onReload, which subclasses override.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.dorvavik.reader.app.StringDecoder;

import java.util.Properties;

@Deprecated
public class PropertyStore implements AppInfo3.Callback {
    protected static final String TAG = StringDecoder.decode("");

    protected final Context appContext;

    private String name;
    private Properties properties;

    protected PropertyStore(final Context context, final String key, String key2, boolean b) {
        this(context, key, key2, b, true);
    }

    /**
     * key2 and b are accepted but not stored. The application context is preferred, with a
     * fallback to the given context when it is null.
     */
    protected PropertyStore(final Context context, final String key, String key2, boolean b, boolean p) {
        Context temp = context.getApplicationContext();
        if(temp == null) {
            temp = context;
        }
        appContext = temp;

        this.name = key;

        if(p) {
            // Runs last in the constructor, so appContext and name are already set when
            // applyOptions receives this instance.
            AppInfo3.applyOptions(this, key);
        }
    }

    public String getString(String key, String def) {
        if(properties != null){
            return properties.getProperty(key, def);
        }

        return AppInfo3.getConfigFromAssets(name, key, def);
    }

    /**
     * The default is passed on as text, so a missing key parses back to def; an unparsable value
     * such as "12a" also gives def.
     */
    public long getLong(String key, long def){
        long value;
        try {
            value = Long.parseLong(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e){
            value = def;
        }
        return value;
    }

    public int getInt(String key, int def){
        int value;

        try {
            // A value outside int range, such as "3000000000", throws NumberFormatException and
            // gives def.
            value = Integer.parseInt(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e){
            value = def;
        }
        return value;
    }

    @Override
    public void onResult(String raw) {
        // Whatever thread calls onResult, posting to the main looper runs onReload on the main
        // thread after the work already queued there; raw is not used.
        final Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable(){
            @Override
            public void run() {
                onReload();
            }
        });
    }

    /**
     * Empty hook for subclasses, run on the main thread after each onResult.
     */
    @Deprecated
    protected void onReload() {
    }
}
