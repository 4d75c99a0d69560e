package app.rx.observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class backed by an AtomicInteger that does not support inserting values.
 *
 * @param <T> the value type
 */
public abstract class AbstractNoOpSubscriber<T> extends AtomicInteger
        implements l9.a_2<T> {

    /**
     * Final and always throws, so no subclass can accept values through i.
     */
    @Override
    public final boolean i(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
