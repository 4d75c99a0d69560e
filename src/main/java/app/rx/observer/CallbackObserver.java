package app.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable {

    final Consumer<? super T> onNextConsumer;

    final Consumer<? super Throwable> onErrorConsumer;

    final Action onCompleteAction;

    final Consumer<? super Disposable> onSubscribeConsumer;

    /**
     * Constructs an observer with the given callbacks.
     *
     * @param onNextConsumer      the onNext callback
     * @param onErrorConsumer     the onError callback
     * @param onCompleteAction     the onComplete callback
     * @param onSubscribeConsumer the onSubscribe callback
     */
    public CallbackObserver(Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer,
                            Action onCompleteAction, Consumer<? super Disposable> onSubscribeConsumer) {
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = onSubscribeConsumer;
    }

    // Completion: disposes and runs the completion action.
    @Override
    public void onComplete() {
        // Disposing before the callback runs makes completion fire at most once. Calls made after
        // dispose or error are ignored.
        if (!isDisposed()) {
            dispose();
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    // Subscription: stores the upstream disposable once and notifies the subscribe callback.
    @Override
    public void onSubscribe(Disposable d) {
        // q succeeds only for the first disposable, so the subscribe callback runs at most once.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A throwing subscribe callback is treated as an error: the observer disposes and
                // reports it through onError.
                onError(ex);
            }
        }
    }

    // Error: disposes and hands the error to the error callback.
    @Override
    public void onError(Throwable t) {
        // The same once-only guard as completion. An error arriving after dispose is dropped here.
        if (!isDisposed()) {
            dispose();
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both the original error and the callback's own failure are reported together in
                // one CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        }
    }

    // Next value: passes it to the value callback.
    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A throwing value callback routes to onError, which disposes, so later values are
                // ignored.
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        // Only the DISPOSED marker counts; an empty reference before subscription reads as not
        // disposed.
        return get() == DisposableHelper.DISPOSED;
    }
}
