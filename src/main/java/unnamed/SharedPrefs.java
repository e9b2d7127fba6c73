/*
 * Process-wide key-value store over one named SharedPreferences file, created lazily on first use.
 * The static initializer sets PREFS_NAME, then wraps SharedPrefsFactory in a synchronized Lazy.
 * Companion.getInstance reads that Lazy, and its first call runs the private constructor, so the
 * name is already set when the file is opened. The typed put methods write through one shared
 * editor and apply at once. The typed get methods read directly from the preferences, falling back
 * to a caller-supplied default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvavik.reader.app.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SharedPrefs {
    /**
     * Created once and reused by every put, so each apply writes whatever is pending in this one
     * editor.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;
    private static String PREFS_NAME;

    private SharedPrefs() {

        // MODE_MULTI_PROCESS asks the platform to recheck the file on disk for changes made by
        // other processes.
        int mode = Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE;

        // 获取特定名称的SharedPreferences实例
        SharedPreferences prefs = AppContextHolder.getContext()
                .getSharedPreferences(PREFS_NAME, mode);
        Intrinsics.checkNotNullExpressionValue(prefs, StringDecoder.decode(""));
        this.prefs = prefs;

        // 获取编辑器
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, StringDecoder.decode(""));
        this.editor = edit;
    }

    /**
     * Public entry point used by SharedPrefsFactory. The marker argument only selects this
     * overload and is never read.
     */
    public SharedPrefs(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    // 保存字符串值
    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk asynchronously, so a get
        // right after a put sees the new value.
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // 将值保存到SharedPreferences中
        this.editor.putString(key, value);
        // 提交更改
        this.editor.apply();
    }

    // 保存整型值
    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // 将值保存到SharedPreferences中
        this.editor.putInt(key, value);
        // 提交更改
        this.editor.apply();
    }

    // 保存布尔值
    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // 将值保存到SharedPreferences中
        this.editor.putBoolean(key, value);
        // 提交更改
        this.editor.apply();
    }

    // 保存长整型值
    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        // 将值保存到SharedPreferences中
        this.editor.putLong(key, value);
        // 提交更改
        this.editor.apply();
    }

    public final String getString(String key, String str) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));

        String value = this.prefs.getString(key, str);
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return value;
    }

    // 掩码第2位置位时使用空字符串作为默认值
    public static String getStringWithDefault(SharedPrefs sharedPrefs, String key, String str, int i, Object obj) {
        // Example: i = 2 replaces str with "", while i = 0 keeps the caller's value. obj is never
        // read.
        if ((i & 2) != 0) {
            str = "";
        }
        return sharedPrefs.getString(key, str);
    }

    // 获取整型值，带默认值
    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        return this.prefs.getInt(key, defaultValue);
    }

    // 获取布尔值，带默认值
    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        return this.prefs.getBoolean(key, defaultValue);
    }

    // 获取长整型值，带默认值
    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        return this.prefs.getLong(key, defaultValue);
    }

    public static final class Companion {
        /**
         * Kotlin property metadata for the delegated instance property, built from two decoded
         * strings.
         */
        static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                        StringDecoder.decode(""), StringDecoder.decode("")))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call, from any thread, builds the single SharedPrefs under the Lazy's lock.
         * Later calls return that same object.
         */
        public final SharedPrefs getInstance() {
            Lazy lazy = SharedPrefs.getInstanceHolder();
            Companion companion = SharedPrefs.companion;
            KProperty kProperty = delegatedProperties[0];
            return (SharedPrefs) lazy.getValue();

        }
    }

    // 伴生对象，包含获取实例的方法
    public static final Companion companion;
    /**
     * A second companion instance. Both companion fields return the same singleton, since
     * getInstance reads only static state.
     */
    public static final Companion Companion = new Companion(null);
    // 静态单例实例
    private static final Lazy instanceHolder;


    static {

        // PREFS_NAME is assigned twice. The constructor sees the second value because the Lazy
        // created below defers construction until first use.
        PREFS_NAME = StringDecoder.decode("");
        companion = new Companion(null);
        // 初始化单例实例
        PREFS_NAME = StringDecoder.decode("");
        instanceHolder = LazyKt
            .lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) SharedPrefsFactory.INSTANCE);
    }
}
