package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

/**
 * Realm instance that keeps its own {@link RealmSchema}.
 */
public class DynamicRealm extends BaseRealm {

    // RealmSchema instance associated with this Realm instance
    private final RealmSchema schema;

    /**
     * Creates a {@link DynamicRealm} instance from a given {@link OsSharedRealm}.
     *
     * @param sharedRealm the shared realm instance to wrap.
     */
    private DynamicRealm(OsSharedRealm sharedRealm) {
        // The schema is built after super() returns, so the base realm is already set up when q_2
        // receives it.
        super(sharedRealm);
        this.schema = new q_2(this);
    }

    /**
     * Creates a {@link DynamicRealm} instance from the given cache.
     *
     * @param configuration {@link RealmCache} used to open the Realm.
     */
    private DynamicRealm(RealmCache configuration) {
        super(configuration, null);
        // The callback registered with the cache acts only when the count it receives has dropped
        // to zero or below.
        RealmCache.k(configuration.i(), new RealmCache.b_2() {
            @Override
            public void a(int refCount) {

                if (refCount > 0) {
                    // Nothing to do
                    return;
                }

                // No store access happens when s() on the configuration is true.
                if (configuration.i().s()) {
                    return;
                }

                long versionID = OsObjectStore.c(DynamicRealm.this.i);
                // Only a stored value of exactly -1 leads on to the write transaction; any other
                // value returns at once.
                if (versionID != -1) {
                    return;
                }

                // Writes -1 again inside a transaction if the stored value is still -1
                DynamicRealm.this.i.beginTransaction();
                // The value is read again inside the transaction, so a change made between the
                // first read and the transaction start is not overwritten.
                if (OsObjectStore.c(DynamicRealm.this.i) == -1) {
                    OsObjectStore.d(DynamicRealm.this.i, -1L);
                }
                DynamicRealm.this.i.commitTransaction();
            }
        });

        this.schema = new q_2(this);
    }

    /**
     * Creates a {@link DynamicRealm} instance from the given cache.
     *
     * @param configuration {@link RealmCache} used to open the Realm.
     * @return the dynamic Realm instance.
     */
    static DynamicRealm fromConfig(RealmCache configuration) {
        return new DynamicRealm(configuration);
    }

    /**
     * Creates a {@link DynamicRealm} instance from a given {@link OsSharedRealm}.
     *
     * @param sharedRealm the shared realm instance to wrap.
     * @return the dynamic Realm instance.
     */
    static DynamicRealm fromSharedRealm(OsSharedRealm sharedRealm) {
        return new DynamicRealm(sharedRealm);
    }

    /**
     * Gets the {@link DynamicRealm} instance for the given configuration.
     *
     * @param configuration {@link RealmConfiguration} used to open the Realm.
     * @return the {@link DynamicRealm} instance for the specified Realm configuration.
     * @throws IllegalArgumentException if the configuration is null.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        // This is checked before the cache lookup, so a null configuration never reaches
        // RealmCache.
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // Public callers get instances through RealmCache; the private constructors are reached
        // through fromConfig and fromSharedRealm.
        return RealmCache.d(configuration, DynamicRealm.class);
    }

    /**
     * Gets the {@link RealmSchema} instance associated with this Realm.
     *
     * @return the schema associated with this Realm.
     */
    @Override
    public RealmSchema d0() {
        return schema;
    }
}
