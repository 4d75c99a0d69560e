/*
 * Factory helpers that wrap a future or a runnable in a disposable, or return the shared empty
 * disposable; null inputs are rejected.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;

public final class Disposables {
    public static Disposable disposed() {
        return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
    }

    public static Disposable fromFuture(Future<?> future) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(future, "future is null");
        // Passes true, so disposing cancels the future with interruption of a running task
        // allowed.
        return fromFutureInterruptible(future, true);
    }

    public static Disposable fromFutureInterruptible(Future<?> future, boolean z) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(future, "future is null");
        return new FutureDisposable(future, z);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
