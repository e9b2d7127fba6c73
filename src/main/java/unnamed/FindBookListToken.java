/*
 * Gson type token whose generic superclass carries the list type, letting DiscoveryCacheSource
 * parse cached JSON into a list of FindBookBean.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

/**
 * TypeToken for List<FindBookBean> deserialization
 */
public final class FindBookListToken extends TypeToken<List<? extends FindBookBean>> {
    FindBookListToken() {
    }
}
