/*
 * Shared error handler for the book request in BookCardRenderer.draw; accept discards the
 * Throwable, so a failed request draws no card.
 */
package defPackage;

import io.reactivex.functions.Consumer;

// Ignores errors of the recommendation request.
final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    ErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
