package io.realm;

/**
 * Stands in for Realm's io.realm.RealmModel: the marker of every class the in-memory Realm stores.
 */
public interface RealmModel {
}
