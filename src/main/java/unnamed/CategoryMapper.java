/*
 * Parses a tag list from a JSON string decoded at construction into a map from tag id to color
 * int, and answers color lookups with gray as the default. The one shared instance is built lazily
 * under a lock and reached through Companion.getInstance, so the parse runs on first use and not
 * at class load. Lookups only read the map once the constructor has filled it.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.dorvavik.reader.provider.model.bean.BookTagBean;

import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CategoryMapper {

    public static final Companion Companion = new Companion(null);

    private static final String key = com.dorvavik.reader.app.StringDecoder.decode("");

    /**
     * SYNCHRONIZED mode means the factory runs at most once even when several threads ask for the
     * instance at the same time.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) InstanceFactory.CategoryMapperFactory.INSTANCE);
    private final HashMap<String, Integer> colorMap = new HashMap<>();

    private CategoryMapper() {
        List<BookTagBean> tags = (List<BookTagBean>) new Gson().fromJson(com.dorvavik.reader.app.StringDecoder.decode(""),
                new TagListType().getType());
        // A null result from Gson is treated as an empty list, which leaves the map empty so that
        // every lookup returns gray.
        for (BookTagBean tag : tags != null ? tags : java.util.Collections.<BookTagBean>emptyList()) {
            int colorInt = Color.GRAY;
            try {
                colorInt = Color.parseColor(tag.getColor());
            } catch (IllegalArgumentException e) {
                // unparsable colors fall back to gray
            } finally {
                // Because the put sits in finally, every tag id gets an entry, gray when parsing
                // failed. A repeated id keeps the color of its last tag.
                colorMap.put(tag.getId(), colorInt);
            }
        }
    }

    /**
     * Lets code outside the class build an instance through the same parsing path.
     */
    public CategoryMapper(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Null or empty ids and ids missing from the map all give gray. For example, getColor("")
     * returns Color.GRAY without touching the map.
     */
    public final int getColor(String id) {
        if (TextUtils.isEmpty(id)) {
            return Color.GRAY;
        }
        Integer color = colorMap.get(id);
        return color != null ? color : Color.GRAY;
    }

    public static final class Companion {
        static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode("")))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call triggers the lazy parse, and later calls return that same instance.
         */
        public final CategoryMapper getInstance() {
            return (CategoryMapper) CategoryMapper.getInstanceLazy().getValue();
        }
    }
}
