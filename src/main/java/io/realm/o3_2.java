/*
 * Maps ApiDeviceSocketCharger objects, which carry one boolean state, onto rows of a Realm table
 * and back. Copying into a Realm goes through d, which returns objects the Realm already holds and
 * otherwise calls c to create a row. i and j insert rows directly and record row keys, while f
 * builds an unmanaged copy. All of them share a caller-supplied cache map, so each source object
 * is handled once per call tree. Instances are proxies whose accessors reach the row through
 * ProxyState g, which a() fills from the object context that k() prepares just before
 * construction.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSocketCharger;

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

public class o3_2 extends ApiDeviceSocketCharger implements RealmObjectProxy {

    /**
     * Built once, when the class loads, from g(); h() hands out this same instance each time.
     */
    private static final OsObjectSchemaInfo h = g();
    /**
     * Column keys for this table, taken from the object context in a() and read by both state
     * accessors.
     */
    private a_2 f;
    /**
     * Assigned only in a() and only while still null, so later calls to a() keep the state set by
     * the first call.
     */
    private ProxyState<ApiDeviceSocketCharger> g;



    o3_2() {
        g.p();
    }

    // Copies an unmanaged object into the Realm as a new row.
    public static ApiDeviceSocketCharger c(Realm realm, a_2 columnInfo, ApiDeviceSocketCharger newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this unmanaged object was already copied earlier in the same call tree, so
        // the existing proxy is returned and no second row is made.
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if (realmObject != null) {
            return (ApiDeviceSocketCharger)realmObject;
        } else {
            Table table = realm.B0(ApiDeviceSocketCharger.class);
            // The builder gets the table, the e key from columnInfo and the caller's flags; the
            // state value is set on it before k0() produces the Row that k() wraps.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.G(columnInfo.f, newObject.realmGet$state());
            o3_2 realmObjectCopy = k(realm, builder.k0());
            // Recorded only after the row exists, so later lookups for newObject in the same cache
            // return this proxy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    // Returns the object itself when it already belongs to this Realm, otherwise copies it in.
    public static ApiDeviceSocketCharger d(Realm realm, a_2 columnInfo, ApiDeviceSocketCharger object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // Compares the f fields of both Realms and throws IllegalArgumentException when
                // they differ, before any write is attempted.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Equal c0() strings mean the object already lives in this Realm, so it is
                // returned as is; a different string falls through to a fresh copy.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }

        io.realm.BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
        // A cached proxy wins over copying, so passing the same object twice yields one row.
        return cachedProxy != null ? (ApiDeviceSocketCharger)cachedProxy : c(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds an unmanaged copy, reusing entries already detached at a lower depth.
    public static ApiDeviceSocketCharger f(ApiDeviceSocketCharger realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: depth 0 creates and caches a copy at depth 0; depth 2 returns
        // null; a repeat visit at depth 1 finds cached depth 0 and returns the cached copy
        // untouched.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData)cache.get(realmObject);
            ApiDeviceSocketCharger unmanagedObject;
            if (cacheData == null) {
                unmanagedObject = new ApiDeviceSocketCharger();
                cacheData = new RealmObjectProxy.CacheData(currentDepth, unmanagedObject);
                cache.put(realmObject, cacheData);
            } else {
                // Only a visit at a strictly lower depth than recorded refills the copy; equal or
                // deeper visits reuse it as already filled.
                if (currentDepth >= cacheData.a) {
                    return (ApiDeviceSocketCharger)cacheData.b;
                }
                unmanagedObject = (ApiDeviceSocketCharger)cacheData.b;
                // The recorded depth drops to the current one so later visits compare against the
                // shallowest depth seen.
                cacheData.a = currentDepth;
            }

            unmanagedObject.realmSet$state(realmObject.realmGet$state());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSocketCharger", 1, 0);
        // The schema has exactly one property, state, of type BOOLEAN.
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    // Writes the object as a new row and returns its row key.
    public static long i(Realm realm, ApiDeviceSocketCharger object, Map<RealmModel,Long> cache) {
        // For an object already held by this Realm (equal c0() strings) no row is written; its
        // existing row key is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        } else {
            Table table = realm.B0(ApiDeviceSocketCharger.class);
            long tableNativePtr = table.getNativePtr();
            a_2 columnInfo = (a_2)realm.d0().b(ApiDeviceSocketCharger.class);
            long objKey = OsObject.createRow(table);
            // The key is cached before the value is written, so lookups during the rest of the
            // call see this object as inserted.
            cache.put(object, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$state(), false);
            return objKey;
        }
    }

    // Writes every object of the iterator that is not yet cached as a new row.
    public static void j(Realm realm, Iterator<? extends RealmModel> fullList, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceSocketCharger.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.d0().b(ApiDeviceSocketCharger.class);

        while(fullList.hasNext()) {
            ApiDeviceSocketCharger object = (ApiDeviceSocketCharger)fullList.next();
            // Objects already in the cache, including repeats within the iterator, are skipped, so
            // each is written at most once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objKey, object.realmGet$state(), false);
                }
            }
        }

    }

    private static o3_2 k(BaseRealm realm, Row row) {
        io.realm.BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled before the constructor runs because a() on the new proxy reads its
        // values to build g; objectContext.a() is called only after construction.
        objectContext.g(realm, row, realm.d0().b(ApiDeviceSocketCharger.class), false, Collections.emptyList());
        o3_2 obj = new o3_2();
        objectContext.a();
        return obj;
    }

    public void a() {
        // Guarding on null lets a() run more than once without replacing the ProxyState already in
        // use.
        if (g == null) {
            io.realm.BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            f = (a_2)objectContext.c();
            g = new ProxyState(this);
            g.r(objectContext.e());
            g.s(objectContext.f());
            g.o(objectContext.b());
            g.q(objectContext.d());
        }

    }
    public ProxyState<?> b() {
        return g;
    }



    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else {
            Class aClass = o.getClass();
            if (o3_2.class != aClass) {
                return false;
            } else {
                o3_2 aObject = (o3_2)o;
                String path = this.g.f().c0();
                String otherPath = aObject.g.f().c0();
                // A null string on both sides counts as equal; null on only one side does not.
                if (path != null) {
                    if (!path.equals(otherPath)) {
                        return false;
                    }
                } else if (otherPath != null) {
                    return false;
                }

                String tableName = this.g.g().H().n();
                String otherTableName = aObject.g.g().H().n();
                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        return false;
                    }
                } else if (otherTableName != null) {
                    return false;
                }

                // Same Realm string and same table string still need the same row key for two
                // proxies to be equal.
                return this.g.g().i() == aObject.g.g().i();
            }
        }
    }

    /**
     * Hashes the same three values equals compares, so equal proxies hash alike.
     */
    public int hashCode() {
        String realmName = this.g.f().c0();
        String tableName = this.g.g().H().n();
        long rowIndex = this.g.g().i();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The long key is folded to an int by xoring its high and low halves; a key of 2^32 + 1
        // gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    public boolean realmGet$state() {
        this.g.f().h();
        // Calls h() on the Realm before touching the row, as every direct row access in this class
        // does.
        return this.g.g().J(this.f.f);
    }

    public void realmSet$state(boolean value) {
        // When g.i() is true the write goes through the row's H().w with the row key, and is
        // skipped entirely while g.d() is false; otherwise the value is set on the row itself.
        if (this.g.i()) {
            if (!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            row.H().w(this.f.f, row.i(), value, true);
        } else {
            this.g.f().h();
            this.g.g().I(this.f.f, value);
        }

    }


    public String toString() {
        // Checks validity first so an invalid object is never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ApiDeviceSocketCharger = proxy[");
            stringBuilder.append("{state:");
            stringBuilder.append(this.realmGet$state());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    // Column keys of the ApiDeviceSocketCharger table.
    static final class a_2 extends ColumnInfo {
        /**
         * Column key returned for the state property, used in every read and write of state.
         */
        long f;
        /**
         * Value from objectSchemaInfo.c(), passed to OsObjectBuilder in c().
         */
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceSocketCharger");
            this.f = this.a("state", "state", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass.
            a_2 srcInfo = (a_2)src;
            a_2 dstInfo = (a_2)dst;
            dstInfo.f = srcInfo.f;
            dstInfo.e = srcInfo.e;
        }
    }
}
