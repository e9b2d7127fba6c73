package defPackage;

import unnamed.Consumer;

// Ignores errors of the cover bitmap loading.
final class BitmapErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final BitmapErrorIgnoringConsumer INSTANCE = new BitmapErrorIgnoringConsumer();

    BitmapErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
