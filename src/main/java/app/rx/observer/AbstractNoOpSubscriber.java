package app.rx.observer;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class backed by an AtomicInteger that does not support inserting values.
 *
 * @param <T> the value type
 */
public abstract class AbstractNoOpSubscriber<T> extends AtomicInteger
        implements QueueSubscription<T> {

    /**
     * Final and always throws, so no subclass can accept values through offer.
     */
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
