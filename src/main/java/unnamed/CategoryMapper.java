package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.dorvavik.reader.provider.model.bean.BookTagBean;

import java.util.HashMap;
import java.util.List;

public final class CategoryMapper {

    public static final Companion Companion = new Companion(null);

    private static final String key = com.dorvavik.reader.app.StringDecoder.decode("");

    private static final amj instanceLazy = amk.a(amo.a, (anx) InstanceFactory.INSTANCE);
    private final HashMap<String, Integer> colorMap = new HashMap<>();

    private CategoryMapper() {
        List<BookTagBean> tags = (List<BookTagBean>) new tm().a(com.dorvavik.reader.app.StringDecoder.decode(""),
                new TagListType().b());
        for (BookTagBean tag : tags) {
            int colorInt = Color.GRAY;
            try {
                colorInt = Color.parseColor(tag.getColor());
            } catch (IllegalArgumentException e) {
                // unparsable colors fall back to gray
            } finally {
                colorMap.put(tag.getId(), colorInt);
            }
        }
    }

    public CategoryMapper(aog marker) {
        this();
    }

    public static final amj getInstanceLazy() {
        return instanceLazy;
    }

    public final int getColor(String id) {
        if (TextUtils.isEmpty(id)) {
            return Color.GRAY;
        }
        Integer color = colorMap.get(id);
        return color != null ? color : Color.GRAY;
    }

    public static final class Companion {
        static final apd[] delegatedProperties = {(apd) aop.a(new aon(aop.a(Companion.class),
                com.dorvavik.reader.app.StringDecoder.decode(""), com.dorvavik.reader.app.StringDecoder.decode("")))};

        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }

        public final CategoryMapper getInstance() {
            return (CategoryMapper) CategoryMapper.getInstanceLazy().a();
        }
    }
}
