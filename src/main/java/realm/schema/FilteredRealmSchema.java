/*
 * Restricts a RealmProxyMediator to a chosen subset of its model classes. The constructor keeps
 * only the requested classes that the delegate itself declares. Each override checks its class
 * against that set with requireAllowed before forwarding the call unchanged to the delegate.
 * Classes outside the set fail with IllegalArgumentException, and schema info is filtered to the
 * same set.
 */
package realm.schema;

import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilteredRealmSchema extends RealmProxyMediator {

    /**
     * May be null, in which case the allowed set is empty and transformerApplied reports true.
     */
    private final RealmProxyMediator delegate;
    private final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * classes is iterated only when delegate is non-null, and in that case it must not be null;
     * duplicates collapse in the set.
     */
    public FilteredRealmSchema(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> classes) {
        this.delegate = delegate;

        final Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>();
        if (delegate != null) {
            final Set<Class<? extends RealmModel>> delegateClasses = delegate.getModelClasses();
            // Requested classes that the delegate does not declare are dropped silently. For
            // example, if the delegate declares {A, B} and classes is {B, C}, only B is allowed.
            for (Class<? extends RealmModel> clazz : classes) {
                if (delegateClasses.contains(clazz)) {
                    set.add(clazz);
                }
            }
        }

        this.allowedClasses = Collections.unmodifiableSet(set);
    }

    private void requireAllowed(Class<? extends RealmModel> clazz) {
        // Thrown before any delegate call, so a rejected class never reaches the delegate.
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        requireAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalModelClass, OsSchemaInfo osschemaInfo) {
        requireAllowed(originalModelClass);
        return delegate.createColumnInfo(originalModelClass, osschemaInfo);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        requireAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.createDetachedCopy(obj, maxDepth, cache);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();

        // Keeps only entries whose class passed the constructor's filter, so the map's keys stay
        // within getModelClasses.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegate.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (this.allowedClasses.contains(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    protected String i(Class<? extends RealmModel> clazz) {
        requireAllowed(clazz);
        return delegate.h(clazz);
    }

    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        final Class<? extends RealmModel> type = Util.getOriginalModelClass(obj.getClass());
        requireAllowed(type);
        delegate.insert(realm, obj, cache);
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Only the first element's class is checked, and the rest of the collection goes to the
        // delegate unchecked; an empty collection makes next() throw NoSuchElementException.
        final Class<? extends RealmModel> type =
                Util.getOriginalModelClass(objects.iterator().next().getClass());
        requireAllowed(type);
        delegate.insert(realm, objects);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object json, Row row, ColumnInfo columnInfo, boolean update, List<String> excludeFields) {
        requireAllowed(clazz);
        return delegate.newInstance(clazz, json, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // A null delegate short-circuits to true before any call on it.
        return delegate == null || delegate.transformerApplied();
    }
}
