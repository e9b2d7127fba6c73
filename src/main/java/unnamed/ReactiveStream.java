/*
 * Provides a small Publisher type whose factories and operators each wrap an RxJava 2 Flowable
 * operator. Each operator subclass adapts its upstream ReactiveStream with Flowable.fromPublisher
 * and forwards subscribeActual to the wrapped Flowable, so assembly builds a nest of Flowables and
 * subscribing runs them. Plain Subscribers are wrapped in a StrictSubscriber adapter, while
 * FlowableSubscriber instances go straight in. The RxPlugins hooks return their input unchanged,
 * except onError, which forwards to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.subscribers.StrictSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class ReactiveStream<T> implements Publisher<T> {
    /**
     * Reads an integer system property, using 128 when it is absent or unparsable; Math.max lifts
     * zero or negative settings to 1, so -5 yields 1.
     */
    static final int BUFFER_SIZE = Math.max(1, Integer.getInteger(com.dorvavik.reader.app.StringDecoder.decode(""), 128));

    public static int getBufferSize() {
        return BUFFER_SIZE;
    }

    /**
     * The source runs once per subscriber inside FlowableCreate, and mode picks how emissions
     * beyond downstream requests are handled.
     */
    public static <T> ReactiveStream<T> create(Source<T> source, BackpressureStrategy mode) {
        ObjectHelper.requireNonNull(source, com.dorvavik.reader.app.StringDecoder.decode(""));
        ObjectHelper.requireNonNull(mode, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new CreateOperator<>(source, mode));
    }

    public static <T> ReactiveStream<T> fromIterable(Iterable<? extends T> source) {
        ObjectHelper.requireNonNull(source, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new FromIterableOperator<>(source));
    }

    /**
     * Equivalent to observeOn with delayError false and the shared buffer size, which is 128
     * unless overridden.
     */
    public final ReactiveStream<T> observeOnDefault(Scheduler scheduler) {
        return observeOn(scheduler, false, getBufferSize());
    }

    public final ReactiveStream<T> observeOn(Scheduler scheduler, boolean delayError, int bufferSize) {
        ObjectHelper.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));
        ObjectHelper.verifyPositive(bufferSize, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new ObserveOnOperator<>(this, scheduler, delayError, bufferSize));
    }

    /**
     * A bounded buffer of the shared size with delayed errors; when the buffer fills, the stream
     * ends with an error.
     */
    public final ReactiveStream<T> prefetch() {
        return buffer(getBufferSize(), false, true);
    }

    /**
     * Parameters pass through BufferOperator in a different order but reach
     * FlowableOnBackpressureBuffer as unbounded, then delayError, without swapping. A capacity of
     * 0 or less throws IllegalArgumentException.
     */
    public final ReactiveStream<T> buffer(int capacity, boolean unbounded, boolean delayError) {
        ObjectHelper.verifyPositive(capacity, com.dorvavik.reader.app.StringDecoder.decode(""));
        return RxPlugins.onAssembly(new BufferOperator<>(this, capacity, delayError, unbounded));
    }

    /**
     * Uses an unbounded buffer with errors not delayed, so items wait rather than being dropped
     * when downstream is slow.
     */
    public final ReactiveStream<T> onBackpressureBuffer() {
        return RxPlugins.onAssembly(new PrefetchOperator<>(this));
    }

    /**
     * Items arriving while downstream has no outstanding request are discarded.
     */
    public final ReactiveStream<T> onBackpressureDrop() {
        return RxPlugins.onAssembly(new DropOperator<>(this));
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        // A null subscriber fails the instanceof test and then throws NullPointerException from
        // requireNonNull.
        if (subscriber instanceof FlowableSubscriber) {
            subscribeWith((FlowableSubscriber<? super T>) subscriber);
        } else {
            ObjectHelper.requireNonNull(subscriber, com.dorvavik.reader.app.StringDecoder.decode(""));
            subscribeWith(new SubscriberAdapter<>(subscriber));
        }
    }

    /**
     * The hook result is checked again for null. A NullPointerException passes through unchanged.
     * Any other non-fatal error is reported to RxJavaPlugins and rethrown as a
     * NullPointerException with that error as cause, so callers see only that type.
     * Exceptions.throwIfFatal rethrows fatal errors such as VirtualMachineError first.
     */
    public final void subscribeWith(FlowableSubscriber<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, com.dorvavik.reader.app.StringDecoder.decode(""));

        try {
            Subscriber<? super T> subscriber1 = RxPlugins.onSubscribe(this, subscriber);

            ObjectHelper.requireNonNull(subscriber1, com.dorvavik.reader.app.StringDecoder.decode(""));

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
        ObjectHelper.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));

        // requestOn is false only when this stream is itself a CreateOperator; requests are then
        // forwarded from whatever thread issues them instead of being rescheduled on the
        // scheduler.
        return subscribeOnOrdered(scheduler, !(this instanceof CreateOperator));
    }

    public final ReactiveStream<T> subscribeOnOrdered(Scheduler scheduler, boolean requestOn) {
        ObjectHelper.requireNonNull(scheduler, com.dorvavik.reader.app.StringDecoder.decode(""));

        return RxPlugins.onAssembly(new SubscribeOnOperator<>(this, scheduler, requestOn));
    }
    /**
     * Base for each operator subclass: it holds a ready-built Flowable and subscribes the
     * downstream to it directly.
     */
    private static class FlowableOperator<T> extends ReactiveStream<T> {
        private final Flowable<T> flowable;

        FlowableOperator(Flowable<T> flowable) {
            this.flowable = flowable;
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> subscriber) {
            this.flowable.subscribe(subscriber);
        }
    }

    static final class CreateOperator<T> extends FlowableOperator<T> {
        CreateOperator(final Source<T> source, BackpressureStrategy mode) {
            // The lambda wraps RxJava's FlowableEmitter in EmitterAdapter, so the Source only sees
            // the Emitter interface.
            super(new FlowableCreate<T>(emitter -> source.subscribe(new EmitterAdapter<>(emitter)), mode));
        }
    }

    static final class FromIterableOperator<T> extends FlowableOperator<T> {
        FromIterableOperator(Iterable<? extends T> source) {
            super(new FlowableFromIterable<T>(source));
        }
    }

    static final class ObserveOnOperator<T> extends FlowableOperator<T> {
        ObserveOnOperator(ReactiveStream<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
            // fromPublisher adapts the upstream ReactiveStream so that RxJava's operator can
            // subscribe to it.
            super(new FlowableObserveOn<T>(Flowable.fromPublisher(source), scheduler, delayError, bufferSize));
        }
    }

    static final class BufferOperator<T> extends FlowableOperator<T> {
        BufferOperator(ReactiveStream<T> source, int capacity, boolean delayError, boolean unbounded) {
            super(new FlowableOnBackpressureBuffer<T>(Flowable.fromPublisher(source), capacity, unbounded, delayError, Functions.EMPTY_ACTION));
        }
    }

    static final class PrefetchOperator<T> extends FlowableOperator<T> {
        PrefetchOperator(ReactiveStream<T> source) {
            // Here unbounded is true and delayError false, the reverse of prefetch.
            super(new FlowableOnBackpressureBuffer<T>(Flowable.fromPublisher(source), getBufferSize(), true, false, Functions.EMPTY_ACTION));
        }
    }

    static final class DropOperator<T> extends FlowableOperator<T> {
        DropOperator(ReactiveStream<T> source) {
            super(new FlowableOnBackpressureDrop<T>(Flowable.fromPublisher(source)));
        }
    }

    static final class SubscribeOnOperator<T> extends FlowableOperator<T> {
        SubscribeOnOperator(ReactiveStream<T> source, Scheduler scheduler, boolean requestOn) {
            super(new FlowableSubscribeOn<T>(Flowable.fromPublisher(source), scheduler, requestOn));
        }
    }

    static final class SubscriberAdapter<T> implements FlowableSubscriber<T> {
        private final StrictSubscriber<T> delegate;

        SubscriberAdapter(Subscriber<? super T> subscriber) {
            // StrictSubscriber serializes signals and enforces Reactive Streams rules for a plain
            // Subscriber, such as erroring on non-positive requests.
            this.delegate = new StrictSubscriber<T>(subscriber);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            this.delegate.onSubscribe(subscription);
        }

        @Override
        public void onNext(T t) {
            this.delegate.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.delegate.onError(t);
        }

        @Override
        public void onComplete() {
            this.delegate.onComplete();
        }
    }

    /**
     * Forwards every call unchanged to the FlowableEmitter that FlowableCreate supplies.
     */
    static final class EmitterAdapter<T> implements Emitter<T> {
        private final FlowableEmitter<T> emitter;

        EmitterAdapter(FlowableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void setDisposable(Disposable disposable) {
            this.emitter.setDisposable(disposable);
        }

        @Override
        public boolean isCancelled() {
            return this.emitter.isCancelled();
        }

        @Override
        public void onComplete() {
            this.emitter.onComplete();
        }

        @Override
        public void onNext(T t) {
            this.emitter.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.emitter.onError(t);
        }
    }

    /**
     * Identity hooks for assembly and subscription; only onError reaches RxJavaPlugins, whose
     * handler then deals with the error.
     */
    static final class RxPlugins {
        private RxPlugins() {
        }

        static <T> ReactiveStream<T> onAssembly(ReactiveStream<T> stream) {
            return stream;
        }

        static <T> Subscriber<? super T> onSubscribe(ReactiveStream<T> stream, Subscriber<? super T> subscriber) {
            return subscriber;
        }

        static void onError(Throwable error) {
            RxJavaPlugins.onError(error);
        }
    }
}
