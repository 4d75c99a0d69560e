/*
 * Binds the single nullable string column "value" of the ApiDeviceConfigsFadeIn table to a managed
 * object, and copies such objects into and out of a Realm. a_2 holds the column key and the
 * schema's c() value. The proxy's ProxyState, filled by a() from the thread's BaseRealm.m context,
 * gives the getter and setter their row. d() returns objects already in the same Realm; otherwise
 * c() builds a row through OsObjectBuilder and k() wraps it in a new proxy. i() and j() write rows
 * directly through native table calls, and f() copies a managed object back into a plain one.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeIn;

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

public class w1_2 extends ApiDeviceConfigsFadeIn
    implements RealmObjectProxy {

    /**
     * Column keys for the one-column ApiDeviceConfigsFadeIn schema, built per schema so the
     * accessors can address the column without a name lookup.
     */
    static final class a_2 extends ColumnInfo {
        // column key of "value"
        long f;
        /**
         * Result of the object schema's c(); c() passes it to OsObjectBuilder together with the
         * table.
         */
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceConfigsFadeIn");
            this.f = this.a("value", "value", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Column info and proxy state are both null until a() runs.
     */
    private a_2 f;
    private ProxyState<ApiDeviceConfigsFadeIn> g;

    w1_2() {
        g.p();
    }

    @Override
    public void a() {
        if (g != null) {
            return;
        }
        // Reads the values that k() put into this thread's context just before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        f = (a_2) context.c();
        g = new ProxyState<ApiDeviceConfigsFadeIn>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return g;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$value() {
        // The owning Realm's h() runs before every row read here and before direct writes in the
        // setter.
        g.f().h();
        return (java.lang.String) g.g().a0(f.f);
    }

    @Override
    public void realmSet$value(String value) {
        // When g.i() is true, the write goes through the row's table with a trailing true flag,
        // and is skipped entirely while g.d() is false; otherwise the row is written directly. In
        // both branches a null value takes a separate null-setting call instead of a string write.
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            Row row = g.g();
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
     * Mixes the Realm's c0() string, the table name and the row index, the same three values
     * equals() compares, so equal proxies hash alike. The index folds its halves: 4294967297 gives
     * (int)(0x100000001 ^ 0x1) = 0.
     */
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same class, so a subclass instance never compares equal.
        if (getClass() != o.getClass()) return false;

        w1_2 aApiDeviceConfigsFadeIn = (w1_2)o;

        String path = g.f().c0();
        String otherPath = aApiDeviceConfigsFadeIn.g.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = aApiDeviceConfigsFadeIn.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.g().i() != aApiDeviceConfigsFadeIn.g.g().i()) return false;

        return true;
    }

    private static OsObjectSchemaInfo g() {
        // Declares "value" as the schema's only STRING column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceConfigsFadeIn", 1, 0);
        builder.b("value", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Built once when the class initialises; h() hands out this same instance each time.
     */
    private static final OsObjectSchemaInfo h = g();

    public static ApiDeviceConfigsFadeIn f(ApiDeviceConfigsFadeIn realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null object, or one reached past maxDepth, copies to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceConfigsFadeIn unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceConfigsFadeIn();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or a deeper level is returned unchanged; a
            // shallower reach lowers the stored depth and copies the value again. Example: cached
            // at depth 2, reached at depth 1, depth becomes 1 and value is rewritten; reached at
            // depth 3, returned as is.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceConfigsFadeIn) cachedObject.b;
            }
            unmanagedObject = (ApiDeviceConfigsFadeIn) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceConfigsFadeIn = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static ApiDeviceConfigsFadeIn d(Realm realm, a_2 columnInfo, ApiDeviceConfigsFadeIn object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this Realm is returned as it is
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
                // Objects whose Realm has a different f are rejected before the cache is
                // consulted.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A source object already copied during this call maps back to its first copy instead of a
        // second row.
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsFadeIn) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceConfigsFadeIn c(Realm realm, a_2 columnInfo, ApiDeviceConfigsFadeIn newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsFadeIn) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceConfigsFadeIn.class);
        // The row is created by k0() only after the value is set on the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.i0(columnInfo.f, newObject.realmGet$value());

        w1_2 realmObject = k(realm, builder.k0());
        // Caching after creation lets later references to newObject reuse this proxy.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    public static long i(Realm realm, ApiDeviceConfigsFadeIn object, Map<RealmModel,Long> cache) {
        // An object already in this Realm keeps its row; its index is returned and no row is
        // written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceConfigsFadeIn.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsFadeIn.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the value is written.
        cache.put(object, rowIndex);
        String realmGet$value = ((x1_2) object).realmGet$value();
        // A null value is stored as a null cell; any other value is written as a string.
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceConfigsFadeIn.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsFadeIn.class);
        while (objects.hasNext()) {
            ApiDeviceConfigsFadeIn object = (ApiDeviceConfigsFadeIn) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects from this Realm are only recorded by their existing row index.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((RealmObjectProxy)object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$value = ((x1_2) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
        }
    }

    private static w1_2 k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // Fills the thread's context with the Realm, the row and the column info, then constructs
        // the proxy; a() reads those same context values, and objectContext.a() is called once the
        // proxy exists.
        objectContext.g(realm, row, realm.d0().b(ApiDeviceConfigsFadeIn.class), false, Collections.<String>emptyList());
        w1_2 obj = new w1_2();
        objectContext.a();
        return obj;
    }
}
