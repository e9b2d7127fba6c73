package unnamed;

public abstract class ReactiveStream<T> implements Publisher<T> {
    static final int BUFFER_SIZE = Math.max(1, Integer.getInteger(com.dorvavik.reader.app.StringDecoder.decode(""), 128));

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    public static <T> ReactiveStream<T> create(Source<T> source, BackpressureMode mode) {
        Preconditions.requireNonNull(source, com.dorvavik.reader.app.StringDecoder.decode(""));
        Preconditions.requireNonNull(mode, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new CreateOperator<>(source, mode));
    }

    public static <T> ReactiveStream<T> fromIterable(Iterable<? extends T> source) {
        Preconditions.requireNonNull(source, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new FromIterableOperator<>(source));
    }

    public final ReactiveStream<T> observeOnDefault(Scheduler scheduler) {
        return observeOn(scheduler, false, getBufferSize());
    }

    public final ReactiveStream<T> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        Preconditions.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));
        Preconditions.verifyPositive(bufferSize, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new ObserveOnOperator<>(this, scheduler, delayError, bufferSize));
    }

    public final ReactiveStream<T> prefetch() {
        return buffer(getBufferSize(), false, true);
    }

    public final ReactiveStream<T> buffer(int capacity, boolean unbounded, boolean delayError) {
        Preconditions.verifyPositive(capacity, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new BufferOperator<>(this, capacity, delayError, unbounded, BackpressureStrategy.DEFAULT));
    }

    public final ReactiveStream<T> onBackpressureBuffer() {
        return RxPlugins.onAssembly(new PrefetchOperator<>(this));
    }

    public final ReactiveStream<T> onBackpressureDrop() {
        return RxPlugins.onAssembly(new DropOperator<>(this));
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        if (subscriber instanceof FlowableSubscriber) {
            subscribeWith((FlowableSubscriber<? super T>) subscriber);
        } else {
            Preconditions.requireNonNull(subscriber, com.dorvavik.reader.app.StringDecoder.decode(""));
            subscribeWith(new SubscriberAdapter<>(subscriber));
        }
    }

    public final void subscribeWith(FlowableSubscriber<? super T> subscriber) {
        Preconditions.requireNonNull(subscriber, com.dorvavik.reader.app.StringDecoder.decode(""));

        try {
            Subscriber<? super T> subscriber1 = RxPlugins.onSubscribe(this, subscriber);

            Preconditions.requireNonNull(subscriber1, com.dorvavik.reader.app.StringDecoder.decode(""));

            subscribeActual(subscriber1);
        } catch (NullPointerException ex) {
            throw ex;

        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);

            NullPointerException ex = new NullPointerException(com.dorvavik.reader.app.StringDecoder.decode(""));
            ex.initCause(e);
            throw ex;
        }

    }

    protected abstract void subscribeActual(Subscriber<? super T> subscriber);

    public final ReactiveStream<T> subscribeOn(Scheduler scheduler) {
        Preconditions.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));

        return subscribeOnOrdered(scheduler, !(this instanceof CreateOperator));
    }

    public final ReactiveStream<T> subscribeOnOrdered(Scheduler scheduler, boolean requestOn) {
        Preconditions.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));

        return RxPlugins.onAssembly(new SubscribeOnOperator<>(this, scheduler, requestOn));
    }
}
