/*
 * Returns only the classes the linked Realm has held, or an empty set with none linked; Realm
 * itself lists every model class in the schema.
 */
package io.realm;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for Realm's io.realm.RealmConfiguration and its Builder. Each configuration names one
 * in-memory Realm; the Builder's settings only concern a Realm file, so they are accepted and have
 * no effect.
 */
public class RealmConfiguration {

    Realm realm;

    /** The classes this configuration's Realm has held objects of. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return realm == null ? Collections.emptySet() : new LinkedHashSet<>(realm.classes());
    }

    public static class Builder {

        public Builder name(String name) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder compactOnLaunch() {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
