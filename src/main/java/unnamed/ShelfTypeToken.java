/*
 * Gives Gson the full Map<String, ? extends ShelfBookData> type, which erasure would otherwise
 * drop.
 */
package unnamed;

import com.dorvavik.reader.provider.data.req.ShelfBookData;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

public final class ShelfTypeToken extends TypeToken<Map<String, ? extends ShelfBookData>> {
    ShelfTypeToken() {}
}
