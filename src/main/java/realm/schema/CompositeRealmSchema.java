/*
 * Merges several RealmProxyMediator instances into one mediator that sends each model class to the
 * mediator that declared it. The constructor walks every given mediator and records which one owns
 * each class. It rejects two distinct classes that share the same h value. Each per-object or
 * per-class override then finds the owner through schemaFor and forwards the call unchanged, so a
 * class that no mediator declares fails with RealmException.
 */
package realm.schema;

import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeRealmSchema extends RealmProxyMediator {

    /**
     * Owning mediator for each model class; it is wrapped as unmodifiable after construction, so
     * the set of classes cannot change later.
     */
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> schemaByClass;
    /**
     * Maps each h value to the class that claimed it, so the constructor can spot two different
     * classes reusing one value.
     */
    private final Map<String, Class<? extends RealmModel>> classByName = new HashMap<String, Class<? extends RealmModel>>();

    public CompositeRealmSchema(RealmProxyMediator... schemas) {
        final Map<Class<? extends RealmModel>, RealmProxyMediator> result = new HashMap<>();

        // A null array leaves both maps empty, so every later lookup throws RealmException.
        if (schemas != null) {
            for (RealmProxyMediator schema : schemas) {
                for (Class<? extends RealmModel> clazz : schema.getModelClasses()) {
                    final String internalName = schema.h(clazz);
                    final Class<? extends RealmModel> debugClass = classByName.get(internalName);

                    // Only a different class under the same value is an error. For example, if
                    // mediators A and B both list class X, the check passes and X routes to B,
                    // since result.put overwrites. If B instead listed Y with X's value,
                    // construction throws IllegalStateException.
                    if (debugClass != null && !debugClass.equals(clazz)) {
                        throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.",
                                debugClass, clazz, result.get(debugClass), schema, internalName));
                    }

                    result.put(clazz, schema);
                    classByName.put(internalName, clazz);
                }
            }
        }
        schemaByClass = Collections.unmodifiableMap(result);
    }

    /**
     * Single lookup point for all routing; an unknown class raises RealmException with its simple
     * name instead of returning null.
     */
    private RealmProxyMediator schemaFor(Class<? extends RealmModel> clazz) {
        final RealmProxyMediator schema = schemaByClass.get(clazz);
        if (schema == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return schema;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // obj may be a proxy subclass, so its runtime class is mapped back to the model class
        // before the lookup; the other object-based overrides do the same.
        final Class<? extends RealmModel> originalModelClass = Util.getOriginalModelClass(obj.getClass());
        return schemaFor(originalModelClass).copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalModelClass, OsSchemaInfo osschemaInfo) {
        return schemaFor(originalModelClass).createColumnInfo(originalModelClass, osschemaInfo);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        final Class<? extends RealmModel> originalClass = Util.getOriginalModelClass(obj.getClass());
        return schemaFor(originalClass).createDetachedCopy(obj, maxDepth, cache);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>();

        // A mediator that owns several classes appears here once per class, and repeated putAll
        // calls overwrite the entries already copied from it.
        for (RealmProxyMediator schema : schemaByClass.values()) {
            map.putAll(schema.getExpectedObjectSchemaInfoMap());
        }

        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // This is the key set of an unmodifiable map, so callers cannot add or remove classes
        // through it.
        return schemaByClass.keySet();
    }

    @Override
    protected String i(Class<? extends RealmModel> clazz) {
        return schemaFor(clazz).h(clazz);
    }

    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        final Class<? extends RealmModel> type = Util.getOriginalModelClass(obj.getClass());
        schemaFor(type).insert(realm, obj, cache);
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Only the first element's class picks the mediator for the whole collection, and an empty
        // collection makes next() throw NoSuchElementException.
        final Class<? extends RealmModel> type =
                Util.getOriginalModelClass(Util.getOriginalModelClass(objects.iterator().next().getClass()));
        schemaFor(type).insert(realm, objects);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object json, Row row, ColumnInfo columnInfo, boolean update, List<String> excludeFields) {
        return schemaFor(clazz).newInstance(clazz, json, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // Returns true only if every owning mediator reports true; with no classes the loop is
        // skipped and the result is true.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : schemaByClass.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }
}
