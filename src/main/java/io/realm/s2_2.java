/*
 * Maps the ApiDeviceInfoSensorsBinary model onto a table with four columns: the nullable strings
 * id and type, the nullable boolean value and the primitive boolean seen. The static methods move
 * data in three ways. copyOrUpdate and copy turn plain objects into managed proxies. insert and
 * insertList write plain objects straight into rows without creating proxies. createDetachedCopy
 * reads managed objects back into plain instances. Each proxy gets its column indexes and row
 * state in a(), which reads the object context that newProxyInstance fills just before
 * construction. Every getter and setter then goes through that state to the bound row.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsBinary;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for ApiDeviceInfoSensorsBinary. The overriding getters and setters read and write
 * the bound row through proxyState, not the inherited fields.
 */
public class s2_2 extends ApiDeviceInfoSensorsBinary
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * each time.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Column indexes used by every accessor; null until a() copies them from the object context.
     */
    private a_2 columnInfo;
    /**
     * Null until a() runs; a() returns early once this is set, so each proxy binds only once.
     */
    private ProxyState<ApiDeviceInfoSensorsBinary> proxyState;

    s2_2() {
        proxyState.p();
    }

    /**
     * Returns the proxy already recorded in cache for this source if there is one, so a source met
     * twice in one operation maps to one row. Otherwise it passes the four column values to an
     * OsObjectBuilder sized by maxColumnIndexValue, builds the row, and wraps it with
     * newProxyInstance.
     */
    public static ApiDeviceInfoSensorsBinary copy(Realm realm, a_2 columnInfo, ApiDeviceInfoSensorsBinary apiDeviceInfoSensorsBinary, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> imports) {
        RealmObjectProxy cachedRealmObject = cache.get(apiDeviceInfoSensorsBinary);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoSensorsBinary) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceInfoSensorsBinary.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, imports);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.idIndex, apiDeviceInfoSensorsBinary.realmGet$id());
        builder.i0(columnInfo.typeIndex, apiDeviceInfoSensorsBinary.realmGet$type());
        // value may pass null here, while seen is a primitive and always passes a boxed true or
        // false.
        builder.G(columnInfo.valueIndex, apiDeviceInfoSensorsBinary.realmGet$value());
        builder.G(columnInfo.seenIndex, apiDeviceInfoSensorsBinary.realmGet$seen());

        // Create the underlying object and cache it
        s2_2 proxy = newProxyInstance(realm, builder.k0());
        // Records the source before returning, so any later reference to it in the same operation
        // reuses this proxy instead of building a second row.
        cache.put(apiDeviceInfoSensorsBinary, proxy);
        return proxy;
    }

    /**
     * A proxy whose realm has a different f value is rejected with IllegalArgumentException. A
     * proxy whose realm reports the same c0() as the target is returned as is, with nothing
     * copied. Unmanaged objects, proxies with no realm, and proxies from a realm with a different
     * c0() go through the cache and then to copy.
     */
    public static ApiDeviceInfoSensorsBinary copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceInfoSensorsBinary apiDeviceInfoSensorsBinary, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> imports) {
        if (apiDeviceInfoSensorsBinary instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) apiDeviceInfoSensorsBinary;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)apiDeviceInfoSensorsBinary).b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return apiDeviceInfoSensorsBinary;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(apiDeviceInfoSensorsBinary);
        // A proxy created earlier in the same operation wins over making a new copy.
        return cachedRealmObject != null
                ? (ApiDeviceInfoSensorsBinary) cachedRealmObject
                : copy(realm, columnInfo, apiDeviceInfoSensorsBinary, update, cache, imports);
    }

    /**
     * Resolves this class's column indexes from the given schema by building a new a_2.
     */
    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Returns null for null input or once currentDepth passes maxDepth. The cache maps each
     * managed source to its plain copy and the smallest depth at which it was reached. For
     * example, if a source is reached at depth 2 and later at depth 1, the second call sees 1 < 2,
     * lowers the stored depth to 1 and copies the fields again. A later visit at depth 3 returns
     * the cached copy untouched.
     */
    public static ApiDeviceInfoSensorsBinary createDetachedCopy(ApiDeviceInfoSensorsBinary realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // If the cache contains the item, there's already a detached object for it
        CacheData cachedData = (CacheData) cache.get(realmObject);
        ApiDeviceInfoSensorsBinary unmanagedObject;
        if (cachedData == null) {
            // If the cache doesn't contain the item, it means the object is new, so create it.
            unmanagedObject = new ApiDeviceInfoSensorsBinary();
            // The entry is recorded before the fields are copied, so the cache already holds the
            // copy while its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // If it already is in the cache, we just have to check whether it needs an update or not.
            if (currentDepth >= cachedData.a) {
                return (ApiDeviceInfoSensorsBinary) cachedData.b;
            }
            unmanagedObject = (ApiDeviceInfoSensorsBinary)cachedData.b;
            // Reset the min depth of the cached object
            cachedData.a = currentDepth;
        }

        // Copy the fields into the unmanaged object
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$seen(realmObject.realmGet$seen());

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count given to the builder matches the four properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoSensorsBinary", 4, 0);
        builder.b("id", RealmFieldType.STRING, false, false, false);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        builder.b("value", RealmFieldType.BOOLEAN, false, false, false);
        // seen, the only primitive field, is the only one passing true as the last flag.
        builder.b("seen", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Writes one object into a new row and returns that row's index, without creating a proxy. A
     * proxy whose realm has the same c0() as this realm is not written again; its existing row
     * index is returned. The cache maps the source to its row index before any column is set.
     */
    public static long insert(Realm realm, ApiDeviceInfoSensorsBinary object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceInfoSensorsBinary.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoSensorsBinary.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded right after the row exists and before the columns are filled.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // Null strings and a null value become null cells rather than being skipped, so every
        // column of the new row is set explicitly.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Boolean realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        // seen is primitive, so it has no null branch and is written directly.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.seenIndex, rowIndex, object.realmGet$seen(), false);
        return rowIndex;
    }

    /**
     * Applies the same row writing as insert to a whole iterator, fetching the table, native
     * pointer and column info once up front. An empty iterator creates no rows. Nothing is
     * returned; callers read the row index for each object from cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiDeviceInfoSensorsBinary.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoSensorsBinary.class);
        ApiDeviceInfoSensorsBinary object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceInfoSensorsBinary) objects.next();
            // An object already in cache, such as a duplicate earlier in this iterator, is
            // skipped, so it yields only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).b().f() != null
                    && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                // A proxy from this same realm gets its existing row index recorded instead of a
                // new row.
                cache.put(object, ((RealmObjectProxy) object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$id = ((t2_2) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
            }
            String realmGet$type = ((t2_2) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Boolean realmGet$value = ((t2_2) object).realmGet$value();
            if (realmGet$value != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.seenIndex, rowIndex, ((t2_2) object).realmGet$seen(), false);
        }
    }

    /**
     * Passes the realm, the row and this class's column info to objectContext.g before
     * constructing the proxy, because a() takes its column info and state from that context.
     * objectContext.a() is called only after the proxy exists.
     */
    private static s2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceInfoSensorsBinary.class), false, Collections.emptyList());
        s2_2 proxy = new s2_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Binds the proxy on first call and does nothing on later calls. It reads whatever the current
     * object context (BaseRealm.m.get()) holds at call time: the column info is cast to a_2, and
     * four context values are copied into a new ProxyState.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<ApiDeviceInfoSensorsBinary>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns null if a() has not run yet.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they have the same class and match on three values: the realm's
     * c0(), the table's n() and the row's i(). The string comparisons are null-safe, and column
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (s2_2.class != o.getClass()) return false;

        s2_2 aApiDeviceInfoSensorsBinary = (s2_2)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceInfoSensorsBinary.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceInfoSensorsBinary.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aApiDeviceInfoSensorsBinary.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Combines the same three values that equals uses, with the 17/31 scheme, so equal proxies
     * hash alike. The long row index is folded into an int by XOR of its two halves. For example,
     * rowIndex 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().c0();
        String realmName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed string and never reads its columns.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoSensorsBinary = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        // Null strings and a null value print as the text null; seen is a primitive and prints
        // directly.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("type");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("value");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("seen");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$seen());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$id() {
        // Each getter calls proxyState.f().h() before touching the row.
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.idIndex);
    }

    @Override
    public boolean realmGet$seen() {
        proxyState.f().h();
        // No null check here, unlike value, because seen is a required primitive column.
        return (boolean) proxyState.g().J(columnInfo.seenIndex);
    }

    @Override
    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.typeIndex);
    }

    @Override
    public Boolean realmGet$value() {
        proxyState.f().h();
        // Q is checked first, so a null cell returns null instead of reaching the boolean cast.
        if (proxyState.g().Q(columnInfo.valueIndex)) {
            return null;
        }
        return (boolean) proxyState.g().J(columnInfo.valueIndex);
    }

    /**
     * Follows one of two paths. When proxyState.i() is true, the write goes through the row's
     * table H() only if proxyState.d() is also true; otherwise it is dropped silently. When i() is
     * false, the setter calls h() on the realm and sets the row directly, using V for null.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.idIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.idIndex, row.i(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.idIndex);
        } else {
            proxyState.g().F(columnInfo.idIndex, value);
        }
    }

    /**
     * Same two paths as realmSet$id, but with no null case because the argument is a primitive.
     */
    @Override
    public void realmSet$seen(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.seenIndex, row.i(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().I(columnInfo.seenIndex, value);
    }

    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.typeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.typeIndex, row.i(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.typeIndex);
        } else {
            proxyState.g().F(columnInfo.typeIndex, value);
        }
    }

    @Override
    public void realmSet$value(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.valueIndex, row.i(), true);
            } else {
                row.H().w(columnInfo.valueIndex, row.i(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.valueIndex);
        } else {
            proxyState.g().I(columnInfo.valueIndex, value);
        }
    }

    /**
     * Holds the column index of each of the four properties, looked up by name in this class's
     * schema entry. super(4) matches that count. maxColumnIndexValue sizes the OsObjectBuilder in
     * copy.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long typeIndex;
        long valueIndex;
        long seenIndex;
        long maxColumnIndexValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfoSensorsBinary");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.valueIndex = a("value", "value", objectSchemaInfo);
            this.seenIndex = a("seen", "seen", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo otherCopy) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) otherCopy;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.valueIndex = src.valueIndex;
            dst.seenIndex = src.seenIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
