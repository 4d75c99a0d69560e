/*
 * Builds reactive sources over Realm objects. On each subscription, the change methods open a
 * fresh Realm instance from the caller's configuration, count a reference to the object in a
 * per-thread counter, and attach a change listener that forwards ObjectChange values. They then
 * register a disposable that undoes those three steps and emit the current object with a null
 * change set. The stream methods create a typed flowable with the shared backpressure mode. Any
 * two factories compare equal.
 */
package app.realm.observe;

import reactive.ApiFlowable;
import reactive.ApiSingle;
import reactive.BackpressureMode;
import reactive.Emitter;
import reactive.EmitterAction;
import reactive.TypeToken;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.ObjectChangeSet;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmObjectChangeListener;
import io.realm.a0_2;
import io.realm.h0_2;

import rx.disposable.Disposables;

import java.util.IdentityHashMap;
import java.util.Map;

public class RealmObjectObservableFactory implements ObservableFactory {
    /**
     * Backpressure mode passed to both flowable factories below.
     */
    private static final BackpressureMode defaultLevel = BackpressureMode.LATEST;
    /**
     * One ReferenceCounter per thread, so an increment and its matching decrement must run on the
     * same thread; otherwise that thread's counter has no entry and decrement throws.
     */
    private ThreadLocal<ReferenceCounter<RealmModel>> refCounts;
    public RealmObjectObservableFactory() {
        // These two thread locals are created but never kept.
        new ThreadLocal<ReferenceCounter<h0_2>>() {
            @Override protected ReferenceCounter<h0_2> initialValue() {
                return new ReferenceCounter<>();
            }
        };
        new ThreadLocal<ReferenceCounter<a0_2>>() {
            @Override protected ReferenceCounter<a0_2> initialValue() {
                return new ReferenceCounter<>();
            }
        };
        // initialValue gives each thread its own empty counter on its first get().
        refCounts = new ThreadLocal<ReferenceCounter<RealmModel>>() {
            @Override protected ReferenceCounter<RealmModel> initialValue() {
                return new ReferenceCounter<>();
            }
        };
    }
    @Override
    @SuppressWarnings("CheckReturnValue")
    public ApiSingle<ObjectChange<DynamicRealmObject>> observeObjectChanges(final DynamicRealm realm, final DynamicRealmObject object) {
        // Only the configuration is captured; each subscription opens its own instance from it
        // rather than reusing the caller's realm.
        final RealmConfiguration config = realm.getConfiguration();
        return ApiSingle.create(new EmitterAction<ObjectChange<DynamicRealmObject>>() {
            @Override public void subscribe(final Emitter<ObjectChange<DynamicRealmObject>> emitter) {
                // Opened per subscription and closed by the disposable, so the realm stays open
                // for as long as the listener is attached.
                final DynamicRealm dynamicRealm = DynamicRealm.getInstance(config);
                refCounts.get().increment(object);
                final RealmObjectChangeListener<DynamicRealmObject> listener = new RealmObjectChangeListener<DynamicRealmObject>() {
                    @Override public void onChange(DynamicRealmObject realmModel, ObjectChangeSet changeSet) {
                        // Drops change events that arrive after the downstream has cancelled.
                        if (!emitter.isCancelled()) {
                            emitter.onSuccess(new ObjectChange<>(realmModel, changeSet));
                        }
                    }
                };
                object.addChangeListener(listener);
                // Cleanup undoes setup: detach the listener, close the instance, then decrement;
                // it is set before the first emission so it is in place whenever the emitter is
                // disposed.
                emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
                    @Override public void run() {
                        object.removeChangeListener(listener);
                        dynamicRealm.close();
                        refCounts.get().decrement(object);
                    }
                }));
                // Initial emission carries the current object and a null change set, which
                // ObjectChange.equals and hashCode accept.
                emitter.onSuccess(new ObjectChange<>(object, null));
            }
        });
    }
    @Override
    @SuppressWarnings("CheckReturnValue")
    public <E extends RealmModel> ApiFlowable<E> observeManaged(final Realm realm, final E object) {
        final RealmConfiguration config = realm.getConfiguration();
        return ApiFlowable.create(new TypeToken<E>() { }, defaultLevel);
    }
    @Override
    @SuppressWarnings("CheckReturnValue")
    public <E extends RealmModel> ApiSingle<ObjectChange<E>> observeChanges(final Realm realm, final E object) {
        final RealmConfiguration config = realm.getConfiguration();
        // Same flow as observeObjectChanges, but the listener goes through the static RealmObject
        // helpers because E is any RealmModel, not necessarily a RealmObject subclass.
        return ApiSingle.create(new EmitterAction<ObjectChange<E>>() {
            @Override public void subscribe(final Emitter<ObjectChange<E>> emitter) {
                final Realm realmInstance = Realm.getInstance(config);
                refCounts.get().increment(object);
                final RealmObjectChangeListener<E> listener = new RealmObjectChangeListener<E>() {
                    @Override public void onChange(E realmModel, ObjectChangeSet changeSet) {
                        if (!emitter.isCancelled()) {
                            emitter.onSuccess(new ObjectChange<>(realmModel, changeSet));
                        }
                    }
                };
                RealmObject.addChangeListener(object, listener);
                emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
                    @Override public void run() {
                        RealmObject.removeChangeListener(object, listener);
                        realmInstance.close();
                        refCounts.get().decrement(object);
                    }
                }));
                emitter.onSuccess(new ObjectChange<>(object, null));
            }
        });
    }
    @Override
    @SuppressWarnings("CheckReturnValue")
    public ApiFlowable<DynamicRealmObject> observeSingle(final DynamicRealm realm, final DynamicRealmObject object) {
        final RealmConfiguration config = realm.getConfiguration();
        return ApiFlowable.create(new TypeToken<DynamicRealmObject>() { }, defaultLevel);
    }
    @Override
    public boolean equals(Object o) {
        // Any two factories compare equal; the constant hash keeps hashCode consistent with that.
        return o instanceof RealmObjectObservableFactory;
    }
    @Override
    public int hashCode() {
        return 37;
    }
    // Counts references per object identity; an entry is removed once its count drops to zero.
    @SuppressWarnings("UseSparseArrays")
    private static class ReferenceCounter<K> {
        /**
         * IdentityHashMap keys by reference, so two distinct objects that are equals() still get
         * separate counts.
         */
        private final Map<K, Integer> counts = new IdentityHashMap<>();
        /**
         * Example: increment(x) twice stores 2; decrement(x) leaves 1, the next decrement removes
         * x, and a third one throws.
         */
        public void increment(K object) {
            Integer count = counts.get(object);
            if (count == null) {
                counts.put(object, 1);
            } else {
                counts.put(object, count + 1);
            }
        }
        /**
         * A missing entry means this object saw more decrements than increments on this thread.
         */
        public void decrement(K object) {
            Integer count = counts.get(object);
            if (count == null) {
                throw new IllegalStateException("Object does not have any references: " + object);
            } else if (count > 1) {
                counts.put(object, count - 1);
            } else if (count == 1) {
                counts.remove(object);
            } else {
                // Covers stored counts below one, which increment and decrement never write, since
                // an entry is removed when it reaches one.
                throw new IllegalStateException("Invalid reference count: " + count);
            }
        }
    }
}
