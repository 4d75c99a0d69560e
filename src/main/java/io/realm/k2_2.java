/*
 * Proxy that backs ApiDeviceInfoGroup with a Realm table row of five columns: boolean isGrouped,
 * strings groupId and order, and integers numberOfChannels and channel. Static methods copy plain
 * objects into a realm (c, d), write them as raw rows (i, j) and make detached copies (f), all
 * using the column keys held in a_2. Each proxy instance takes its column info and state object
 * from the context at io.realm.a_2.m.get() in a(), and every accessor then reaches the row through
 * that state.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class k2_2 extends ApiDeviceInfoGroup
        implements io.realm.internal.n_2 {

    /**
     * Built once by g() when the class loads and returned unchanged by h().
     */
    private static final OsObjectSchemaInfo h = g();
    /**
     * Column keys for this class, filled by a(): f isGrouped, g groupId, h numberOfChannels, i
     * channel, j order.
     */
    private k2_2.a_2 f;
    /**
     * State linking this proxy to its owning instance (g.f()) and its row (g.g()); a() treats a
     * non-null value as already set up.
     */
    private v_2<ApiDeviceInfoGroup> g;

    /**
     * Within this file only k creates instances, and it fills the object context before calling
     * this constructor.
     */
    k2_2() {
        g.p();
    }

    /**
     * Stages all five values in an OsObjectBuilder built with columnInfo.e, using G for the
     * boolean, i0 for the two strings and V for the two integers; k0() then writes the row and k
     * wraps it in a proxy.
     */
    public static ApiDeviceInfoGroup c(w_2 realm,
                                       k2_2.a_2 columnInfo,
                                       ApiDeviceInfoGroup newObject,
                                       boolean update,
                                       Map<c0_2, io.realm.internal.n_2> cache,
                                       Set<m_2> flags) {
        // Returning the cached proxy keeps one row per source object when the same instance is
        // reached twice in one copy.
        io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoGroup) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceInfoGroup.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all field values of the source object
        builder.G(columnInfo.f, newObject.realmGet$isGrouped());
        builder.i0(columnInfo.g, newObject.realmGet$groupId());
        builder.V(columnInfo.h, newObject.realmGet$numberOfChannels());
        builder.V(columnInfo.i, newObject.realmGet$channel());
        builder.i0(columnInfo.j, newObject.realmGet$order());

        // Create the underlying object and cache its proxy
        io.realm.internal.p_2 row = builder.k0();
        k2_2 realmObject = k(realm, row);
        // Keyed by the plain source object, so a later lookup by d or c with that source returns
        // this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * A proxy owned by an instance whose c0() equals realm.c0() is returned unchanged; an object
     * the cache already maps returns the cached proxy; anything else goes to c for a new row.
     */
    public static ApiDeviceInfoGroup d(w_2 realm, k2_2.a_2 columnInfo, ApiDeviceInfoGroup object, boolean update, Map<c0_2, io.realm.internal.n_2> cache, Set<m_2> flags) {
        if (object instanceof io.realm.internal.n_2) {
            io.realm.internal.n_2 proxy = (io.realm.internal.n_2)object;
            if (proxy.b().f() != null) {
                io.realm.a_2 otherRealm = proxy.b().f();
                // This check runs first, so an object whose owner has a different f field throws
                // IllegalArgumentException even when both c0() strings match.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        io.realm.a_2.e_2 objectContext = io.realm.a_2.m.get();
        io.realm.internal.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoGroup) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static k2_2.a_2 e(OsSchemaInfo osSchemaInfo) {
        return new k2_2.a_2(osSchemaInfo);
    }

    /**
     * Detached copy of all five fields, one per source object through cache; null past maxDepth or
     * for a null object. Example with maxDepth 2: a call at depth 3 returns null; a copy made at
     * depth 2 and reached again at depth 0 is kept, its depth set to 0 and its fields copied
     * again.
     */
    public static ApiDeviceInfoGroup f(ApiDeviceInfoGroup realmObject, int currentDepth, int maxDepth, Map<c0_2, io.realm.internal.n_2.a_2<c0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        io.realm.internal.n_2.a_2<c0_2> cachedObject = cache.get(realmObject);
        ApiDeviceInfoGroup unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a lower depth can be reused as it is
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceInfoGroup) cachedObject.b;
            }
            unmanagedObject = (ApiDeviceInfoGroup) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new ApiDeviceInfoGroup();
            cache.put(realmObject, new io.realm.internal.n_2.a_2<c0_2>(currentDepth, unmanagedObject));
        }
        // Update the field values of the detached object
        unmanagedObject.realmSet$isGrouped(realmObject.realmGet$isGrouped());
        unmanagedObject.realmSet$groupId(realmObject.realmGet$groupId());
        unmanagedObject.realmSet$numberOfChannels(realmObject.realmGet$numberOfChannels());
        unmanagedObject.realmSet$channel(realmObject.realmGet$channel());
        unmanagedObject.realmSet$order(realmObject.realmGet$order());
        return unmanagedObject;
    }

    /**
     * Declares the five properties in this order; isGrouped, the only primitive field, is the only
     * one whose last flag is true.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ApiDeviceInfoGroup", 5, 0);
        builder.b("isGrouped", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("groupId", RealmFieldType.STRING, false, false, false);
        builder.b("numberOfChannels", RealmFieldType.INTEGER, false, false, false);
        builder.b("channel", RealmFieldType.INTEGER, false, false, false);
        builder.b("order", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    /**
     * Writes one object as a raw row and returns its row index, or returns the existing index when
     * the object is already owned by an instance whose c0() equals realm.c0(). isGrouped is always
     * written, since a primitive cannot be null; each boxed field is written as null when null,
     * and integers go in as longValue().
     */
    public static long i(w_2 realm, ApiDeviceInfoGroup object, Map<c0_2, Long> cache) {
        if (object instanceof io.realm.internal.n_2 && ((io.realm.internal.n_2)object).b().f() != null && ((io.realm.internal.n_2)object).b().f().c0().equals(realm.c0())) {
            return ((io.realm.internal.n_2)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        k2_2.a_2 columnInfo = (k2_2.a_2) realm.d0().b(ApiDeviceInfoGroup.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is added as soon as the row exists, before any field is written.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$isGrouped(), false);
        String realmGet$groupId = object.realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Number realmGet$numberOfChannels = object.realmGet$numberOfChannels();
        if (realmGet$numberOfChannels != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberOfChannels.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Number realmGet$channel = object.realmGet$channel();
        if (realmGet$channel != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$channel.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$order = object.realmGet$order();
        if (realmGet$order != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$order, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of i that looks up the table, native pointer and column info once; row indexes
     * come back only through cache.
     */
    public static void j(w_2 realm, Iterator<? extends c0_2> objects, Map<c0_2, Long> cache) {
        Table table = realm.B0(ApiDeviceInfoGroup.class);
        long tableNativePtr = table.getNativePtr();
        k2_2.a_2 columnInfo = (k2_2.a_2) realm.d0().b(ApiDeviceInfoGroup.class);
        ApiDeviceInfoGroup object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceInfoGroup) objects.next();
            // An object already in cache is skipped, so one listed twice gets a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.n_2 && ((io.realm.internal.n_2)object).b().f() != null && ((io.realm.internal.n_2)object).b().f().c0().equals(realm.c0())) {
                // An object already owned by this realm records its existing row index instead of
                // getting a new row.
                cache.put(object, ((io.realm.internal.n_2) object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // Only isGrouped is read through the l2_2 cast; the other four fields use the
            // ApiDeviceInfoGroup reference.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, ((l2_2)object).realmGet$isGrouped(), false);
            String realmGet$groupId = object.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Number realmGet$numberOfChannels = object.realmGet$numberOfChannels();
            if (realmGet$numberOfChannels != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$numberOfChannels.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Number realmGet$channel = object.realmGet$channel();
            if (realmGet$channel != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$channel.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$order = object.realmGet$order();
            if (realmGet$order != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$order, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
        }
    }

    /**
     * Wraps a row that c has just written in a new proxy.
     */
    private static k2_2 k(io.realm.a_2 realm, io.realm.internal.p_2 row) {
        // The proxy picks up its state from the object context set here
        io.realm.a_2.e_2 objectContext = io.realm.a_2.m.get();
        // The context is filled with realm, row and this class's column info before the
        // constructor runs, and objectContext.a() is called once the proxy exists.
        objectContext.g(realm, row, realm.d0().b(ApiDeviceInfoGroup.class), false, Collections.emptyList());
        k2_2 obj = new k2_2();
        objectContext.a();
        return obj;
    }

    /**
     * Reads column info from context.c() and builds g with the context's e(), f(), b() and d()
     * values; once g is set, later calls return at once.
     */
    @Override
    public void a() {
        if (g != null) {
            return;
        }
        io.realm.a_2.e_2 context = io.realm.a_2.m.get();
        f = (k2_2.a_2) context.c();
        g = new v_2<ApiDeviceInfoGroup>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    public v_2<?> b() {
        return g;
    }

    /**
     * Equal when both are exactly k2_2 and share the owner's c0(), the row's table name n() and
     * the row index; none of the five field values are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (k2_2.class != o.getClass()) return false;
        k2_2 aApiDeviceInfoGroup = (k2_2)o;

        String path = g.f().c0();
        String otherPath = aApiDeviceInfoGroup.g.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = aApiDeviceInfoGroup.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.g().i() != aApiDeviceInfoGroup.g.g().i()) return false;

        return true;
    }

    /**
     * Mixes the three values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index by XORing its two halves: for 4294967297 the shift gives 1,
        // the XOR gives 4294967296, and the int cast gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Q(f.i) being true yields null; otherwise the long from K is cast to int.
     */
    @Override
    public Integer realmGet$channel() {
        g.f().h();
        if (g.g().Q(f.i)) {
            return null;
        }
        return (int) g.g().K(f.i);
    }

    /**
     * Reads groupId from column f.g; g.f().h() runs first, as in every accessor here.
     */
    @Override
    public String realmGet$groupId() {
        g.f().h();
        return g.g().a0(f.g);
    }

    /**
     * Reads the boolean from column f.f with J; there is no null check because the value is a
     * primitive.
     */
    @Override
    public boolean realmGet$isGrouped() {
        g.f().h();
        return g.g().J(f.f);
    }

    /**
     * Same pattern as realmGet$channel on column f.h: null when Q reports it, else the long from K
     * cast to int.
     */
    @Override
    public Integer realmGet$numberOfChannels() {
        g.f().h();
        if (g.g().Q(f.h)) {
            return null;
        }
        return (int) g.g().K(f.h);
    }

    @Override
    public String realmGet$order() {
        g.f().h();
        return g.g().a0(f.j);
    }

    /**
     * With g.i() true the write goes through the row's table H() with the row index, and is
     * dropped when g.d() is false; otherwise g.f().h() runs and the row is written. Null uses A or
     * V, other values intValue() through z or O.
     */
    @Override
    public void realmSet$channel(Integer value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            if (value == null) {
                row.H().A(f.i, row.i(), true);
            } else {
                row.H().z(f.i, row.i(), value.intValue(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.i);
            } else {
                g.g().O(f.i, value.intValue());
            }
        }
    }

    /**
     * Same two paths as realmSet$channel on column f.g, with strings written by B or F.
     */
    @Override
    public void realmSet$groupId(String value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            if (value == null) {
                row.H().A(f.g, row.i(), true);
            } else {
                row.H().B(f.g, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.g);
            } else {
                g.g().F(f.g, value);
            }
        }
    }

    @Override
    public void realmSet$isGrouped(boolean value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            row.H().w(f.f, row.i(), value, true);
        } else {
            g.f().h();
            g.g().I(f.f, value);
        }
    }

    /**
     * Same two paths as realmSet$channel, on column f.h.
     */
    @Override
    public void realmSet$numberOfChannels(Integer value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            if (value == null) {
                row.H().A(f.h, row.i(), true);
            } else {
                row.H().z(f.h, row.i(), value.intValue(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.h);
            } else {
                g.g().O(f.h, value.intValue());
            }
        }
    }

    /**
     * Same two paths as realmSet$groupId, on column f.j.
     */
    @Override
    public void realmSet$order(String value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            if (value == null) {
                row.H().A(f.j, row.i(), true);
            } else {
                row.H().B(f.j, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.j);
            } else {
                g.g().F(f.j, value);
            }
        }
    }

    /**
     * Prints the five fields in schema order, each in braces and separated by commas, writing
     * missing values as null.
     */
    @Override
    public String toString() {
        if (!e0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoGroup = proxy[");
        stringBuilder.append("{isGrouped:");
        stringBuilder.append(realmGet$isGrouped());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfChannels:");
        stringBuilder.append(realmGet$numberOfChannels() != null ? realmGet$numberOfChannels() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channel:");
        stringBuilder.append(realmGet$channel() != null ? realmGet$channel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order() != null ? realmGet$order() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column info for ApiDeviceInfoGroup: five column keys plus e, the value c() of the class's
     * object schema, which c passes to OsObjectBuilder.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        long f;
        long g;
        long h;
        long i;
        long j;
        long e;

        /**
         * The argument 5 matches the number of keys looked up below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfoGroup");
            this.f = a("isGrouped", "isGrouped", objectSchemaInfo);
            this.g = a("groupId", "groupId", objectSchemaInfo);
            this.h = a("numberOfChannels", "numberOfChannels", objectSchemaInfo);
            this.i = a("channel", "channel", objectSchemaInfo);
            this.j = a("order", "order", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all six values; both arguments must be a_2 of this class, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final k2_2.a_2 srcInfo = (k2_2.a_2) src;
            final k2_2.a_2 dstInfo = (k2_2.a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.e = srcInfo.e;
        }
    }
}
