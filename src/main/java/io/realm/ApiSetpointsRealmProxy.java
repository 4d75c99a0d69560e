/*
 * Maps ApiSetpoints objects to a Realm table with an integer primary key id, an integer unit and a
 * float value. Each proxy reads and writes its row through a ProxyState that injectObjectContext
 * fills from the thread-local object context, which newProxyInstance and copyOrUpdate set just
 * before constructing a proxy and clear just after. When update is requested, copyOrUpdate looks
 * up the id and routes to update for an existing row or to copy for a new one. insertOrUpdate and
 * insertOrUpdateAll do the same lookup through native table calls without building proxies.
 * createDetachedCopy produces unmanaged copies, and the id setter refuses changes once the row
 * exists.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiSetpoints;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ApiSetpointsRealmProxy extends ApiSetpoints
        implements RealmObjectProxy {

    /**
     * Resolves the three column keys by property name from the schema and keeps the highest column
     * index for sizing OsObjectBuilder.
     */
    static final class SetpointsColumnInfo extends ColumnInfo {
        long idColumnKey;
        long unitColumnKey;
        long valueColumnKey;
        long maxColumnIndex;

        SetpointsColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for three columns' details, one per persisted property.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiSetpoints");
            this.idColumnKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.unitColumnKey = this.addColumnDetails("unit", "unit", objectSchemaInfo);
            this.valueColumnKey = this.addColumnDetails("value", "value", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final SetpointsColumnInfo src = (SetpointsColumnInfo) rawSrcColumnInfo;
            final SetpointsColumnInfo dst = (SetpointsColumnInfo) rawDstColumnInfo;
            dst.idColumnKey = src.idColumnKey;
            dst.unitColumnKey = src.unitColumnKey;
            dst.valueColumnKey = src.valueColumnKey;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    private SetpointsColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; every accessor reaches the row and the Realm through
     * it.
     */
    private ProxyState<ApiSetpoints> proxyState;

    ApiSetpointsRealmProxy() {
        // proxyState must already be set here by injectObjectContext from the stored context.
        // After this call, setters write to the row instead of being treated as defaults.
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // A repeated call keeps the state that is already bound.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SetpointsColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<ApiSetpoints>(this);
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setRealm(context.getRealm());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm().checkIfValid();
        // The column stores a 64-bit integer, which is narrowed to int here.
        return (int) proxyState.getRow().getLong(columnInfo.idColumnKey);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the primary key comes from the row itself, so the model's initial id
        // is dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field can be ignored
            return;
        }
        proxyState.getRealm().checkIfValid();
        // Outside construction every write fails, even one with the same value, because the key
        // identifies the row.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$unit() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.unitColumnKey);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$unit(int value) {
        // Default writes during construction are kept only when the context accepts default
        // values. In that case they go to the table, flagged as defaults by the trailing true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.unitColumnKey, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.unitColumnKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$value() {
        proxyState.getRealm().checkIfValid();
        return (float) proxyState.getRow().getFloat(columnInfo.valueColumnKey);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$value(float value) {
        // Same construction rule as for unit, applied to the float column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setFloat(columnInfo.valueColumnKey, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setFloat(columnInfo.valueColumnKey, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiSetpointsRealmProxy realmObject = (ApiSetpointsRealmProxy) o;

        // Equal only when the Realm path, the table name and the row index all match; a null path
        // or name matches only another null.
        String path = proxyState.getRealm().getPath();
        String otherPath = realmObject.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = realmObject.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow().getIndex() != realmObject.proxyState.getRow().getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String path = proxyState.getRealm().getPath();
        String realmName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        // Starts at 17 and, for each part, multiplies the running value by 31 and adds the path
        // hash, then the table name hash, then the row index folded from 64 to 32 bits by xor of
        // its halves.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static ApiSetpoints copyOrUpdate(Realm realm, SetpointsColumnInfo columnInfo, ApiSetpoints object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // An object from a Realm on another thread is rejected; one already managed by a Realm at
        // this path is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this call returns its earlier result, so it is never
        // written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiSetpoints) cachedRealmObject;
        }

        ApiSetpoints realmObject = null;
        // canUpdate starts from the caller's flag and drops to false when no row carries this id,
        // which sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApiSetpoints.class);
            long pkColumnKey = columnInfo.idColumnKey;
            // The int id is boxed and widened to long for the lookup.
            Number value = object.realmGet$id();
            long rowIndex = table.findFirstLong(pkColumnKey, value.longValue());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a proxy to the matched row with default values ignored. The finally
                    // clears the context even if construction throws, so no later construction on
                    // this thread sees this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ApiSetpointsRealmProxy();
                    // Cached before update runs, so the same source object met again resolves to
                    // this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and id 7 stored in row 12, row 12 is overwritten; with id
        // 8 absent, or with update false, a new row is built by copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, excludeFields) : copy(realm, columnInfo, object, update, cache, excludeFields);
    }

    public static ApiSetpoints copy(Realm realm, SetpointsColumnInfo columnInfo, ApiSetpoints newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // A source object already copied in this call returns its earlier copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiSetpoints) cachedRealmObject;
        }

        Table table = realm.getTable(ApiSetpoints.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, excludeFields);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColumnKey, newObject.realmGet$id());
        builder.addInteger(columnInfo.unitColumnKey, newObject.realmGet$unit());
        builder.addFloat(columnInfo.valueColumnKey, newObject.realmGet$value());


        // createNewObject inserts a row holding the collected id, unit and value, and the proxy is
        // bound to it.
        ApiSetpointsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insertOrUpdate(Realm realm, ApiSetpoints object, Map<RealmModel,Long> cache) {
        // Already managed in this Realm: the row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(ApiSetpoints.class);
        long tableNativePtr = table.getNativePtr();
        SetpointsColumnInfo columnInfo = (SetpointsColumnInfo) realm.getSchema().getColumnInfo(ApiSetpoints.class);
        long pkColumnKey = columnInfo.idColumnKey;
        long rowIndex = Table.NO_MATCH;
        // The int is boxed, so primaryKeyValue is never null and the lookup below always runs.
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        // When no row has this id, a new one is created keyed by it, so the key is set at creation
        // and never written afterwards.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // Cached before the other columns are written; on an existing row, unit and value are
        // overwritten, with false marking them as explicit writes.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.unitColumnKey, rowIndex, object.realmGet$unit(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.valueColumnKey, rowIndex, object.realmGet$value(), false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApiSetpoints.class);
        long tableNativePtr = table.getNativePtr();
        SetpointsColumnInfo columnInfo = (SetpointsColumnInfo) realm.getSchema().getColumnInfo(ApiSetpoints.class);
        long pkColumnKey = columnInfo.idColumnKey;
        // Declared outside the loop, but the lookup reassigns it for every object, since the boxed
        // id is never null.
        long rowIndex = Table.NO_MATCH;
        ApiSetpoints object = null;
        while (objects.hasNext()) {
            object = (ApiSetpoints) objects.next();
            // Objects already written in this pass, or by an enclosing call sharing the cache, are
            // skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are recorded with their current row index and left
                // untouched.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
                continue;
            }
            Object primaryKeyValue = ((ApiSetpointsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((ApiSetpointsRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // A missing id gets a new row keyed by it; an id found is reused, so repeated ids
                // across the iterator update one row.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((ApiSetpointsRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            // Both non-key columns are written on every pass, replacing what a matched row held.
            Table.nativeSetLong(tableNativePtr, columnInfo.unitColumnKey, rowIndex, ((ApiSetpointsRealmProxyInterface) object).realmGet$unit(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.valueColumnKey, rowIndex, ((ApiSetpointsRealmProxyInterface) object).realmGet$value(), false);
        }
    }

    public static ApiSetpoints createDetachedCopy(ApiSetpoints realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, null is returned instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiSetpoints unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiSetpoints();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and met again at depth 2 or deeper
                // returns the cached copy unchanged.
                return (ApiSetpoints) cachedObject.object;
            }
            // Met shallower than before, such as depth 1 after 2: the same instance is reused,
            // minDepth is lowered to 1 and all three fields are copied again.
            unmanagedObject = (ApiSetpoints) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ApiSetpointsRealmProxyInterface) unmanagedObject).realmSet$id(((ApiSetpointsRealmProxyInterface) realmObject).realmGet$id());
        ((ApiSetpointsRealmProxyInterface) unmanagedObject).realmSet$unit(((ApiSetpointsRealmProxyInterface) realmObject).realmGet$unit());
        ((ApiSetpointsRealmProxyInterface) unmanagedObject).realmSet$value(((ApiSetpointsRealmProxyInterface) realmObject).realmGet$value());
        return unmanagedObject;
    }

    /**
     * Writes every column of newObject onto the row bound to realmObject, which copyOrUpdate found
     * by the same id. The id is written too, with the value the row was matched by, and
     * excludeFields passes through to the builder.
     */
    static ApiSetpoints update(Realm realm, SetpointsColumnInfo columnInfo, ApiSetpoints realmObject, ApiSetpoints newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        Table table = realm.getTable(ApiSetpoints.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, excludeFields);
        builder.addInteger(columnInfo.idColumnKey, ((ApiSetpointsRealmProxyInterface) newObject).realmGet$id());
        builder.addInteger(columnInfo.unitColumnKey, ((ApiSetpointsRealmProxyInterface) newObject).realmGet$unit());
        builder.addFloat(columnInfo.valueColumnKey, ((ApiSetpointsRealmProxyInterface) newObject).realmGet$value());
        // Writes the collected values to the row that holds this id instead of inserting a new
        // one.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints the fixed text; a valid one looks like ApiSetpoints =
        // proxy[{id:7},{unit:2},{value:21.5}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiSetpoints = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // Three persisted properties and no computed ones; id is flagged primary key, indexed and
        // required, while unit and value are required but neither key nor indexed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiSetpoints", 3, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("unit", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("value", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static SetpointsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SetpointsColumnInfo(schemaInfo);
    }

    static ApiSetpointsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must hold the Realm, row and column info before the constructor runs, since
        // injectObjectContext copies them into the new proxy's state.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiSetpoints.class), false, Collections.<String> emptyList());
        ApiSetpointsRealmProxy obj = new ApiSetpointsRealmProxy();
        // Cleared right after construction so that a later construction on this thread does not
        // pick up this row.
        objectContext.clear();
        return obj;
    }
}
