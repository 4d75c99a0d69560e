package rx.disposable;

import java.util.concurrent.Future;

public final class Disposables {
    /**
     * Returns a shared instance that is already disposed.
     */
    public static Disposable disposed() {
        return disposehelper.EmptyDisposable.INSTANCE;
    }

    /**
     * Interrupts the running task on dispose. Use fromFutureInterruptible with false to cancel
     * without interrupting.
     */
    public static Disposable fromFuture(Future<?> future) {
        objects.ObjectHelper.requireNonNull(future, "future is null");
        return fromFutureInterruptible(future, true);
    }

    public static Disposable fromFutureInterruptible(Future<?> future, boolean z) {
        objects.ObjectHelper.requireNonNull(future, "future is null");
        return new FutureDisposable(future, z);
    }

    public static Disposable fromRunnable(Runnable runnable) {
        objects.ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}
