/*
 * Backs a single required boolean column, state, for ApiDeviceSwitchDoubleBlinds objects stored in
 * a Realm table. A static OsObjectSchemaInfo describes the table,
 * DeviceSwitchDoubleBlindsColumnInfo resolves its column key, and each proxy reads and writes its
 * row through a ProxyState filled from the thread-local object context. newProxyInstance sets that
 * context, builds the proxy and clears it, so the context has to be in place before construction.
 * copyOrUpdate and copy turn an object not yet in this Realm into a new row, and insertOrUpdate
 * and insertOrUpdateAll write rows through native table calls without building proxies.
 * createDetachedCopy goes the other way and fills a plain unmanaged object from a row.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDoubleBlinds;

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

public class ApiDeviceSwitchDoubleBlindsRealmProxy extends ApiDeviceSwitchDoubleBlinds
        implements RealmObjectProxy {

    /**
     * Holds the column key of state plus the highest column index, looked up once per schema by
     * property name and carried between instances by copy.
     */
    static final class DeviceSwitchDoubleBlindsColumnInfo extends ColumnInfo {
        long stateColumnKey;
        long maxColumnIndex;

        DeviceSwitchDoubleBlindsColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for one column's details, matching the single persisted property.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceSwitchDoubleBlinds");
            this.stateColumnKey = this.addColumnDetails("state", "state", objectSchemaInfo);
            // Used to size the OsObjectBuilder that copy fills.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            final DeviceSwitchDoubleBlindsColumnInfo src = (DeviceSwitchDoubleBlindsColumnInfo) rawSrcColumnInfo;
            final DeviceSwitchDoubleBlindsColumnInfo dst = (DeviceSwitchDoubleBlindsColumnInfo) rawDstColumnInfo;
            dst.stateColumnKey = src.stateColumnKey;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    private DeviceSwitchDoubleBlindsColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; every getter and setter reaches the row and the Realm
     * through it.
     */
    private ProxyState<ApiDeviceSwitchDoubleBlinds> proxyState;

    ApiDeviceSwitchDoubleBlindsRealmProxy() {
        // proxyState must already be set here by injectObjectContext, which takes its row and
        // Realm from the context that newProxyInstance stores first. Marking construction finished
        // makes later setter calls write to the row instead of taking the default-value path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        // Returns early so that a second call cannot replace the state of a proxy that is already
        // bound to a row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceSwitchDoubleBlindsColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<ApiDeviceSwitchDoubleBlinds>(this);
        proxyState.setRow(context.getRow());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setRealm(context.getRealm());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$state() {
        // Throws if the owning Realm can no longer be used before the row is read.
        proxyState.getRealm().checkIfValid();
        return (boolean) proxyState.getRow().getBoolean(columnInfo.stateColumnKey);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$state(boolean value) {
        // While the constructor runs, field initializers of the model may call this setter. Such
        // default writes are dropped unless the context accepted default values, and otherwise go
        // to the table with the trailing true marking them as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.acceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.stateColumnKey, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setBoolean(columnInfo.stateColumnKey, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiDeviceSwitchDoubleBlindsRealmProxy realmObject = (ApiDeviceSwitchDoubleBlindsRealmProxy) o;

        // Two proxies are equal only when they share the Realm file path, the table name and the
        // row index; a null path or name matches only another null.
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

        // Combines path, table name and row index with 17 and 31. The row index is folded to 32
        // bits by xor of its halves, so index 5 adds 5, while 4294967297 (high and low words both
        // 1) adds 0.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static ApiDeviceSwitchDoubleBlinds copyOrUpdate(Realm realm, DeviceSwitchDoubleBlindsColumnInfo columnInfo, ApiDeviceSwitchDoubleBlinds object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        // An object already managed by a Realm on another thread is rejected, and one managed by a
        // Realm at this same path is returned unchanged rather than copied.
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
        // The cache maps source objects to their copies within one call, so an object met twice
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitchDoubleBlinds) cachedRealmObject;
        }

        // With no primary key there is nothing to match, so update has no effect here and every
        // uncached object becomes a new row.
        return copy(realm, columnInfo, object, update, cache, excludeFields);
    }

    public static ApiDeviceSwitchDoubleBlinds copy(Realm realm, DeviceSwitchDoubleBlindsColumnInfo columnInfo, ApiDeviceSwitchDoubleBlinds newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> excludeFields) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitchDoubleBlinds) cachedRealmObject;
        }

        Table table = realm.getTable(ApiDeviceSwitchDoubleBlinds.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, excludeFields);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.stateColumnKey, newObject.realmGet$state());


        // createNewObject inserts the row from the collected value, and the proxy is then bound to
        // that row.
        ApiDeviceSwitchDoubleBlindsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source object return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insertOrUpdate(Realm realm, ApiDeviceSwitchDoubleBlinds object, Map<RealmModel,Long> cache) {
        // An object already managed in this Realm keeps its row: its current index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex();
        }
        Table table = realm.getTable(ApiDeviceSwitchDoubleBlinds.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSwitchDoubleBlindsColumnInfo columnInfo = (DeviceSwitchDoubleBlindsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleBlinds.class);
        // Without a primary key there is nothing to look up, so each call adds a fresh row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false marks the value as an explicit write rather than a default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnKey, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApiDeviceSwitchDoubleBlinds.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSwitchDoubleBlindsColumnInfo columnInfo = (DeviceSwitchDoubleBlindsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleBlinds.class);
        ApiDeviceSwitchDoubleBlinds object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceSwitchDoubleBlinds) objects.next();
            // Objects written earlier in this pass, or by an enclosing call sharing the cache, are
            // skipped, so a duplicate in the iterator adds only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm are recorded with their existing row index so that
                // later cache lookups find them.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnKey, rowIndex, ((ApiDeviceSwitchDoubleBlindsRealmProxyInterface) object).realmGet$state(), false);
        }
    }

    public static ApiDeviceSwitchDoubleBlinds createDetachedCopy(ApiDeviceSwitchDoubleBlinds realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null object, no copy is made and null is returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceSwitchDoubleBlinds unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceSwitchDoubleBlinds();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and met again at depth 3 returns the
                // cached copy as it is.
                return (ApiDeviceSwitchDoubleBlinds) cachedObject.object;
            }
            // Met at a shallower depth than before, such as 1 after 2: the same unmanaged instance
            // is reused, its minDepth lowered to 1 and its field filled again below.
            unmanagedObject = (ApiDeviceSwitchDoubleBlinds) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ApiDeviceSwitchDoubleBlindsRealmProxyInterface) unmanagedObject).realmSet$state(((ApiDeviceSwitchDoubleBlindsRealmProxyInterface) realmObject).realmGet$state());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row or Realm is no longer valid prints the fixed text instead of reading
        // its row; otherwise the output looks like ApiDeviceSwitchDoubleBlinds =
        // proxy[{state:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceSwitchDoubleBlinds = proxy[");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    private static OsObjectSchemaInfo buildSchemaInfo() {
        // One persisted property and no computed ones; state is declared not a primary key, not
        // indexed and required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSwitchDoubleBlinds", 1, 0);
        builder.addPersistedProperty("state", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static DeviceSwitchDoubleBlindsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceSwitchDoubleBlindsColumnInfo(schemaInfo);
    }

    static ApiDeviceSwitchDoubleBlindsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must hold the Realm, row and column info before the constructor runs, since
        // injectObjectContext copies them into the new proxy's state.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiDeviceSwitchDoubleBlinds.class), false, Collections.<String> emptyList());
        ApiDeviceSwitchDoubleBlindsRealmProxy obj = new ApiDeviceSwitchDoubleBlindsRealmProxy();
        // Cleared right after construction so that a later construction on this thread does not
        // pick up this row.
        objectContext.clear();
        return obj;
    }
}
