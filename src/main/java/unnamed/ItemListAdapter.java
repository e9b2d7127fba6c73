package unnamed;

import com.dorvavik.reader.app.StringDecoder;

public final class ItemListAdapter extends BaseListAdapter<ReadProgress> {

    private static String TAG;
    public static final Companion Companion = new Companion(null);

    @Override
    protected ItemViewDelegate<ReadProgress> createDelegate(int itemRes) {
        return new ShortcutItemHolder();
    }

    static {
        String simpleName = ItemListAdapter.class.getSimpleName();
        aoj.a(simpleName, StringDecoder.decode(""));
        TAG = simpleName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(aog marker) {
            this();
        }
    }
}
