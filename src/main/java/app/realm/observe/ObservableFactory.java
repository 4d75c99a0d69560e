/*
 * Contract for turning Realm objects into reactive sources: the dynamic and typed variants each
 * offer a stream of the object and a single carrying an ObjectChange.
 */
package app.realm.observe;

import reactive.ApiFlowable;
import reactive.ApiSingle;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmModel;

public interface ObservableFactory {
    ApiFlowable<DynamicRealmObject> observeSingle(DynamicRealm realm, DynamicRealmObject object);
    ApiSingle<ObjectChange<DynamicRealmObject>> observeObjectChanges(DynamicRealm realm, DynamicRealmObject object);
    <E extends RealmModel> ApiFlowable<E> observeManaged(Realm realm, E object);
    <E extends RealmModel> ApiSingle<ObjectChange<E>> observeChanges(Realm realm, E object);
}
