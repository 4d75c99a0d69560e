/*
 * Container that keeps disposables in a lazily made hash set and disposes them together. Once
 * dispose runs the container stays disposed: later add calls dispose their argument at once and
 * return false, while remove and delete return false. Each mutator reads the volatile flag first
 * and rechecks it under the lock, so the already-disposed case takes no lock.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class CompositeDisposable implements Disposable, io.reactivex.internal.disposables.DisposableContainer {
    /**
     * Null until the first successful add, and set back to null by dispose.
     */
    io.reactivex.internal.util.OpenHashSet<Disposable> resources;
    volatile boolean disposed;

    @Override
    public boolean remove(Disposable d) {
        // Only an item that was actually held gets disposed; an unknown item is left untouched.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            io.reactivex.internal.util.OpenHashSet<Disposable> openHashSet = resources;
            if (openHashSet != null && openHashSet.remove(d)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean add(Disposable d) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    io.reactivex.internal.util.OpenHashSet<Disposable> openHashSet = resources;
                    if (openHashSet == null) {
                        openHashSet = new io.reactivex.internal.util.OpenHashSet<>();
                        resources = openHashSet;
                    }
                    openHashSet.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the newcomer is disposed at once
        // instead of being kept.
        d.dispose();
        return false;
    }

    void disposeAll(io.reactivex.internal.util.OpenHashSet<Disposable> openHashSet) {
        if (openHashSet == null) {
            return;
        }
        ArrayList arrayList = null;
        // The instanceof check also skips null entries in the key array.
        for (Object obj : openHashSet.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    // Fatal errors propagate at once; other failures are collected so every
                    // remaining member still gets disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(th);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(th);
                }
            }
        }
        if (arrayList != null) {
            // One failure is rethrown alone; with two or more, e.g. three members where two throw,
            // a CompositeException carries both.
            if (arrayList.size() == 1) {
                throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow((Throwable) arrayList.get(0));
            }
            throw new io.reactivex.exceptions.CompositeException(arrayList);
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            io.reactivex.internal.util.OpenHashSet<Disposable> openHashSet = null;
            // The set is detached under the lock but disposed outside it, so member disposal never
            // runs while this monitor is held.
            synchronized (this) {
                if (!disposed) {
                    disposed = true;
                    io.reactivex.internal.util.OpenHashSet<Disposable> openHashSet2 = resources;
                    resources = null;
                    openHashSet = openHashSet2;
                }
            }
            disposeAll(openHashSet);
        }
    }

    public boolean isDisposed() {
        return disposed;
    }
}
