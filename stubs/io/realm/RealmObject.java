package io.realm;

/**
 * Stands in for Realm's io.realm.RealmObject, the base class of the stored models. It remembers the
 * Realm that holds the object, if any, and whether the object has been deleted from it.
 */
public abstract class RealmObject implements RealmModel {

    transient Realm realm;
    transient boolean deleted;

    /** False once a stored object has been deleted; objects never stored are always valid. */
    public final boolean isValid() {
        // Stays true after the Realm closes, whereas Realm then reports false.
        return !deleted;
    }

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.deleteAll(java.util.Collections.singletonList(this));
    }
}
