package unnamed;

import android.content.Context;

public final class PrefsWriter {
    private static final String NAME = PrefsWriter.class.getName();

    private PrefsWriter() {
    }

    /** Keeps the latest pair of values measured for a url. */
    public static void saveLongPair(Context context, String url, long first, long second) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putLong(url + "#1", first)
                .putLong(url + "#2", second)
                .apply();
    }
}
