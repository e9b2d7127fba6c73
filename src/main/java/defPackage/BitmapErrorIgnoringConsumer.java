/*
 * Shared error handler for the cover-bitmap subscription; accept discards the Throwable, so a
 * failed cover load leaves the card drawn without a cover.
 */
package defPackage;

import io.reactivex.functions.Consumer;

// Ignores errors of the cover bitmap loading.
final class BitmapErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final BitmapErrorIgnoringConsumer INSTANCE = new BitmapErrorIgnoringConsumer();

    BitmapErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
