/*
 * Binds ReadProgress items in a list, drawing every item with a new ShortcutItemHolder whatever
 * layout resource is requested. The tag holds the class's simple name, set once when the class
 * loads.
 */
package unnamed;

import com.dorvavik.reader.app.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter extends BaseRecyclerAdapter<ReadProgress> {

    private static String TAG;
    public static final Companion Companion = new Companion(null);

    @Override
    protected ItemViewDelegate<ReadProgress> createDelegate(int itemRes) {
        return new ShortcutItemHolder();
    }

    static {
        String simpleName = ItemListAdapter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
