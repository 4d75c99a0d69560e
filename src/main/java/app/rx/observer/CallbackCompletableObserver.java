package app.rx.observer;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposable.b_2;

/**
 * The reference holds the upstream disposable; the DISPOSED marker is set once a terminal callback
 * finishes.
 */
public final class CallbackCompletableObserver extends AtomicReference<b_2>
        implements d9.c_2, b_2, i9.c_2<Throwable> {

    final i9.c_2<? super Throwable> onErrorConsumer;

    final i9.a_2 onCompleteAction;

    /**
     * Constructs an observer with the given callbacks.
     * @param onErrorConsumer the error consumer
     * @param onCompleteAction completion callback
     */
    public CallbackCompletableObserver(i9.c_2<? super Throwable> onErrorConsumer, i9.a_2 onCompleteAction) {
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    // Completion: runs the completion action, sending its failure to the error path.
    @Override
    public void a() {
        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            // A failing completion action goes to the error path, which marks this disposed. The
            // return skips the second lazySet.
            h9.b_2.b(e);
            c(e);
            return;
        }

        lazySet(j9.b_2.DISPOSED);
    }

    // Subscription: stores the upstream disposable once.
    @Override
    public void b(b_2 d) {
        j9.b_2.q(this, d);
    }

    // Error: hands the error to the error consumer.
    @Override
    public void c(Throwable throwable) {
        try {
            onErrorConsumer.d(throwable);
        } catch (Throwable e) {
            // An exception from the error consumer itself is not rethrown; it is passed to
            // t9.a_2.n.
            h9.b_2.b(e);
            t9.a_2.n(e);
        }

        lazySet(j9.b_2.DISPOSED);
    }

    @Override
    public void dispose() {
        j9.b_2.e(this);
    }

    // Default error consumer: forwards the error to the global handler.
    @Override
    public void d(Throwable error) {
        t9.a_2.n(error);
    }
}
