package app.rx.observer;

import d9.m_2;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposable.b_2;

public final class CallbackObserver<T> extends AtomicReference<b_2>
        implements m_2<T>, b_2 {

    final i9.c_2<? super T> onNextConsumer;

    final i9.c_2<? super Throwable> onErrorConsumer;

    final i9.a_2 onCompleteAction;

    final i9.c_2<? super b_2> onSubscribeConsumer;

    /**
     * Constructs an observer with the given callbacks.
     *
     * @param onNextConsumer      the onNext callback
     * @param onErrorConsumer     the onError callback
     * @param onCompleteAction     the onComplete callback
     * @param onSubscribeConsumer the onSubscribe callback
     */
    public CallbackObserver(i9.c_2<? super T> onNextConsumer, i9.c_2<? super Throwable> onErrorConsumer,
                            i9.a_2 onCompleteAction, i9.c_2<? super b_2> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    // Completion: disposes and runs the completion action.
    @Override
    public void a() {
        // Disposing before the callback runs makes completion fire at most once. Calls made after
        // dispose or error are ignored.
        if (!isDisposed()) {
            dispose();
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                h9.b_2.b(e);
                t9.a_2.n(e);
            }
        }
    }

    // Subscription: stores the upstream disposable once and notifies the subscribe callback.
    @Override
    public void b(b_2 d) {
        // q succeeds only for the first disposable, so the subscribe callback runs at most once.
        if (j9.b_2.q(this, d)) {
            try {
                onSubscribeConsumer.d(this);
            } catch (Throwable ex) {
                h9.b_2.b(ex);
                // A throwing subscribe callback is treated as an error: the observer disposes and
                // reports it through c.
                c(ex);
            }
        }
    }

    // Error: disposes and hands the error to the error callback.
    @Override
    public void c(Throwable t) {
        // The same once-only guard as completion. An error arriving after dispose is dropped here.
        if (!isDisposed()) {
            dispose();
            try {
                onErrorConsumer.d(t);
            } catch (Throwable e) {
                h9.b_2.b(e);
                // Both the original error and the callback's own failure are reported together in
                // one h9.a_2.
                t9.a_2.n(new h9.a_2(t, e));
            }
        }
    }

    // Next value: passes it to the value callback.
    @Override
    public void d(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.d(t);
            } catch (Throwable e) {
                h9.b_2.b(e);
                // A throwing value callback routes to c, which disposes, so later values are
                // ignored.
                c(e);
            }
        }
    }

    @Override
    public void dispose() {
        j9.b_2.e(this);
    }

    public boolean isDisposed() {
        // Only the DISPOSED marker counts; an empty reference before subscription reads as not
        // disposed.
        return get() == j9.b_2.DISPOSED;
    }
}
