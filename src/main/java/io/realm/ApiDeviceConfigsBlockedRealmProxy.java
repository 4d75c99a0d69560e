/*
 * Binds the ApiDeviceConfigsBlocked model to a Realm table that has a single boolean column,
 * state. The nested column-info class records that column's index from the live schema. copy,
 * copyOrUpdate, insert and insertAll write unmanaged objects into new rows, and createDetachedCopy
 * reads a managed object back into a plain one. newProxyInstance loads the shared BaseRealm.m
 * context so that a() can take the realm, row and column info from it. The accessors then go
 * through proxyState, and equals and hashCode identify a proxy by realm, table and row.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBlocked;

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

public class ApiDeviceConfigsBlockedRealmProxy extends ApiDeviceConfigsBlocked
    implements RealmObjectProxy {

    /**
     * Holds the native index of the state column plus maxColumnIndex, both read from the schema
     * entry named ApiDeviceConfigsBlocked; the copy and insert paths address columns through these
     * numbers rather than by name.
     */
    static final class ApiDeviceConfigsBlockedColumnInfo extends ColumnInfo {

        long stateColumnIndex;
        long maxColumnIndex;

        ApiDeviceConfigsBlockedColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo =  schemaInfo.b("ApiDeviceConfigsBlocked");
            this.stateColumnIndex = a("state", "state", objectSchemaInfo);
            // maxColumnIndex comes from the schema object itself, not from a column name; copy
            // hands it to the OsObjectBuilder constructor.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index field from src to dst; both must be ApiDeviceConfigsBlockedColumnInfo
         * or the casts throw ClassCastException, and a newly added column field must be copied
         * here too or dst keeps a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ApiDeviceConfigsBlockedColumnInfo src_ = (ApiDeviceConfigsBlockedColumnInfo) src;
            final ApiDeviceConfigsBlockedColumnInfo dst_ = (ApiDeviceConfigsBlockedColumnInfo) dst;
            dst_.stateColumnIndex = src_.stateColumnIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState stay null until a() fills them from the shared context, and every
     * accessor below dereferences both.
     */
    private ApiDeviceConfigsBlockedColumnInfo columnInfo;
    private ProxyState<ApiDeviceConfigsBlocked> proxyState;

    ApiDeviceConfigsBlockedRealmProxy() {
        proxyState.p();
    }

    /**
     * Builds a new row from an unmanaged object and returns a managed proxy for it. cache maps
     * each source object to its managed copy, so a source met twice in one run yields the same
     * proxy instead of a second row; the entry is added only after the row is built.
     */
    public static ApiDeviceConfigsBlocked copy(Realm realm, ApiDeviceConfigsBlockedColumnInfo columnInfo, ApiDeviceConfigsBlocked newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsBlocked) cachedRealmObject;
        }
        Table table = realm.B0(ApiDeviceConfigsBlocked.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.G(columnInfo.stateColumnIndex, newObject.realmGet$state());
        ApiDeviceConfigsBlockedRealmProxy managedCopy = newProxyInstance(realm, builder.k0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns object unchanged when it is a proxy attached to a realm whose c0() string equals
     * this realm's c0(). Everything else, including proxies with no realm, goes through cache and
     * then copy.
     */
    public static ApiDeviceConfigsBlocked copyOrUpdate(Realm realm, ApiDeviceConfigsBlockedColumnInfo columnInfo, ApiDeviceConfigsBlocked object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // The f fields are compared by reference, and this throws before the c0()
                // comparison runs, so a mismatched object fails even when the c0() strings agree.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsBlocked) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceConfigsBlockedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceConfigsBlockedColumnInfo(schemaInfo);
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or the input is null; for example, maxDepth
     * 2 and currentDepth 3 gives null. cache stores each plain copy with the depth it was made at.
     */
    public static ApiDeviceConfigsBlocked createDetachedCopy(ApiDeviceConfigsBlocked realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ApiDeviceConfigsBlocked unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceConfigsBlocked();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or shallower is returned as is. Example: cached at 1 and
            // reached again at 2, it returns early; cached at 2 and reached at 1, the same object
            // is refilled and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceConfigsBlocked) cachedObject.b;
            } else {
                unmanagedObject = (ApiDeviceConfigsBlocked) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        return unmanagedObject;
    }

    /**
     * The table name here must match the one ApiDeviceConfigsBlockedColumnInfo looks up, and state
     * is declared BOOLEAN.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceConfigsBlocked", 1, 0);
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into a new row and returns the row index, recording object to row in cache. An
     * object already managed by a realm with the same c0() string is not written again: its
     * existing row index is returned and cache is left as it was.
     */
    public static long insert(Realm realm, ApiDeviceConfigsBlocked object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceConfigsBlocked.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceConfigsBlockedColumnInfo columnInfo = (ApiDeviceConfigsBlockedColumnInfo) realm.d0().b(ApiDeviceConfigsBlocked.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * Applies insert's row writing to each object from the iterator, looking up the table and
     * column info once before the loop. Objects already in cache are skipped, so a repeated object
     * gets one row; same-realm managed objects are recorded with their existing index. Callers
     * read the resulting indexes from cache.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceConfigsBlocked.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceConfigsBlockedColumnInfo columnInfo = (ApiDeviceConfigsBlockedColumnInfo) realm.d0().b(ApiDeviceConfigsBlocked.class);
        ApiDeviceConfigsBlocked object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceConfigsBlocked) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, object.realmGet$state(), false);
            }
        }
    }

    /**
     * The shared context receives the realm, row and column info before the proxy is constructed,
     * because a() reads exactly these from BaseRealm.m; objectContext.a() runs only after
     * construction, so this order must be kept.
     */
    private static ApiDeviceConfigsBlockedRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceConfigsBlocked.class), false, Collections.<String>emptyList());
        ApiDeviceConfigsBlockedRealmProxy proxy = new ApiDeviceConfigsBlockedRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * The early return makes repeat calls no-ops, so the context is read only on the first call.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        columnInfo = (ApiDeviceConfigsBlockedColumnInfo)context.c();
        proxyState = new ProxyState<ApiDeviceConfigsBlocked>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal when their realms' c0() strings, their tables' n() strings and their
     * row indexes all match, with null on both sides counting as a match. Only exact
     * ApiDeviceConfigsBlockedRealmProxy instances qualify, never plain ApiDeviceConfigsBlocked
     * objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ApiDeviceConfigsBlockedRealmProxy.class != o.getClass()) return false;
        ApiDeviceConfigsBlockedRealmProxy other = (ApiDeviceConfigsBlockedRealmProxy) o;

        String path1 = proxyState.f().c0();
        String path2 = other.proxyState.f().c0();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        String tableName1 = proxyState.g().H().n();
        String tableName2 = other.proxyState.g().H().n();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        return proxyState.g().i() == other.proxyState.g().i();
    }

    /**
     * Hashes the same three values equals compares, so equal proxies hash alike. The row index is
     * folded by XOR of its halves: 5 stays 5, while 2^32 + 1 becomes 2^32 and casts to 0.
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

    @Override
    public boolean realmGet$state() {
        proxyState.f().h();
        return proxyState.g().J(columnInfo.stateColumnIndex);
    }

    /**
     * When proxyState.i() is true, the value goes through the row's table with the row index and
     * is written only if d() is also true; otherwise nothing is stored. Otherwise the realm's h()
     * runs and the row is written directly.
     */
    @Override
    public void realmSet$state(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.H().w(columnInfo.stateColumnIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.stateColumnIndex, value);
        }
    }

    @Override
    public String toString() {
        // Example output for a valid proxy: ApiDeviceConfigsBlocked = proxy[{state:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceConfigsBlocked = proxy[");
        stringBuilder.append("{");
            stringBuilder.append("state:");
            stringBuilder.append(realmGet$state());
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
