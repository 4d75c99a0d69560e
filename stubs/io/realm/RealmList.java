package io.realm;

import java.util.ArrayList;

/**
 * Stands in for Realm's io.realm.RealmList: a to-many link of a stored object. In memory it is a plain
 * list; a stored object's list is the live one, so changes to it made in a transaction are kept.
 */
public class RealmList<E> extends ArrayList<E> {
}
