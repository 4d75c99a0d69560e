/*
 * Disposable over a future that cancels it once on dispose, passing the stored interrupt flag to
 * cancel.
 */
package rx.disposable;

import java.util.concurrent.Future;

final class FutureDisposable extends ReferenceDisposable<Future<?>> {
    private final boolean interruptOnCancel;

    FutureDisposable(Future<?> future, boolean z) {
        super(future);
        this.interruptOnCancel = z;
    }

    @Override
    protected void releaseValue(Future<?> future) {
        future.cancel(interruptOnCancel);
    }
}
