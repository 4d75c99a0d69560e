package app.rx.observer;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the upstream disposable; the DISPOSED marker is set once a terminal callback
 * finishes.
 */
public final class CallbackCompletableObserver extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable, Consumer<Throwable> {

    final Consumer<? super Throwable> onErrorConsumer;

    final Action onCompleteAction;

    /**
     * Constructs an observer with the given callbacks.
     * @param onErrorConsumer the error consumer
     * @param onCompleteAction completion callback
     */
    public CallbackCompletableObserver(Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction) {
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    // Completion: runs the completion action, sending its failure to the error path.
    @Override
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            // A failing completion action goes to the error path, which marks this disposed. The
            // return skips the second lazySet.
            Exceptions.throwIfFatal(e);
            onError(e);
            return;
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    // Subscription: stores the upstream disposable once.
    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    // Error: hands the error to the error consumer.
    @Override
    public void onError(Throwable throwable) {
        try {
            onErrorConsumer.accept(throwable);
        } catch (Throwable e) {
            // An exception from the error consumer itself is not rethrown; it is passed to
            // RxJavaPlugins.onError.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }

        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    // Default error consumer: forwards the error to the global handler.
    @Override
    public void accept(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
