/*
 * Backs an ApiDeviceChanges object with a row that has a deviceId string column and a changes link
 * to ApiExperienceChanges. The nested column-info class records the column indexes for this type.
 * a() gives each proxy instance those indexes and its proxyState, and each getter and setter then
 * works on the row through them. copyOrUpdate and copy turn a plain object into a proxy backed by
 * a new row. insertOrUpdate writes rows straight through native table calls and returns row keys.
 * createDetachedCopy goes the other way, into a plain object, down to a depth limit. Each of these
 * static paths shares an identity cache, so an object reached twice, or through a cycle, maps to
 * one row or one copy.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceChanges;
import com.selranex.walia.data.network.vellania.ApiExperienceChanges;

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

public class ApiDeviceChangesRealmProxy extends ApiDeviceChanges
    implements RealmObjectProxy {

    /**
     * Holds the column indexes for this type. super(2) matches the two properties declared in
     * createExpectedObjectSchemaInfo, and maxColumnIndex sizes the OsObjectBuilder in copy.
     */
    static final class ApiDeviceChangesColumnInfo extends ColumnInfo {
        long deviceIdIndex;
        long changesIndex;
        long maxColumnIndex;

        ApiDeviceChangesColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceChanges");
            this.deviceIdIndex = a("deviceId", "deviceId", objectSchemaInfo);
            this.changesIndex = a("changes", "changes", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all three index fields from src to dst. A column added to this class must be
         * copied here too, or dst keeps a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ApiDeviceChangesColumnInfo src_ = (ApiDeviceChangesColumnInfo) src;
            final ApiDeviceChangesColumnInfo dst_ = (ApiDeviceChangesColumnInfo) dst;
            dst_.deviceIdIndex = src_.deviceIdIndex;
            dst_.changesIndex = src_.changesIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    /**
     * Built once, when the class loads. Its property count and property names must stay in step
     * with the column-info constructor, which reads deviceId and changes by name.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private ApiDeviceChangesColumnInfo columnInfo;
    private ProxyState<ApiDeviceChanges> proxyState;

    ApiDeviceChangesRealmProxy() {
        proxyState.p();
    }

    /**
     * Does its work only on the first call. Once proxyState is set, later calls return at once, so
     * the column info and state taken from the object context are never replaced.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        columnInfo = (ApiDeviceChangesColumnInfo) objectContext.c();
        proxyState = new ProxyState<ApiDeviceChanges>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.deviceIdIndex);
    }

    /**
     * Has two paths. When proxyState.i() is true, the write goes through the table from row.H(),
     * and it is skipped altogether unless proxyState.d() is true. Otherwise h() runs first and the
     * row is written directly. On both paths null takes its own call, so the column becomes null
     * rather than text.
     */
    @Override
    public void realmSet$deviceId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.deviceIdIndex, row.i(), true);
                return;
            }
            row.H().B(columnInfo.deviceIdIndex, row.i(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.deviceIdIndex);
            return;
        }
        proxyState.g().F(columnInfo.deviceIdIndex, value);
    }

    /**
     * Returns null when U reports nothing at changesIndex. Otherwise it asks for an
     * ApiExperienceChanges object for the key that Y reads from that column, passing false and an
     * empty list.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiExperienceChanges realmGet$changes() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.changesIndex)) {
            return null;
        }
        return (com.selranex.walia.data.network.vellania.ApiExperienceChanges) proxyState.f().I(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class, proxyState.g().Y(columnInfo.changesIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$changes(com.selranex.walia.data.network.vellania.ApiExperienceChanges value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A field named in e() is left as it is, so a changes entry there means this path
            // never writes the link.
            if (proxyState.e().contains("changes")) {
                return;
            }
            // The cast to RealmObjectProxy below needs a proxy, so a value that
            // RealmObject.isManaged reports as unmanaged is first swapped for what p0 returns.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.changesIndex);
                return;
            }
            proxyState.c(value);
            // The link stores the target's row key, read through the target's own proxy state, at
            // this row's key.
            row.H().y(columnInfo.changesIndex, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.changesIndex);
            return;
        }
        proxyState.c(value);
        // The target must already be a RealmObjectProxy here; an unmanaged value on this path
        // fails the cast with a ClassCastException.
        proxyState.g().L(columnInfo.changesIndex, ((RealmObjectProxy)value).b().g().i());
    }

    /**
     * Declares ApiDeviceChanges with a count of 2: deviceId as a STRING property and changes as an
     * OBJECT link to ApiExperienceChanges.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceChanges", 2, 0);
        builder.b("deviceId", RealmFieldType.STRING, false, false, false);
        builder.a("changes", RealmFieldType.OBJECT, "ApiExperienceChanges");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApiDeviceChangesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceChangesColumnInfo(schemaInfo);
    }

    /**
     * Decides between returning object unchanged, returning an earlier copy from cache, and
     * calling copy. update is only passed through.
     */
    public static ApiDeviceChanges copyOrUpdate(Realm realm, ApiDeviceChangesColumnInfo columnInfo, ApiDeviceChanges object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // An object whose realm has a different f value is refused with
                // IllegalArgumentException; the message ties the mismatch to threads.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // If both realms report the same c0 string, object already belongs here and is
                // returned without any copy.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // A hit means this object was already copied in the same call tree, so its proxy is
        // returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceChanges) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from newObject's deviceId, wraps it in a proxy, and then fills in the
     * changes link.
     */
    public static ApiDeviceChanges copy(Realm realm, ApiDeviceChangesColumnInfo columnInfo, ApiDeviceChanges newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceChanges) cachedRealmObject;
        }
        Table table = realm.B0(ApiDeviceChanges.class);
        // Only deviceId goes into the builder. The changes link is set later through
        // realmSet$changes, once the proxy exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.i0(columnInfo.deviceIdIndex, newObject.realmGet$deviceId());
        ApiDeviceChangesRealmProxy managedCopy = newProxyInstance(realm, builder.k0());
        // Cached before the link is copied. If the ApiExperienceChanges graph leads back to
        // newObject, the nested copy finds this proxy instead of recursing forever.
        cache.put(newObject, managedCopy);

        // Resolves the link in this order: null clears it, an already cached copy is reused, and
        // anything else is copied by ApiExperienceChangesRealmProxy.copyOrUpdate with the column
        // info the realm holds for that class.
        ApiExperienceChanges changesObj = newObject.realmGet$changes();
        if (changesObj == null) {
            managedCopy.realmSet$changes(null);
        } else {
            ApiExperienceChanges cachedChanges = (ApiExperienceChanges) cache.get(changesObj);
            if (cachedChanges != null) {
                managedCopy.realmSet$changes(cachedChanges);
            } else {
                managedCopy.realmSet$changes(ApiExperienceChangesRealmProxy.copyOrUpdate(realm, (ApiExperienceChangesRealmProxy.ApiExperienceChangesColumnInfo) realm.d0().b(ApiExperienceChanges.class), changesObj, update, cache, flags));
            }
        }
        return managedCopy;
    }

    /**
     * The context gets realm, row and this class's column info before the proxy is constructed, so
     * a() on the new proxy takes its values from them. objectContext.a() runs after construction.
     */
    private static ApiDeviceChangesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceChanges.class), false, Collections.emptyList());
        ApiDeviceChangesRealmProxy obj = new ApiDeviceChangesRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the row key for object. When object is not already in this realm it creates a new
     * row, and it writes the fields through native setters without building a proxy.
     */
    public static long insertOrUpdate(Realm realm, ApiDeviceChanges object, Map<RealmModel,Long> cache) {
        // An object already stored in this realm (same c0 string) is not written again; its
        // existing row key is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceChanges.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceChangesColumnInfo columnInfo = (ApiDeviceChangesColumnInfo) realm.d0().b(ApiDeviceChanges.class);
        long objKey = OsObject.createRow(table);
        // Recorded before the link is followed, so a cycle back to this object reuses objKey
        // instead of creating another row.
        cache.put(object, objKey);
        String realmGet$deviceId = object.realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, objKey, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, objKey, false);
        }
        ApiExperienceChanges changesObj = object.realmGet$changes();
        // A target already in cache is linked by its stored key. Otherwise it is inserted first,
        // and the key that call returns is linked.
        if (changesObj != null) {
            Long cacheitem_changes = cache.get(changesObj);
            if (cacheitem_changes == null) {
                cacheitem_changes = ApiExperienceChangesRealmProxy.insertOrUpdate(realm, changesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.changesIndex, objKey, cacheitem_changes, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.changesIndex, objKey);
        }
        return objKey;
    }

    /**
     * Same writes as the single-object form, for each object from the iterator, but no keys are
     * returned; they are left in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceChanges.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceChangesColumnInfo columnInfo = (ApiDeviceChangesColumnInfo) realm.d0().b(ApiDeviceChanges.class);
        ApiDeviceChanges object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceChanges) objects.next();
            // Objects already in cache, including repeats within the iterator, are skipped, so
            // each distinct object gets at most one row.
            if(!cache.containsKey(object)) {
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$deviceId = object.realmGet$deviceId();
                if (realmGet$deviceId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, objKey, realmGet$deviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, objKey, false);
                }
                ApiExperienceChanges changesObj = object.realmGet$changes();
                if (changesObj != null) {
                    Long cacheitem_changes = cache.get(changesObj);
                    if (cacheitem_changes == null) {
                        cacheitem_changes = ApiExperienceChangesRealmProxy.insertOrUpdate(realm, changesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.changesIndex, objKey, cacheitem_changes, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.changesIndex, objKey);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. Example: with maxDepth 1, the root at depth 0
     * and its changes at depth 1 are copied, and anything below that becomes null.
     */
    public static ApiDeviceChanges createDetachedCopy(ApiDeviceChanges realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceChanges unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceChanges)cachedObject.b;
            }
            unmanagedObject = (ApiDeviceChanges) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new ApiDeviceChanges();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$deviceId(realmObject.realmGet$deviceId());

        // Deep copy of changes
        unmanagedObject.realmSet$changes(ApiExperienceChangesRealmProxy.createDetachedCopy(realmObject.realmGet$changes(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Reports "Invalid object" when RealmObject.isValid fails. For changes it prints only the type
     * name, not the target's fields, so printing never walks the link.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceChanges = proxy[");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changes:");
        stringBuilder.append(realmGet$changes() != null ? "ApiExperienceChanges" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Matches only the exact proxy class. Two proxies are equal when their path strings, table
     * name strings and row keys all agree, whatever the field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ApiDeviceChangesRealmProxy.class != o.getClass()) return false;

        ApiDeviceChangesRealmProxy aApiDeviceChanges = (ApiDeviceChangesRealmProxy)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceChanges.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceChanges.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aApiDeviceChanges.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares. The row key is folded by XOR of its high
     * and low halves, e.g. key 2^32+1 gives 2^32 ^ 1 = 2^32, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
