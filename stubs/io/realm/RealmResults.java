/*
 * Accepts add and remove, which Realm's results reject.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Stands in for Realm's io.realm.RealmResults: the objects a query found, in storage order.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes every found object from the Realm (and from the lists that link to it). */
    public boolean deleteAllFromRealm() {
        realm.deleteAll(this);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
