/*
 * Maps ApiDeviceThermostat objects, whose single property is a link to an
 * ApiDeviceThermostatDefault, onto rows of a Realm table and back. Copying and inserting create
 * this object's row first and then resolve the link through i4_2, so the linked object gets its
 * own row or reuses one already in the shared cache. f builds unmanaged copies depth by depth and
 * hands the link to i4_2.f one level deeper. Instances are proxies whose link accessors reach the
 * row through ProxyState g, which a() builds from the object context that k() fills before
 * construction. The nested a_2 holds the column keys.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatDefault;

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

public class o4_2 extends ApiDeviceThermostat implements RealmObjectProxy {

    /**
     * Built once, when the class loads, from g(); h() returns this same instance.
     */
    private static final OsObjectSchemaInfo h = g();
    /**
     * Column keys for this table, taken from the object context in a() and used by both
     * defaultValue accessors.
     */
    private a_2 f;
    /**
     * Assigned only in a() and only while null, so repeat calls to a() keep the first state.
     */
    private ProxyState<ApiDeviceThermostat> g;



    o4_2() {
        g.p();
    }

    // Copies an unmanaged object into the Realm as a new row, including its linked default value.
    public static ApiDeviceThermostat c(Realm realm, a_2 columnInfo, ApiDeviceThermostat newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached proxy means this object was already copied in this call tree, so it is reused
        // rather than given a second row.
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if (realmObject != null) {
            return (ApiDeviceThermostat)realmObject;
        } else {
            Table table = realm.B0(ApiDeviceThermostat.class);
            // No property is set on the builder; the row starts without a link, which is set
            // through the proxy's setter below.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            o4_2 realmObjectCopy = k(realm, builder.k0());
            // Cached before the link is resolved, so a chain of links that leads back to newObject
            // finds this copy instead of copying it again without end.
            cache.put(newObject, realmObjectCopy);
            ApiDeviceThermostatDefault defaultValueObj = newObject.realmGet$defaultValue();
            if (defaultValueObj == null) {
                // A null link on the source is written as null on the copy.
                realmObjectCopy.realmSet$defaultValue(null);
            } else {
                ApiDeviceThermostatDefault cachedDefaultValue = (ApiDeviceThermostatDefault)cache.get(defaultValueObj);
                // A linked object already copied in this call tree is linked to its existing copy,
                // so shared links stay shared.
                if (cachedDefaultValue != null) {
                    realmObjectCopy.realmSet$defaultValue(cachedDefaultValue);
                } else {
                    // Otherwise the linked object goes through i4_2.d with the column info the
                    // Realm gives for ApiDeviceThermostatDefault and the same cache, update flag
                    // and import flags.
                    realmObjectCopy.realmSet$defaultValue(i4_2.d(realm, (i4_2.a_2)realm.d0().b(ApiDeviceThermostatDefault.class), defaultValueObj, update, cache, flags));
                }
            }
            return realmObjectCopy;
        }
    }

    // Returns the object itself when it already belongs to this Realm, otherwise copies it in.
    public static ApiDeviceThermostat d(Realm realm, a_2 columnInfo, ApiDeviceThermostat object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // Compares the f fields of both Realms and throws IllegalArgumentException when
                // they differ.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Equal c0() strings mean the object is already in this Realm and is returned
                // unchanged; otherwise it is copied.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }

        io.realm.BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
        // A proxy already cached for this object is returned, so the same input never produces two
        // rows.
        return cachedProxy != null ? (ApiDeviceThermostat)cachedProxy : c(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds an unmanaged copy, reusing entries already detached at a lower depth.
    public static ApiDeviceThermostat f(ApiDeviceThermostat realmObject, int currentDepth, int maxDepth, Map<RealmModel,RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: the thermostat at depth 0 is copied and its link detached at
        // depth 1; the link's own links would be at depth 2 and come back null.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData)cache.get(realmObject);
            ApiDeviceThermostat unmanagedObject;
            if (cacheData == null) {
                unmanagedObject = new ApiDeviceThermostat();
                cacheData = new RealmObjectProxy.CacheData(currentDepth, unmanagedObject);
                cache.put(realmObject, cacheData);
            } else {
                // Equal or deeper repeat visits return the cached copy as is; only a shallower
                // visit refills it.
                if (currentDepth >= cacheData.a) {
                    return (ApiDeviceThermostat)cacheData.b;
                }
                unmanagedObject = (ApiDeviceThermostat)cacheData.b;
                // Lowering the recorded depth lets the refill below reach links that the deeper
                // earlier visit had to cut off.
                cacheData.a = currentDepth;
            }

            // The link is detached one level deeper than this object, so maxDepth bounds how far
            // the copy follows links.
            unmanagedObject.realmSet$defaultValue(i4_2.f(realmObject.realmGet$defaultValue(), currentDepth + 1, maxDepth, cache));
            return unmanagedObject;
        } else {
            return null;
        }
    }

    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceThermostat", 1, 0);
        // Declares one OBJECT property, defaultValue, linking to the ApiDeviceThermostatDefault
        // class.
        builder.a("defaultValue", RealmFieldType.OBJECT, "ApiDeviceThermostatDefault");
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    // Writes the object as a new row and returns its row key; the linked default value is inserted if not cached.
    public static long i(Realm realm, ApiDeviceThermostat object, Map<RealmModel,Long> cache) {
        // An object this Realm already holds (equal c0() strings) gets its existing row key, with
        // nothing written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        } else {
            Table table = realm.B0(ApiDeviceThermostat.class);
            long tableNativePtr = table.getNativePtr();
            a_2 columnInfo = (a_2)realm.d0().b(ApiDeviceThermostat.class);
            long objKey = OsObject.createRow(table);
            // Cached before the link is followed, so if i4_2.i reaches this object again it gets
            // this key rather than a second row.
            cache.put(object, objKey);
            ApiDeviceThermostatDefault defaultValueObj = object.realmGet$defaultValue();
            Long cacheDefaultValue;
            if (defaultValueObj != null) {
                // A linked object already inserted in this call tree reuses its key; only an
                // uncached one is inserted through i4_2.i.
                cacheDefaultValue = (Long)cache.get(defaultValueObj);
                if (cacheDefaultValue == null) {
                    cacheDefaultValue = i4_2.i(realm, defaultValueObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheDefaultValue, false);
            } else {
                // With no linked object the link column of the new row is set to null.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
            }

            return objKey;
        }
    }

    // Writes every object of the iterator that is not yet cached as a new row.
    public static void j(Realm realm, Iterator<? extends RealmModel> fullList, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceThermostat.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.d0().b(ApiDeviceThermostat.class);

        while(fullList.hasNext()) {
            ApiDeviceThermostat object = (ApiDeviceThermostat)fullList.next();
            // Objects already in the cache, including repeats in the iterator, are skipped, so
            // each gets one row at most.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    // An object already in this Realm only has its existing row key recorded.
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                } else {
                    long objKey = OsObject.createRow(table);
                    cache.put(object, objKey);
                    ApiDeviceThermostatDefault defaultValueObj = ((p4_2)object).realmGet$defaultValue();
                    Long cacheDefaultValue;
                    if (defaultValueObj != null) {
                        // The link target is inserted through i4_2.i only when the cache lacks it,
                        // so several thermostats sharing one default point at one row.
                        cacheDefaultValue = (Long)cache.get(defaultValueObj);
                        if (cacheDefaultValue == null) {
                            cacheDefaultValue = i4_2.i(realm, defaultValueObj, cache);
                        }

                        Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheDefaultValue, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
                    }
                }
            }
        }

    }

    private static o4_2 k(BaseRealm realm, Row row) {
        io.realm.BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled before the constructor runs because a() on the new proxy builds g
        // from it; objectContext.a() follows construction.
        objectContext.g(realm, row, realm.d0().b(ApiDeviceThermostat.class), false, Collections.emptyList());
        o4_2 obj = new o4_2();
        objectContext.a();
        return obj;
    }

    public void a() {
        // Only the first call builds g; later calls leave it in place.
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
            if (o4_2.class != aClass) {
                return false;
            } else {
                o4_2 aObject = (o4_2)o;
                String path = this.g.f().c0();
                String otherPath = aObject.g.f().c0();
                // Null strings on both sides count as equal; null on only one side makes the
                // objects unequal.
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

                // Same Realm string and table string still require the same row key for equality.
                return this.g.g().i() == aObject.g.g().i();
            }
        }
    }

    /**
     * Uses the same three values as equals, so equal proxies hash alike.
     */
    public int hashCode() {
        String realmName = this.g.f().c0();
        String tableName = this.g.g().H().n();
        long rowIndex = this.g.g().i();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the long key by xoring its halves; a key of 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    public ApiDeviceThermostatDefault realmGet$defaultValue() {
        this.g.f().h();
        // Returns null when the row's U check on column f is true; otherwise the Realm is asked
        // for an ApiDeviceThermostatDefault at the key Y reads from that column.
        return this.g.g().U(this.f.f) ? null : (ApiDeviceThermostatDefault)this.g.f().I(ApiDeviceThermostatDefault.class, this.g.g().Y(this.f.f), false, Collections.emptyList());
    }

    public void realmSet$defaultValue(ApiDeviceThermostatDefault value) {
        // When g.i() is true the write goes through the row's H().y with both row keys; it is
        // skipped while g.d() is false or while g.e() lists defaultValue.
        if (this.g.i()) {
            if (!this.g.d()) {
                return;
            }

            if (this.g.e().contains("defaultValue")) {
                return;
            }

            // A value the Realm does not manage is first passed through p0 on this Realm, and the
            // result is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = (ApiDeviceThermostatDefault)((Realm)this.g.f()).p0(value);
            }

            Row row = this.g.g();
            if (value == null) {
                row.S(this.f.f);
            } else {
                // g.c is given the value before its row key is read and linked.
                this.g.c(value);
                row.H().y(this.f.f, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            this.g.f().h();
            if (value == null) {
                this.g.g().S(this.f.f);
            } else {
                this.g.c(value);
                // No conversion happens in this branch; value is cast to RealmObjectProxy
                // directly, so it must already be a proxy.
                this.g.g().L(this.f.f, ((RealmObjectProxy)value).b().g().i());
            }
        }

    }


    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ApiDeviceThermostat = proxy[");
            stringBuilder.append("{defaultValue:");
            // Only the linked class name or null is printed, so the text never walks into the
            // linked object.
            stringBuilder.append(this.realmGet$defaultValue() != null ? "ApiDeviceThermostatDefault" : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    // Column keys of the ApiDeviceThermostat table.
    static final class a_2 extends ColumnInfo {
        /**
         * Column key returned for the defaultValue link, used by both link accessors and the
         * native link writes.
         */
        long f;
        /**
         * Value from objectSchemaInfo.c(), handed to OsObjectBuilder in c().
         */
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceThermostat");
            this.f = this.a("defaultValue", "defaultValue", objectSchemaInfo);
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
