package unnamed;

import com.dorvavik.reader.provider.data.req.ShelfBookData;

import java.util.Map;

public final class ShelfTypeToken extends TypeReference<Map<String, ? extends ShelfBookData>> {
    ShelfTypeToken() {}
}
