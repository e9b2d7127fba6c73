package unnamed;

import android.util.Log;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSettings2 {
    public static final String TAG = StringDecoder.decode("");
    public static final ReaderSettings2 INSTANCE = new ReaderSettings2();

    private ReaderSettings2() {
    }

    public final String getAccessToken() {
        return SharedPrefs.Companion.getInstance().getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public final void setAccessToken(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        SharedPrefs.Companion.getInstance().putString(StringDecoder.decode(""), str);
    }

    public final boolean isGuideShown() {
        return SharedPrefs.Companion.getInstance().getBoolean(StringDecoder.decode(""), false);
    }

    public final void markGuideShown() {
        SharedPrefs.Companion.getInstance().putBoolean(StringDecoder.decode(""), true);
    }

    public final boolean isRated() {
        return SharedPrefs.Companion.getInstance().getBoolean(StringDecoder.decode(""), false);
    }

    public final void markRated() {
        SharedPrefs.Companion.getInstance().putBoolean(StringDecoder.decode(""), true);
    }

    public final int getFontSize() {
        return SharedPrefs.Companion.getInstance().getInt(StringDecoder.decode(""), 0);
    }

    public final boolean isAutoBuy() {
        return SharedPrefs.Companion.getInstance().getBoolean(StringDecoder.decode(""), false);
    }

    public final void markAutoBuy() {
        SharedPrefs.Companion.getInstance().putBoolean(StringDecoder.decode(""), true);
    }

    public final void setFontSize(int i) {
        int i2 = i < 0 ? 0 : i;
        SharedPrefs.Companion.getInstance().putInt(StringDecoder.decode(""), i2);
    }

    public final int getLastChapterIndex() {
        return SharedPrefs.Companion.getInstance().getInt(StringDecoder.decode(""), -1);
    }

    public final void setLastChapterIndex(int i) {
        if (i < 0) {
            i = 0;
        }
        SharedPrefs.Companion.getInstance().putInt(StringDecoder.decode(""), i);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + i);
        }
    }

    public final String getLastBookId() {
        String string = SharedPrefs.getStringWithDefault(SharedPrefs.Companion.getInstance(), StringDecoder.decode(""), null, 2, null);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + string);
        }
        return string;
    }

    public final void setLastBookId(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        SharedPrefs.Companion.getInstance().putString(StringDecoder.decode(""), str);
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + str);
        }
    }
}
