/*
 * Maps an ApiDeviceMultilevelSlats object onto a table row with eight nullable columns: two
 * strings, four integers and two booleans. The static schema built by g() and the column keys
 * resolved by a_2 use the same type and field names. When a() first runs, it takes its column keys
 * and proxy state from the shared context that k fills, and each getter and setter then reads or
 * writes through the row held by that state. The static c and d copy an unmanaged object in
 * through OsObjectBuilder, i and j insert rows directly with native setters, and f copies a
 * managed object out into a plain one. Each of these paths takes an identity cache from the
 * caller, so a source object seen again in the same pass maps to the same row or copy.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceMultilevelSlats;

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

public class k3_2 extends ApiDeviceMultilevelSlats implements RealmObjectProxy {

    /**
     * Holds one long per field. f through m store the values a(...) returns for action, level,
     * upTime, downTime, isCalibrated, slatsCalibrated, angle and mode, in that order, and e stores
     * the value from objectSchemaInfo.c().
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // The 8 passed here equals the number of fields registered below, and the 8 passed to
            // the builder in g().
            super(8);
            // This name must match the one g() gives OsObjectSchemaInfo.Builder, because both
            // sides find the type by this string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceMultilevelSlats");
            this.f = a("action", "action", objectSchemaInfo);
            this.g = a("level", "level", objectSchemaInfo);
            this.h = a("upTime", "upTime", objectSchemaInfo);
            this.i = a("downTime", "downTime", objectSchemaInfo);
            this.j = a("isCalibrated", "isCalibrated", objectSchemaInfo);
            this.k = a("slatsCalibrated", "slatsCalibrated", objectSchemaInfo);
            this.l = a("angle", "angle", objectSchemaInfo);
            this.m = a("mode", "mode", objectSchemaInfo);
            // e is not one of the eight field values; c() passes it to the OsObjectBuilder
            // constructor together with the table.
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.e = src.e;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of h(), so g() runs only once.
     */
    private static final OsObjectSchemaInfo h = g();

    /**
     * Column values for this proxy. Every accessor uses them, and a() assigns them from the
     * context.
     */
    private a_2 f;
    /**
     * Stays null until a() runs. a() tests it to do its setup only once, and b() returns it to d,
     * i and j.
     */
    private ProxyState<ApiDeviceMultilevelSlats> g;

    k3_2() {
        g.p();
    }

    @Override
    public void a() {
        if (this.g != null) {
            return;
        }
        // This is the same context object that k fills just before it constructs a proxy, so a()
        // has to run while those values are still in place.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.f = (a_2) context.c();
        // f and g must be assigned before the four calls below, because those calls dereference g.
        this.g = new ProxyState<ApiDeviceMultilevelSlats>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$action() {
        // Each getter calls g.f().h() before it touches the row; the setters' else branch does the
        // same.
        g.f().h();
        // String columns need no null test, because the value read is cast and returned as it is,
        // null included.
        return (java.lang.String) g.g().a0(f.f);
    }

    @Override
    public void realmSet$action(String value) {
        // When g.i() is true, the write goes through the row's table with row.i() and a trailing
        // true. When g.d() is false, the value is dropped without an error.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                // A null value takes A(...) and a non-null string takes B(...); the Integer and
                // Boolean setters use z(...) and w(...) for the non-null case.
                row.H().A(f.f, row.i(), true);
            } else {
                row.H().B(f.f, row.i(), value, true);
            }
        } else {
            // Otherwise the write goes to the row itself, with V(...) for null and a typed setter
            // for a value.
            g.f().h();
            if (value == null) {
                g.g().V(f.f);
            } else {
                g.g().F(f.f, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$level() {
        g.f().h();
        // Checks Q first, so a null column returns null instead of unboxing a missing value into
        // the Integer.
        if (g.g().Q(f.g)) {
            return null;
        }
        return (int) g.g().K(f.g);
    }

    @Override
    public void realmSet$level(Integer value) {
        // Same two-branch shape as realmSet$action: z(...) in the table branch and O(...) in the
        // row branch for non-null values.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.g, row.i(), true);
            } else {
                row.H().z(f.g, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.g);
            } else {
                g.g().O(f.g, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$upTime() {
        g.f().h();
        if (g.g().Q(f.h)) {
            return null;
        }
        return (int) g.g().K(f.h);
    }

    @Override
    public void realmSet$upTime(Integer value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.h, row.i(), true);
            } else {
                row.H().z(f.h, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.h);
            } else {
                g.g().O(f.h, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$downTime() {
        g.f().h();
        if (g.g().Q(f.i)) {
            return null;
        }
        return (int) g.g().K(f.i);
    }

    @Override
    public void realmSet$downTime(Integer value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.i, row.i(), true);
            } else {
                row.H().z(f.i, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.i);
            } else {
                g.g().O(f.i, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isCalibrated() {
        g.f().h();
        // Boolean columns check for null the same way as integers and read the value with J(...).
        if (g.g().Q(f.j)) {
            return null;
        }
        return (boolean) g.g().J(f.j);
    }

    @Override
    public void realmSet$isCalibrated(Boolean value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.j, row.i(), true);
            } else {
                // Non-null booleans use w(...) in the table branch and I(...) in the row branch.
                row.H().w(f.j, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.j);
            } else {
                g.g().I(f.j, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$slatsCalibrated() {
        g.f().h();
        if (g.g().Q(f.k)) {
            return null;
        }
        return (boolean) g.g().J(f.k);
    }

    @Override
    public void realmSet$slatsCalibrated(Boolean value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.k, row.i(), true);
            } else {
                row.H().w(f.k, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.k);
            } else {
                g.g().I(f.k, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$angle() {
        g.f().h();
        if (g.g().Q(f.l)) {
            return null;
        }
        return (int) g.g().K(f.l);
    }

    @Override
    public void realmSet$angle(Integer value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.l, row.i(), true);
            } else {
                row.H().z(f.l, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.l);
            } else {
                g.g().O(f.l, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mode() {
        g.f().h();
        return (java.lang.String) g.g().a0(f.m);
    }

    @Override
    public void realmSet$mode(String value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
            if (value == null) {
                row.H().A(f.m, row.i(), true);
            } else {
                row.H().B(f.m, row.i(), value, true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().V(f.m);
            } else {
                g.g().F(f.m, value);
            }
        }
    }

    /**
     * Declares the type name and its eight properties. The names must stay identical to the
     * strings a_2 resolves, and each type (STRING, INTEGER, BOOLEAN) must match the accessor that
     * reads it.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceMultilevelSlats", 8, 0);
        builder.b("action", RealmFieldType.STRING, false, false, false);
        builder.b("level", RealmFieldType.INTEGER, false, false, false);
        builder.b("upTime", RealmFieldType.INTEGER, false, false, false);
        builder.b("downTime", RealmFieldType.INTEGER, false, false, false);
        builder.b("isCalibrated", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("slatsCalibrated", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("angle", RealmFieldType.INTEGER, false, false, false);
        builder.b("mode", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the single schema built at class load instead of building a new one.
     */
    public static OsObjectSchemaInfo h() {
        return h;
    }

    /**
     * Builds a new a_2 on every call, resolving column values from the schema it is given.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns the input unchanged when it already belongs to this realm. Otherwise it returns the
     * cached copy or delegates to c.
     */
    public static ApiDeviceMultilevelSlats d(Realm realm, a_2 columnInfo, ApiDeviceMultilevelSlats object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy whose state has a realm can be reused as it is; unmanaged objects and
            // proxies with no realm skip this check.
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // If the two realms' f values differ, the method throws instead of copying.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Equal c0() strings mean the object is already in this realm, so no copy is made.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // A cache hit returns the proxy made earlier in the same pass, so one source object never
        // produces two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
            ? (ApiDeviceMultilevelSlats) cachedRealmObject
            : c(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceMultilevelSlats c(Realm realm, a_2 columnInfo, ApiDeviceMultilevelSlats newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because c can also be called directly, not only through d.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceMultilevelSlats) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceMultilevelSlats.class);
        // The builder gets the table and columnInfo.e; the field values are added to it one by one
        // below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.f, newObject.realmGet$action());
        // Integer fields go through V(...), Boolean fields through G(...) and String fields
        // through i0(...), each paired with its column value from columnInfo.
        builder.V(columnInfo.g, newObject.realmGet$level());
        builder.V(columnInfo.h, newObject.realmGet$upTime());
        builder.V(columnInfo.i, newObject.realmGet$downTime());
        builder.G(columnInfo.j, newObject.realmGet$isCalibrated());
        builder.G(columnInfo.k, newObject.realmGet$slatsCalibrated());
        builder.V(columnInfo.l, newObject.realmGet$angle());
        builder.i0(columnInfo.m, newObject.realmGet$mode());

        // Create the underlying object and cache it
        k3_2 realmObjectCopy = k(realm, builder.k0());
        // The source is cached only after the proxy exists, keyed by the source object and not the
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its row index. Objects already in this realm
     * return their existing index without a new row.
     */
    public static long i(Realm realm, ApiDeviceMultilevelSlats object, Map<RealmModel,Long> cache) {
        // Same realm test as in d (equal c0()), except that a difference in f is not checked here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceMultilevelSlats.class);
        long tableNativePtr = table.getNativePtr();
        // Column values come from the realm's schema via d0().b(...) and not from a proxy's f,
        // because the object being written may be unmanaged.
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceMultilevelSlats.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached before any field is written, so the mapping exists even if a
        // later field write throws.
        cache.put(object, rowIndex);
        String realmGet$action = object.realmGet$action();
        // Each field writes a value when non-null and an explicit null otherwise, and every write
        // passes false as the last argument.
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Integer realmGet$level = object.realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$level, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Integer realmGet$upTime = object.realmGet$upTime();
        if (realmGet$upTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$upTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        Integer realmGet$downTime = object.realmGet$downTime();
        if (realmGet$downTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$downTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Boolean realmGet$isCalibrated = object.realmGet$isCalibrated();
        if (realmGet$isCalibrated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, realmGet$isCalibrated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Boolean realmGet$slatsCalibrated = object.realmGet$slatsCalibrated();
        if (realmGet$slatsCalibrated != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$slatsCalibrated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Integer realmGet$angle = object.realmGet$angle();
        if (realmGet$angle != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$angle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$mode = object.realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$mode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of i. The table, native pointer and column values are resolved once, before the
     * loop, instead of once per object.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceMultilevelSlats.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceMultilevelSlats.class);
        ApiDeviceMultilevelSlats object = null;
        while (objects.hasNext()) {
            // Every element must be an ApiDeviceMultilevelSlats, or this cast throws
            // ClassCastException.
            object = (ApiDeviceMultilevelSlats) objects.next();
            // Objects already cached are skipped. For the input [a, a, b] with a and b unmanaged,
            // this writes two rows, and the second a is ignored.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm is cached under its existing row index instead of
            // being inserted again.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((RealmObjectProxy)object).b().g().i());
                continue;
            }
            // From here on each object follows the same per-field steps as i.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$action = object.realmGet$action();
            if (realmGet$action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            Integer realmGet$level = object.realmGet$level();
            if (realmGet$level != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, realmGet$level, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            Integer realmGet$upTime = object.realmGet$upTime();
            if (realmGet$upTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, realmGet$upTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Integer realmGet$downTime = object.realmGet$downTime();
            if (realmGet$downTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$downTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            Boolean realmGet$isCalibrated = object.realmGet$isCalibrated();
            if (realmGet$isCalibrated != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, realmGet$isCalibrated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
            Boolean realmGet$slatsCalibrated = object.realmGet$slatsCalibrated();
            if (realmGet$slatsCalibrated != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$slatsCalibrated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            Integer realmGet$angle = object.realmGet$angle();
            if (realmGet$angle != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$angle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String realmGet$mode = object.realmGet$mode();
            if (realmGet$mode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$mode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy filled from the managed object, or null when realmObject is null
     * or currentDepth exceeds maxDepth. With maxDepth 0, a call at depth 0 copies and a call at
     * depth 1 returns null.
     */
    public static ApiDeviceMultilevelSlats f(ApiDeviceMultilevelSlats realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceMultilevelSlats unmanagedObject;
        // A first visit creates the copy and records currentDepth with it in the cache before the
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceMultilevelSlats();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceMultilevelSlats) cachedObject.b;
            } else {
                unmanagedObject = (ApiDeviceMultilevelSlats) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep copy of action
        unmanagedObject.realmSet$action(realmObject.realmGet$action());
        // Deep copy of level
        unmanagedObject.realmSet$level(realmObject.realmGet$level());
        // Deep copy of upTime
        unmanagedObject.realmSet$upTime(realmObject.realmGet$upTime());
        // Deep copy of downTime
        unmanagedObject.realmSet$downTime(realmObject.realmGet$downTime());
        // Deep copy of isCalibrated
        unmanagedObject.realmSet$isCalibrated(realmObject.realmGet$isCalibrated());
        // Deep copy of slatsCalibrated
        unmanagedObject.realmSet$slatsCalibrated(realmObject.realmGet$slatsCalibrated());
        // Deep copy of angle
        unmanagedObject.realmSet$angle(realmObject.realmGet$angle());
        // Deep copy of mode
        unmanagedObject.realmSet$mode(realmObject.realmGet$mode());
        return unmanagedObject;
    }

    /**
     * Fills the shared context with the realm, the row, this type's column values from the realm
     * schema, false and an empty list. It then constructs the proxy and calls objectContext.a().
     * Keep this order: the proxy's own a() reads its values from this context.
     */
    private static k3_2 k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceMultilevelSlats.class), false, Collections.<String>emptyList());
        k3_2 obj = new k3_2();
        objectContext.a();
        return obj;
    }

    /**
     * Returns null until a() has run; d, i and j reach the realm and row through this.
     */
    @Override
    public ProxyState<?> b() {
        return g;
    }

    /**
     * Two proxies are equal when their realms' c0() strings, their table names and their row
     * indexes all match, whatever their field values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        k3_2 object = (k3_2)o;

        String path = g.f().c0();
        String otherPath = object.g.f().c0();
        // This null-safe comparison treats two null paths as equal and a null path against a
        // non-null one as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = object.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, because matching paths and table names are needed before row indexes can
        // be compared.
        if (g.g().i() != object.g.g().i()) return false;

        return true;
    }

    /**
     * Combines the same three parts equals compares, so equal proxies give equal hashes. With a
     * null name, a null table and row 5: 17, then 527, then 16337, then 506452.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones before narrowing to int. Row 5 stays 5, but row
        // 4294967297 gives 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Returns early for an invalid object, so no getter runs on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is appended as {name:value}, and null is printed as null. Level 3 with every
        // other field null gives ApiDeviceMultilevelSlats =
        // proxy[{action:null},{level:3},...,{mode:null}]. Each getter is called twice per field.
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceMultilevelSlats = proxy[");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upTime:");
        stringBuilder.append(realmGet$upTime() != null ? realmGet$upTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downTime:");
        stringBuilder.append(realmGet$downTime() != null ? realmGet$downTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCalibrated:");
        stringBuilder.append(realmGet$isCalibrated() != null ? realmGet$isCalibrated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slatsCalibrated:");
        stringBuilder.append(realmGet$slatsCalibrated() != null ? realmGet$slatsCalibrated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{angle:");
        stringBuilder.append(realmGet$angle() != null ? realmGet$angle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
