/*
 * Disposable holding one non-null value that is released exactly once; a null reference means
 * disposed.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    protected abstract void releaseValue(T t);

    ReferenceDisposable(T t) {
        super((T) io.reactivex.internal.functions.ObjectHelper.requireNonNull(t, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        T obj = get();
        // The plain get skips the atomic swap when already disposed, and getAndSet lets only one
        // of several concurrent callers release the value.
        if (obj != null && (obj = getAndSet(null)) != null) {
            releaseValue(obj);
        }
    }
}
