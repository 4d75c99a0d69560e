/*
 * Binds the ApiDeviceInfoMaster model to one row of a Realm table holding a required boolean and
 * two string lists. Static methods copy unmanaged objects into a Realm through a builder (copy,
 * copyOrUpdate), write rows directly without making proxies (both insert methods), or build
 * unmanaged detached copies. Instance getters and setters read and write the bound row through
 * column indexes held in the nested column-info class. newProxyInstance fills a thread-local
 * object context before it calls the constructor and clears it afterwards, and
 * realm$injectObjectContext copies that context into the proxy state.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class ApiDeviceInfoMasterRealmProxy extends ApiDeviceInfoMaster
        implements RealmObjectProxy {

    /**
     * Holds the Realm, the bound row, the accept-default flag and the excluded field names.
     * realm$injectObjectContext sets it from the thread-local context.
     */
    private ProxyState<ApiDeviceInfoMaster> proxyState;
    private ApiDeviceInfoMasterColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the row's list, so repeated getter calls return the same
     * RealmList instance. The experiences field below works the same way.
     */
    private RealmList<String> associationsCache;
    private RealmList<String> experiencesCache;

    /**
     * Until this call the proxy counts as under construction, and the setters check the
     * accept-default flag and the excluded fields before they write.
     */
    ApiDeviceInfoMasterRealmProxy() {
        // The proxy state is injected by the superclass constructor.
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from the unmanaged object's values and returns its proxy. The cache maps
     * each source object to its managed copy, so a source met twice in one operation is written
     * once and the first proxy is returned the second time.
     */
    public static ApiDeviceInfoMaster copy(Realm realm, ApiDeviceInfoMasterColumnInfo columnInfo, ApiDeviceInfoMaster newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoMaster) cachedRealmObject;
        }
        Table table = realm.getTable(ApiDeviceInfoMaster.class);
        // Sizing the builder by the highest column index lets it address every column of the
        // table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addBoolean(columnInfo.isMasterIndex, newObject.realmGet$isMaster());
        builder.addStringList(columnInfo.associationsIndex, newObject.realmGet$associations());
        builder.addStringList(columnInfo.experiencesIndex, newObject.realmGet$experiences());
        // createNewObject writes the row, and newProxyInstance then binds a fresh proxy to it.
        ApiDeviceInfoMasterRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * A proxy already managed by a Realm at the same path is returned unchanged. A proxy whose
     * Realm is on another thread is rejected. Anything else goes through the cache check and then
     * copy.
     */
    public static ApiDeviceInfoMaster copyOrUpdate(Realm realm, ApiDeviceInfoMasterColumnInfo columnInfo, ApiDeviceInfoMaster object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even a same-path object from
                // another thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so the row already exists and no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoMaster) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds an unmanaged copy and returns null when the object is null or currentDepth exceeds
     * maxDepth. The cache records the shallowest depth at which each source was copied. For
     * example, if an object is cached at depth 2, a request at depth 3 returns the cached copy as
     * it is, while a request at depth 1 reuses that copy, refills its fields and lowers minDepth
     * to 1.
     */
    public static ApiDeviceInfoMaster createDetachedCopy(ApiDeviceInfoMaster realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ApiDeviceInfoMaster unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ApiDeviceInfoMaster();
                // The cache entry is stored before the fields are filled, so a later lookup of the
                // same source finds this copy.
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                if (currentDepth >= cachedObject.minDepth) {
                    return (ApiDeviceInfoMaster) cachedObject.object;
                }
                unmanagedObject = (ApiDeviceInfoMaster) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            unmanagedObject.realmSet$isMaster(realmObject.realmGet$isMaster());
            // Fresh RealmLists filled by addAll keep the detached object's lists separate from the
            // managed lists they were read from.
            unmanagedObject.realmSet$associations(new RealmList<String>());
            unmanagedObject.realmGet$associations().addAll(realmObject.realmGet$associations());
            unmanagedObject.realmSet$experiences(new RealmList<String>());
            unmanagedObject.realmGet$experiences().addAll(realmObject.realmGet$experiences());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Writes one object as a new row and returns its row index without creating a proxy. An object
     * already managed by a Realm at the same path only reports its existing row index. A null
     * source list leaves the row's list empty.
     */
    public static long insert(Realm realm, ApiDeviceInfoMaster object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ApiDeviceInfoMaster.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoMasterColumnInfo columnInfo = (ApiDeviceInfoMasterColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoMaster.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before its fields are written, so callers can look up its index by
        // source object.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMasterIndex, rowIndex, object.realmGet$isMaster(), false);
        OsList associationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.associationsIndex);
        // Clearing first ensures the row's list ends up holding exactly the source elements in the
        // same order.
        associationsOsList.removeAll();
        RealmList<String> associationsList = object.realmGet$associations();
        if (associationsList != null) {
            for (String item : associationsList) {
                // Null elements are kept as null entries, which the schema allows because list
                // elements are not required.
                if (item == null) {
                    associationsOsList.addNull();
                } else {
                    associationsOsList.addString(item);
                }
            }
        }
        OsList experiencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.experiencesIndex);
        experiencesOsList.removeAll();
        RealmList<String> experiencesList = object.realmGet$experiences();
        if (experiencesList != null) {
            for (String item : experiencesList) {
                if (item == null) {
                    experiencesOsList.addNull();
                } else {
                    experiencesOsList.addString(item);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert that looks up the table and column info once for all objects. Objects
     * already in the cache are skipped, so duplicates in the iterator or objects written earlier
     * in the same operation produce one row. Every element must be an ApiDeviceInfoMaster, or the
     * cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApiDeviceInfoMaster.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoMasterColumnInfo columnInfo = (ApiDeviceInfoMasterColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoMaster.class);
        while (objects.hasNext()) {
            ApiDeviceInfoMaster object = (ApiDeviceInfoMaster) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object of the same Realm is recorded with its existing row index
                // instead of being rewritten.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMasterIndex, rowIndex, object.realmGet$isMaster(), false);
            OsList associationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.associationsIndex);
            associationsOsList.removeAll();
            RealmList<String> associationsList = object.realmGet$associations();
            if (associationsList != null) {
                for (String item : associationsList) {
                    if (item == null) {
                        associationsOsList.addNull();
                    } else {
                        associationsOsList.addString(item);
                    }
                }
            }
            OsList experiencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.experiencesIndex);
            experiencesOsList.removeAll();
            RealmList<String> experiencesList = object.realmGet$experiences();
            if (experiencesList != null) {
                for (String item : experiencesList) {
                    if (item == null) {
                        experiencesOsList.addNull();
                    } else {
                        experiencesOsList.addString(item);
                    }
                }
            }
        }
    }

    /**
     * Puts the Realm, the row, the column info, accept-default false and no excluded fields into
     * the thread-local context, which the constructor path reads. Clearing the context afterwards
     * stops this row from leaking into the next proxy built on the thread.
     */
    private static ApiDeviceInfoMasterRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiDeviceInfoMaster.class), false, Collections.<String>emptyList());
        ApiDeviceInfoMasterRealmProxy proxy = new ApiDeviceInfoMasterRealmProxy();
        objectContext.clear();
        return proxy;
    }

    @Override
    public RealmList<String> realmGet$associations() {
        // Validates the Realm before it touches the row, including when the cached wrapper is
        // returned.
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.associationsCache != null) return associationsCache;

        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.associationsIndex, RealmFieldType.STRING_LIST);
        this.associationsCache =  new RealmList<String>(String.class, osList, this.proxyState.getRealm$realm());
        return this.associationsCache;
    }

    @Override
    public RealmList<String> realmGet$experiences() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.experiencesCache != null) return experiencesCache;

        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.experiencesIndex, RealmFieldType.STRING_LIST);
        this.experiencesCache =  new RealmList<String>(String.class, osList, this.proxyState.getRealm$realm());
        return this.experiencesCache;
    }

    /**
     * While the proxy is under construction, the value is ignored unless defaults are accepted and
     * the field is not excluded. Otherwise the row's list is emptied and refilled from the
     * argument, and a null argument leaves it empty.
     */
    @Override
    public void realmSet$associations(RealmList<String> associations) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("associations")) {
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.associationsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (associations == null) {
            return;
        }
        // Nulls inside the list become null entries, and the element order is kept.
        for (java.lang.String item : associations) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Follows the same rules as realmSet$associations for the experiences column.
     */
    @Override
    public void realmSet$experiences(RealmList<String> experiences) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("experiences")) {
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getValueList(this.columnInfo.experiencesIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (experiences == null) {
            return;
        }
        for (java.lang.String item : experiences) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Runs only once, because a proxy that already has state returns early. Column info and proxy
     * state are taken from the context that newProxyInstance set for this thread.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApiDeviceInfoMasterColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<ApiDeviceInfoMaster>(this);
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }


    public boolean realmGet$isMaster() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the boolean straight from the row on every call; unlike the lists, nothing is
        // cached.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMasterIndex);
    }

    /**
     * While under construction, the value is written only if defaults are accepted. It goes
     * through the row's table with the trailing flag set to true and without a validity check.
     * Once construction has finished, the Realm is validated and the row is written directly.
     */
    public void realmSet$isMaster(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMasterIndex, row.getIndex(), value, true);
        } else {
            // As this object is already managed, we can modify it directly.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isMasterIndex, value);
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder takes the class name, the number of persisted properties (3) and the number
        // of computed properties (0).
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoMaster", 3, 0);
        // The flags mark isMaster as neither primary key nor indexed but required, matching the
        // primitive boolean field.
        builder.addPersistedProperty("isMaster", RealmFieldType.BOOLEAN, false, false, true);
        // The false flag leaves list elements optional, which is why the inserts and setters can
        // add nulls.
        builder.addPersistedValueListProperty("associations", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("experiences", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApiDeviceInfoMasterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceInfoMasterColumnInfo(schemaInfo);
    }

    /**
     * Column indexes for the three fields, resolved by name from the runtime schema instead of
     * being fixed, so they match the actual table layout.
     */
    static final class ApiDeviceInfoMasterColumnInfo extends ColumnInfo {
        long isMasterIndex;
        long associationsIndex;
        long experiencesIndex;
        long maxColumnIndexValue;

        ApiDeviceInfoMasterColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceInfoMaster");
            this.isMasterIndex = addColumnDetails("isMaster", "isMaster", objectSchemaInfo);
            this.associationsIndex = addColumnDetails("associations", "associations", objectSchemaInfo);
            this.experiencesIndex = addColumnDetails("experiences", "experiences", objectSchemaInfo);
            // This value sizes the OsObjectBuilder in copy.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field so an existing column-info instance can take over another
         * instance's layout.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApiDeviceInfoMasterColumnInfo src = (ApiDeviceInfoMasterColumnInfo) rawSrc;
            final ApiDeviceInfoMasterColumnInfo dst = (ApiDeviceInfoMasterColumnInfo) rawDst;
            dst.isMasterIndex = src.isMasterIndex;
            dst.associationsIndex = src.associationsIndex;
            dst.experiencesIndex = src.experiencesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Returns "Invalid object" for an invalid proxy and shows each list only by its size. For
     * example, isMaster true with 2 associations and no experiences gives "ApiDeviceInfoMaster =
     * proxy[{isMaster:true},{associations:RealmList<String>[2]},{experiences:RealmList<String>[0]}]".
     */
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoMaster = proxy[");
        stringBuilder.append("{").append("isMaster").append(":");
        stringBuilder.append(realmGet$isMaster());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("associations").append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$associations().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("experiences").append(":");
        stringBuilder.append("RealmList<String>[").append(realmGet$experiences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the row, not its contents, so it agrees with equals. The 64-bit row
     * index is folded to an int by XOR of its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact class comparison means a proxy never equals an unmanaged ApiDeviceInfoMaster,
        // even one with the same values.
        if (getClass() != o.getClass()) return false;

        ApiDeviceInfoMasterRealmProxy aApiDeviceInfoMaster = (ApiDeviceInfoMasterRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApiDeviceInfoMaster.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApiDeviceInfoMaster.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.getRow$realm().getIndex() != aApiDeviceInfoMaster.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
