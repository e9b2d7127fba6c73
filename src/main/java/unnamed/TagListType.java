/*
 * Captures the generic list type so Gson can deserialize BookTagBean lists.
 */
package unnamed;

import com.dorvavik.reader.provider.model.bean.BookTagBean;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class TagListType extends TypeToken<List<? extends BookTagBean>> {
    TagListType() {
    }
}
