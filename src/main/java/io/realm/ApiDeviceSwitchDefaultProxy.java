/*
 * Maps the ApiDeviceSwitchDefault model, whose only column is the boolean "state", onto a Realm
 * table. A proxy made by newInstance picks up its column info and row in a(), from values
 * newInstance puts in the thread's object context. Its getter and setter then read and write that
 * row at the cached stateIndex. copyOrUpdate and copy turn an unmanaged object into a new managed
 * row, and insert and insertAll write rows straight through native table calls. createDetachedCopy
 * goes the other way, back to a plain object, and shared cache maps stop one source object being
 * handled twice in an operation.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSwitchDefault;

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

public class ApiDeviceSwitchDefaultProxy extends ApiDeviceSwitchDefault
    implements RealmObjectProxy {
    /**
     * Built once when the class loads; getExpectedObjectSchema hands back this same instance every
     * time.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

    /**
     * Both fields stay null until a() fills them, so a getter or setter used before a() runs
     * fails.
     */
    private ApiDeviceSwitchDefaultColumnInfo columnInfo;
    private ProxyState<ApiDeviceSwitchDefault> proxyState;

    ApiDeviceSwitchDefaultProxy() {
        proxyState.p();
    }

    @Override
    public void a() {
        // Returning early makes a() idempotent: a second call keeps the first column info and
        // state instead of rebuilding them from whatever the context then holds.
        if (proxyState != null) {
            return;
        }
        // Reads values that newInstance stored in the thread's context just before constructing
        // the proxy, so a() is only meaningful while that context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (ApiDeviceSwitchDefaultColumnInfo) context.c();
        proxyState = new ProxyState<ApiDeviceSwitchDefault>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$state() {
        // proxyState.f().h() always runs before the column at stateIndex is read.
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(boolean value) {
        // Three outcomes: i() true and d() false drops the value silently; i() true and d() true
        // writes through the row's table using the row's i() and a true flag; otherwise f().h()
        // runs first and the row is written directly.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.H().w(columnInfo.stateIndex, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.stateIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The name "ApiDeviceSwitchDefault" must match the literal looked up in
        // ApiDeviceSwitchDefaultColumnInfo's constructor, or that lookup will not find this
        // schema.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSwitchDefault", 1, 0);
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchema() {
        return schemaInfo;
    }

    public static ApiDeviceSwitchDefaultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceSwitchDefaultColumnInfo(schemaInfo);
    }

    /**
     * The context is filled before the constructor runs so that a() can read it, and
     * objectContext.a() is called only after the proxy exists.
     */
    private static ApiDeviceSwitchDefaultProxy newInstance(BaseRealm realm,
            Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(
                realm,
                row,
                realm.d0().b(ApiDeviceSwitchDefault.class),
                false,
                Collections.<String>emptyList());
        ApiDeviceSwitchDefaultProxy obj = new ApiDeviceSwitchDefaultProxy();
        objectContext.a();
        return obj;
    }

    public static ApiDeviceSwitchDefault copyOrUpdate(Realm realm,
            ApiDeviceSwitchDefaultColumnInfo columnInfo, ApiDeviceSwitchDefault object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy whose f() is non-null is checked first: a different f field from this realm
        // throws, and an equal c0() means it is already managed here, so it is returned unchanged
        // with no copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The cache maps source objects to proxies already created in this operation, so a source
        // object seen twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitchDefault) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceSwitchDefault copy(Realm realm,
            ApiDeviceSwitchDefaultColumnInfo columnInfo, ApiDeviceSwitchDefault newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitchDefault) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceSwitchDefault.class);
        // The builder is sized by maxColumnIndexValue from the column info, and the caller's
        // import flags pass through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.G(columnInfo.stateIndex, newObject.realmGet$state());

        // Create the underlying object and cache it
        ApiDeviceSwitchDefaultProxy realmObjectCopy = newInstance(realm, builder.k0());
        // Cached only after the row exists, so later lookups for newObject return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, ApiDeviceSwitchDefault object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with an equal c0() is not written again; its
        // existing row value i() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceSwitchDefault.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSwitchDefaultColumnInfo columnInfo = (ApiDeviceSwitchDefaultColumnInfo) realm.d0().b(ApiDeviceSwitchDefault.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is added before the column is set, so it maps the object to the row
        // index just created.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are fetched once for the whole batch rather than
     * per object. For example, an iterator that yields the same unmanaged object twice creates one
     * row, because the second pass finds it in the cache and skips it.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiDeviceSwitchDefault.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSwitchDefaultColumnInfo columnInfo = (ApiDeviceSwitchDefaultColumnInfo) realm.d0().b(ApiDeviceSwitchDefault.class);
        ApiDeviceSwitchDefault object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceSwitchDefault) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((RealmObjectProxy)object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        }
    }

    public static ApiDeviceSwitchDefault createDetachedCopy(ApiDeviceSwitchDefault realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth is bounded: with currentDepth 3 and maxDepth 2, null is returned and nothing is
        // cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceSwitchDefault unmanagedCopy;
        if (cachedObject == null) {
            unmanagedCopy = new ApiDeviceSwitchDefault();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedCopy));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceSwitchDefault) cachedObject.b;
            }
            unmanagedCopy = (ApiDeviceSwitchDefault) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Only the single boolean is copied, so the unmanaged copy shares no link back to the
        // managed object.
        unmanagedCopy.realmSet$state(realmObject.realmGet$state());
        return unmanagedCopy;
    }

    @Override
    public String toString() {
        // A valid object prints as, for example, "ApiDeviceSwitchDefault = proxy[{state:true}]";
        // an invalid one never reads state.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceSwitchDefault = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("state");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines two strings and the row index with the usual 17/31 scheme; a null string adds
        // 0. The row index is folded to an int by XORing its halves, so rowIndex 5 contributes 5.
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so a plain ApiDeviceSwitchDefault never equals a proxy,
        // even with the same state.
        if (o == null || ApiDeviceSwitchDefaultProxy.class != o.getClass()) {
            return false;
        }
        ApiDeviceSwitchDefaultProxy aApiDeviceSwitchDefault = (ApiDeviceSwitchDefaultProxy)o;

        // Two proxies are equal only when both strings and the row index match, the same values
        // hashCode combines, which keeps equals and hashCode consistent.
        String path = proxyState.f().c0();
        String otherPath = aApiDeviceSwitchDefault.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceSwitchDefault.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.g().i() != aApiDeviceSwitchDefault.proxyState.g().i()) {
            return false;
        }
        return true;
    }

    /**
     * Holds the column index for "state" and maxColumnIndexValue, which copy uses to size its
     * OsObjectBuilder.
     */
    static final class ApiDeviceSwitchDefaultColumnInfo extends ColumnInfo {
        long stateIndex;
        long maxColumnIndexValue;

        ApiDeviceSwitchDefaultColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceSwitchDefault");
            long stateIndex = 0L;
            stateIndex = a("state", "state", objectSchemaInfo);
            this.stateIndex = stateIndex;
            maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo nativeColumnInfo) {
            final ApiDeviceSwitchDefaultColumnInfo src = (ApiDeviceSwitchDefaultColumnInfo) other;
            final ApiDeviceSwitchDefaultColumnInfo dst = (ApiDeviceSwitchDefaultColumnInfo) nativeColumnInfo;
            dst.stateIndex = src.stateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
