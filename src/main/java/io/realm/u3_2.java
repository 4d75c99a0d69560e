/*
 * Binds the ApiDeviceSocket model to a database table with two object-link columns, defaultValue
 * and gateway, so reads and writes on an instance go straight to its row. Column indexes are
 * resolved once from the schema into ApiDeviceSocketColumnInfo and handed to each new proxy
 * through the per-thread object context, which newProxyInstance fills before construction and
 * clears after. The static copy, insert and detach routines follow both links, hand each linked
 * object to q3_2 or s3_2, and use an identity cache so an object reached twice is written or
 * copied once. Equality and hashing rest on the Realm path, table name and row index, not on field
 * values.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceSocketDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceSocketGateway;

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

/**
 * Managed proxy whose getters and setters read and write the row held in proxyState instead of the
 * inherited fields.
 */
public class u3_2 extends com.selranex.walia.data.network.vellania.ApiDeviceSocket
    implements RealmObjectProxy {

    /**
     * Holds the column indexes looked up by name in the ApiDeviceSocket schema; the getters and
     * setters address their columns only through these values.
     */
    static final class ApiDeviceSocketColumnInfo extends ColumnInfo {
        long defaultValueIndex;
        long gatewayIndex;
        long maxColumnIndex;

        ApiDeviceSocketColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceSocket");
            this.defaultValueIndex = addColumnDetails("defaultValue", "defaultValue", objectSchemaInfo);
            this.gatewayIndex = addColumnDetails("gateway", "gateway", objectSchemaInfo);
            // maxColumnIndex is passed to OsObjectBuilder in copy when a new row is created.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ApiDeviceSocketColumnInfo apiDeviceSocketColumnInfo = (ApiDeviceSocketColumnInfo) columnInfo;
            ApiDeviceSocketColumnInfo apiDeviceSocketColumnInfo2 = (ApiDeviceSocketColumnInfo) columnInfo2;
            apiDeviceSocketColumnInfo2.defaultValueIndex = apiDeviceSocketColumnInfo.defaultValueIndex;
            apiDeviceSocketColumnInfo2.gatewayIndex = apiDeviceSocketColumnInfo.gatewayIndex;
            apiDeviceSocketColumnInfo2.maxColumnIndex = apiDeviceSocketColumnInfo.maxColumnIndex;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ApiDeviceSocketColumnInfo columnInfo;
    private ProxyState<ApiDeviceSocket> proxyState;

    /**
     * Instances are made through newProxyInstance; this line needs proxyState already set by
     * realm$injectObjectContext.
     */
    u3_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row and copies both links into it. The new proxy is put into cache before the
     * links are followed, so a cycle that leads back to newObject gets this same managed copy
     * instead of recursing without end.
     */
    public static ApiDeviceSocket copy(Realm realm, ApiDeviceSocketColumnInfo columnInfo, ApiDeviceSocket newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceSocket) cachedRealmObject;
        }
        Table table = realm.getTable(ApiDeviceSocket.class);
        // The row is created with no values set; the link setters below fill it, and by then
        // construction is finished, so they write straight to the row.
        u3_2 managedCopy = newProxyInstance(realm, new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags).createNewObject());
        cache.put(newObject, managedCopy);
        ApiDeviceSocketDefault adsdObj = newObject.realmGet$defaultValue();
        // A null link in the source is stored as a cleared link in the copy.
        if (adsdObj == null) {
            managedCopy.realmSet$defaultValue(null);
        } else {
            ApiDeviceSocketDefault cacheDefaultValue = (ApiDeviceSocketDefault) cache.get(adsdObj);
            // A linked object already copied during this call is reused; otherwise
            // q3_2.copyOrUpdate copies it with the same cache and flags.
            managedCopy.realmSet$defaultValue(cacheDefaultValue == null
                    ? q3_2.copyOrUpdate(realm, (io.realm.ApiDeviceSocketDefaultColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocketDefault.class), adsdObj, update, cache, flags) : cacheDefaultValue);
        }
        ApiDeviceSocketGateway adsgObj = newObject.realmGet$gateway();
        if (adsgObj == null) {
            managedCopy.realmSet$gateway(null);
        } else {
            ApiDeviceSocketGateway cacheGateway = (ApiDeviceSocketGateway) cache.get(adsgObj);
            managedCopy.realmSet$gateway(cacheGateway == null
                    ? s3_2.copyOrUpdate(realm, (s3_2.ApiDeviceSocketGatewayColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocketGateway.class), adsgObj, update, cache, flags) : cacheGateway);
        }
        return managedCopy;
    }

    /**
     * Returns object itself when it is already managed by a Realm with the same path, returns the
     * earlier result when the cache holds it, and otherwise makes a fresh copy.
     */
    public static ApiDeviceSocket copyOrUpdate(Realm realm, ApiDeviceSocketColumnInfo columnInfo, ApiDeviceSocket object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned unchanged
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from the same
                // file but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceSocket) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Loads realm, row and column info into the thread-local context, constructs the proxy so
     * realm$injectObjectContext can read them, then clears the context so a later construction on
     * this thread does not see these values. acceptDefaultValue is false, so while under
     * construction the link setters return without writing.
     */
    private static u3_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(ApiDeviceSocket.class), false, Collections.<String>emptyList());
        u3_2 proxy = new u3_2();
        context.clear();
        return proxy;
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Runs once; a later call keeps the existing state.
        if (this.proxyState != null) {
            return;
        }
        // The values come from the thread-local context set in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ApiDeviceSocketColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public ApiDeviceSocketDefault realmGet$defaultValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.defaultValueIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceSocketDefault.class, proxyState.getRow$realm().getLink(columnInfo.defaultValueIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$defaultValue(ApiDeviceSocketDefault adsd) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if(proxyState.getExcludeFields$realm().contains("defaultValue")) {
                return;
            }
            if (adsd != null && !RealmObject.isManaged(adsd)) {
                // copyToRealm gives the linked object a row whose index the link can store.
                adsd = ((Realm) proxyState.getRealm$realm()).copyToRealm(adsd);
            }
            final Row row = proxyState.getRow$realm();
            if (adsd == null) {
                row.nullifyLink(columnInfo.defaultValueIndex);
            } else {
                proxyState.checkValidObject(adsd);
                // The final true marks this write as a default value; it goes through the table
                // using this row's index.
                row.getTable().setLink(columnInfo.defaultValueIndex, row.getIndex(), ((RealmObjectProxy) adsd).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (adsd == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.defaultValueIndex);
            return;
        }
        proxyState.checkValidObject(adsd);
        // Only the linked row's index is stored; the linked object lives in its own table.
        proxyState.getRow$realm().setLink(columnInfo.defaultValueIndex, ((RealmObjectProxy) adsd).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public ApiDeviceSocketGateway realmGet$gateway() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.gatewayIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceSocketGateway.class, proxyState.getRow$realm().getLink(columnInfo.gatewayIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$gateway(ApiDeviceSocketGateway adsg) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if(proxyState.getExcludeFields$realm().contains("gateway")) {
                return;
            }
            if (adsg != null && !RealmObject.isManaged(adsg)) {
                adsg = ((Realm) proxyState.getRealm$realm()).copyToRealm(adsg);
            }
            final Row row = proxyState.getRow$realm();
            if (adsg == null) {
                row.nullifyLink(columnInfo.gatewayIndex);
            } else {
                proxyState.checkValidObject(adsg);
                row.getTable().setLink(columnInfo.gatewayIndex, row.getIndex(), ((RealmObjectProxy) adsg).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (adsg == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.gatewayIndex);
            return;
        }
        proxyState.checkValidObject(adsg);
        proxyState.getRow$realm().setLink(columnInfo.gatewayIndex, ((RealmObjectProxy) adsg).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The property names here must match the strings ApiDeviceSocketColumnInfo looks up, or column
     * lookup fails to line up with the schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSocket", 2, 0);
        builder.addPersistedLinkProperty("defaultValue", RealmFieldType.OBJECT, "ApiDeviceSocketDefault");
        builder.addPersistedLinkProperty("gateway", RealmFieldType.OBJECT, "ApiDeviceSocketGateway");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApiDeviceSocketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceSocketColumnInfo(schemaInfo);
    }

    /**
     * Writes object as a new row and returns its index, unless it is already managed by a Realm
     * with the same path, in which case its existing row index is returned and nothing is written.
     * Unlike copyOrUpdate, there is no thread check and no proxy is created; links are set by
     * native calls on the table pointer.
     */
    public static long insertOrUpdate(Realm realm, ApiDeviceSocket object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApiDeviceSocket.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSocketColumnInfo columnInfo = (ApiDeviceSocketColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocket.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, so a link chain that leads back to
        // object resolves to this row.
        cache.put(object, rowIndex);
        ApiDeviceSocketDefault adsdObj = object.realmGet$defaultValue();
        if (adsdObj != null) {
            Long cacheDefaultValue = cache.get(adsdObj);
            if (cacheDefaultValue == null) {
                cacheDefaultValue = q3_2.insertOrUpdate(realm, adsdObj, cache);
            }
            // false marks this as a normal write, not a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, cacheDefaultValue, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultValueIndex, rowIndex);
        }
        ApiDeviceSocketGateway adsgObj = object.realmGet$gateway();
        if (adsgObj != null) {
            Long cacheGateway = cache.get(adsgObj);
            if (cacheGateway == null) {
                cacheGateway = s3_2.insertOrUpdate(realm, adsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.gatewayIndex, rowIndex, cacheGateway, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.gatewayIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Same per-object logic as insertOrUpdate, with the table, pointer and column info looked up
     * once for the whole batch. An object already in cache is skipped, so duplicates in the
     * iterator give one row; an object managed in a Realm with this path only records its existing
     * index. Every element must be an ApiDeviceSocket or the cast throws.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApiDeviceSocket.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSocketColumnInfo columnInfo = (ApiDeviceSocketColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSocket.class);
        ApiDeviceSocket object;
        while (objects.hasNext()) {
            object = (ApiDeviceSocket) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            ApiDeviceSocketDefault adsdObj = object.realmGet$defaultValue();
            if (adsdObj != null) {
                Long cacheDefaultValue = cache.get(adsdObj);
                if (cacheDefaultValue == null) {
                    cacheDefaultValue = q3_2.insertOrUpdate(realm, adsdObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.defaultValueIndex, rowIndex, cacheDefaultValue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultValueIndex, rowIndex);
            }
            ApiDeviceSocketGateway adsgObj = object.realmGet$gateway();
            if (adsgObj != null) {
                Long cacheGateway = cache.get(adsgObj);
                if (cacheGateway == null) {
                    cacheGateway = s3_2.insertOrUpdate(realm, adsgObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.gatewayIndex, rowIndex, cacheGateway, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.gatewayIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null input or when currentDepth exceeds
     * maxDepth. Both links are requested at currentDepth + 1, so depth grows by one per link
     * followed.
     */
    public static ApiDeviceSocket createDetachedCopy(ApiDeviceSocket realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceSocket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceSocket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower is returned as is. Reached at a shallower
            // depth, the cached copy is reused but its links are refilled, since a shallower start
            // leaves more room under maxDepth. Example: first reached at depth 3 with maxDepth 3,
            // its links were requested at depth 4; reached again at depth 1, they are requested
            // again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApiDeviceSocket) cachedObject.object;
            }
            unmanagedObject = (ApiDeviceSocket) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$defaultValue(q3_2.createDetachedCopy(realmObject.realmGet$defaultValue(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$gateway(s3_2.createDetachedCopy(realmObject.realmGet$gateway(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row: same Realm path, same table name
        // and same row index. Field values are not compared, and a plain ApiDeviceSocket is never
        // equal because the class must be exactly u3_2.
        if (this == o) return true;

        if (o == null || u3_2.class != o.getClass()) return false;

        u3_2 aApiDeviceSocket = (u3_2)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aApiDeviceSocket.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApiDeviceSocket.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aApiDeviceSocket.proxyState.getRow$realm().getIndex();
    }

    @SuppressWarnings("cast")
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the same three values equals compares, so equal proxies hash alike. The 64-bit
        // row index is folded to 32 bits by XOR of its halves; for index 5 the high half is 0,
        // giving 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("cast")
    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceSocket = proxy[");
        stringBuilder.append("{").append("defaultValue").append(":");
        // Linked objects are shown only by type name or null, so printing never descends into
        // them.
        stringBuilder.append(realmGet$defaultValue() != null ? "ApiDeviceSocketDefault" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("gateway").append(":");
        stringBuilder.append(realmGet$gateway() != null ? "ApiDeviceSocketGateway" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
