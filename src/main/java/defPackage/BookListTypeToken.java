/*
 * Captures the generic type List<? extends FindBookBean> at runtime, so Gson can deserialize the
 * cached book list into beans.
 */
package defPackage;

import com.dorvavik.reader.provider.data.model.FindBookBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class BookListTypeToken extends TypeToken<List<? extends FindBookBean>> {
    BookListTypeToken() {
    }
}
