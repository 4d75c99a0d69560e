/*
 * Proxy that backs ApiCalibrationStatus with a row in a Realm table holding one string column,
 * status. Static methods copy plain objects into a realm (c, d), write them as raw rows (i, j) and
 * make detached copies (f), all using the column keys held in a_2. Each proxy instance takes its
 * column info and state object from the context at io.realm.a_2.m.get() in a(), and its accessors
 * then reach the row through that state.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiCalibrationStatus;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class k1_2 extends ApiCalibrationStatus
        implements io.realm.internal.n_2 {

    /**
     * Built once by g() when the class loads and returned unchanged by h().
     */
    private static final OsObjectSchemaInfo h = g();
    /**
     * Column keys for this class; a() fills it from the object context, and both status accessors
     * read the key f.f from it.
     */
    private k1_2.a_2 f;
    /**
     * State that links this proxy to its owning instance (g.f()) and its row (g.g()); a() treats a
     * non-null value as already set up.
     */
    private v_2<ApiCalibrationStatus> g;

    /**
     * Within this file only k creates instances, and it fills the object context before calling
     * this constructor.
     */
    k1_2() {
        g.p();
    }

    /**
     * Creates a new row from a plain object: status is staged in an OsObjectBuilder built with
     * columnInfo.e, k0() writes the row, and k wraps that row in a proxy.
     */
    public static ApiCalibrationStatus c(w_2 realm,
                                         k1_2.a_2 columnInfo,
                                         ApiCalibrationStatus newObject,
                                         boolean update,
                                         Map<c0_2, io.realm.internal.n_2> cache,
                                         Set<m_2> flags) {
        // Returning the cached proxy keeps one row per source object when the same instance is
        // reached twice in one copy.
        io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiCalibrationStatus) cachedRealmObject;
        }

        Table table = realm.B0(ApiCalibrationStatus.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all field values of the source object
        builder.i0(columnInfo.f, newObject.realmGet$status());

        // Create the underlying object and cache its proxy
        io.realm.internal.p_2 row = builder.k0();
        k1_2 realmObject = k(realm, row);
        // Keyed by the plain source object, so a later lookup by d or c with that source returns
        // this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * A proxy owned by an instance whose c0() equals realm.c0() is returned as is; any object the
     * cache already maps returns the cached proxy; anything else is copied by c.
     */
    public static ApiCalibrationStatus d(w_2 realm, k1_2.a_2 columnInfo, ApiCalibrationStatus object, boolean update, Map<c0_2, io.realm.internal.n_2> cache, Set<m_2> flags) {
        if (object instanceof io.realm.internal.n_2) {
            io.realm.internal.n_2 proxy = (io.realm.internal.n_2)object;
            if (proxy.b().f() != null) {
                io.realm.a_2 otherRealm = proxy.b().f();
                // Checked before the c0() match, so an object whose owner has a different f field
                // throws IllegalArgumentException even when both c0() strings are equal.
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
            return (ApiCalibrationStatus) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static k1_2.a_2 e(OsSchemaInfo osSchemaInfo) {
        return new k1_2.a_2(osSchemaInfo);
    }

    /**
     * Makes a detached ApiCalibrationStatus holding the current status, with one copy per source
     * object shared through cache; returns null past maxDepth or for a null object. Example: first
     * copied at depth 3 and reached again at depth 1, the same copy is kept, its depth lowered to
     * 1 and status refreshed; reached again at depth 4, it is returned untouched.
     */
    public static ApiCalibrationStatus f(ApiCalibrationStatus realmObject, int currentDepth, int maxDepth, Map<c0_2, io.realm.internal.n_2.a_2<c0_2>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        io.realm.internal.n_2.a_2<c0_2> cachedObject = cache.get(realmObject);
        ApiCalibrationStatus unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a lower depth can be reused as it is
            if (currentDepth >= cachedObject.a) {
                return (ApiCalibrationStatus) cachedObject.b;
            }
            unmanagedObject = (ApiCalibrationStatus) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new ApiCalibrationStatus();
            cache.put(realmObject, new io.realm.internal.n_2.a_2<c0_2>(currentDepth, unmanagedObject));
        }
        // Update the field values of the detached object
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        return unmanagedObject;
    }

    /**
     * Names the class with one property and declares status as a STRING with all three flags
     * false.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("ApiCalibrationStatus", 1, 0);
        builder.b("status", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    /**
     * Writes one object as a raw row and returns its row index. An object already owned by an
     * instance whose c0() equals realm.c0() gets no new row; its existing index from g().i() is
     * returned.
     */
    public static long i(w_2 realm, ApiCalibrationStatus object, Map<c0_2, Long> cache) {
        if (object instanceof io.realm.internal.n_2 && ((io.realm.internal.n_2)object).b().f() != null && ((io.realm.internal.n_2)object).b().f().c0().equals(realm.c0())) {
            return ((io.realm.internal.n_2)object).b().g().i();
        }
        Table table = realm.B0(ApiCalibrationStatus.class);
        long tableNativePtr = table.getNativePtr();
        k1_2.a_2 columnInfo = (k1_2.a_2) realm.d0().b(ApiCalibrationStatus.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$status = object.realmGet$status();
        // A null status is written as a null value rather than skipped.
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of i that looks up the table, its native pointer and the column info once for all
     * objects; it returns nothing, so callers read row indexes from cache.
     */
    public static void j(w_2 realm, Iterator<? extends c0_2> objects, Map<c0_2, Long> cache) {
        Table table = realm.B0(ApiCalibrationStatus.class);
        long tableNativePtr = table.getNativePtr();
        k1_2.a_2 columnInfo = (k1_2.a_2) realm.d0().b(ApiCalibrationStatus.class);
        ApiCalibrationStatus object = null;
        while (objects.hasNext()) {
            object = (ApiCalibrationStatus) objects.next();
            // An object already in cache is skipped, so one listed twice gets a single row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.n_2 && ((io.realm.internal.n_2)object).b().f() != null && ((io.realm.internal.n_2)object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((io.realm.internal.n_2) object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$status = ((l1_2) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
        }
    }

    /**
     * Wraps a row that c has just written in a new proxy.
     */
    private static k1_2 k(io.realm.a_2 realm, io.realm.internal.p_2 row) {
        // The proxy picks up its state from the object context set here
        io.realm.a_2.e_2 objectContext = io.realm.a_2.m.get();
        // The context is filled with realm, row and this class's column info before the
        // constructor runs, and objectContext.a() is called once the proxy exists.
        objectContext.g(realm, row, realm.d0().b(ApiCalibrationStatus.class), false, Collections.emptyList());
        k1_2 obj = new k1_2();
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
        f = (k1_2.a_2) context.c();
        g = new v_2<ApiCalibrationStatus>(this);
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
     * Equal when both are exactly k1_2 and share the owner's c0(), the row's table name n() and
     * the row index; the status values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (k1_2.class != o.getClass()) return false;
        k1_2 aApiCalibrationStatus = (k1_2)o;

        String path = g.f().c0();
        String otherPath = aApiCalibrationStatus.g.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = aApiCalibrationStatus.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.g().i() != aApiCalibrationStatus.g.g().i()) return false;

        return true;
    }

    /**
     * Mixes the three values equals compares, so equal proxies hash alike. Example with both
     * strings null and row index 5: 17, then 527, then 16337, then 31 × 16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String realmGet$status() {
        g.f().h();
        return g.g().a0(f.f);
    }

    /**
     * With g.i() true the write goes through the row's table H() with the row index, and is
     * dropped when g.d() is false; otherwise g.f().h() runs and the row is written directly. Null
     * uses A or V, other values B or F.
     */
    @Override
    public void realmSet$status(String value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            io.realm.internal.p_2 row = g.g();
            if (value == null) {
                row.H().A(f.f, row.i(), true);
            } else {
                row.H().B(f.f, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.f);
            } else {
                g.g().F(f.f, value);
            }
        }
    }

    /**
     * Prints a missing status as the text null.
     */
    @Override
    public String toString() {
        if (!e0_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiCalibrationStatus = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column info for ApiCalibrationStatus: f is the key of status, e the value c() of the class's
     * object schema, which c passes to OsObjectBuilder.
     */
    static final class a_2 extends io.realm.internal.c_2 {
        long f;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiCalibrationStatus");
            this.f = a("status", "status", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Both arguments must be a_2 of this class, or the casts throw ClassCastException.
         */
        @Override
        protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final k1_2.a_2 srcInfo = (k1_2.a_2) src;
            final k1_2.a_2 dstInfo = (k1_2.a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.e = srcInfo.e;
        }
    }
}
