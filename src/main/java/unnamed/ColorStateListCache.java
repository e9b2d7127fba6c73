package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import com.dorvavik.reader.app.StringDecoder;

import java.util.WeakHashMap;

public final class ColorStateListCache {
    private static final WeakHashMap<Context, SparseArray<CacheEntry>> cacheByContext = new WeakHashMap<>(0);
    private static final Object lock = new Object();
    private static final String logTag = StringDecoder.decode("");
    private static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    private static class CacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }
        ColorStateList cached = getCachedColorStateList(context, resId);
        if (cached != null) {
            return cached;
        }
        cached = inflateColorStateList(context, resId);
        if (cached != null) {
            cacheColorStateList(context, resId, cached);
            return cached;
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            return null;
        }
        Resources resources = context.getResources();
        try {
            return ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resId), context.getTheme());
        } catch (Exception e) {
            Log.e(logTag, StringDecoder.decode(""), e);
            return null;
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (lock) {
            SparseArray<CacheEntry> entries = cacheByContext.get(context);
            if (entries == null || entries.size() <= 0) {
                return null;
            }
            CacheEntry entry = entries.get(resId);
            if (entry != null) {
                if (entry.configuration.equals(context.getResources().getConfiguration())) {
                    ColorStateList colorStateList = entry.colorStateList;
                    return colorStateList;
                }
                entries.remove(resId);
            }
            return null;
        }
    }

    private static void cacheColorStateList(Context context, int resId, ColorStateList colorStateList) {
        synchronized (lock) {
            SparseArray<CacheEntry> entries = cacheByContext.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                cacheByContext.put(context, entries);
            }
            entries.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    // true when the resource resolves to a plain color value rather than a color state list
    private static boolean isColorResource(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = obtainTypedValue();
        r.getValue(resId, value, true);
        return value.type >= 28 && value.type <= 31;
    }

    private static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueHolder.get();
        if (tv != null) {
            return tv;
        }
        tv = new TypedValue();
        typedValueHolder.set(tv);
        return tv;
    }
}
