/*
 * Binds the ApiDeviceInfoSensorsEvent model to a Realm table with the columns id and type
 * (strings) and seen (boolean), each of which may hold null. The nested column-info class resolves
 * the three column indexes from the live schema. copy, copyOrUpdate, insert and insertAll write
 * unmanaged objects into new rows, and createDetachedCopy reads a managed object back into a plain
 * one. newProxyInstance loads the shared BaseRealm.m context that a() reads when it attaches a
 * proxy to its realm and row. The getters and setters then move values through proxyState, mapping
 * Java null to a null cell and back.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsEvent;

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

public class ApiDeviceInfoSensorsEventRealmProxy extends ApiDeviceInfoSensorsEvent
    implements RealmObjectProxy {

    /**
     * Holds the native indexes of id, type and seen plus maxColumnIndex, all taken from the schema
     * entry named ApiDeviceInfoSensorsEvent; the copy and insert paths use these numbers instead
     * of column names.
     */
    static final class ApiDeviceInfoSensorsEventColumnInfo extends ColumnInfo {

        long idColumnIndex;
        long typeColumnIndex;
        long seenColumnIndex;
        long maxColumnIndex;

        ApiDeviceInfoSensorsEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo =  schemaInfo.b("ApiDeviceInfoSensorsEvent");
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.typeColumnIndex = a("type", "type", objectSchemaInfo);
            this.seenColumnIndex = a("seen", "seen", objectSchemaInfo);
            // maxColumnIndex comes from the schema object, not from a column name, and copy passes
            // it to the OsObjectBuilder constructor.
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies each of the four index fields from src to dst; both must be
         * ApiDeviceInfoSensorsEventColumnInfo or the casts throw, and any added column field needs
         * a line here or dst keeps a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ApiDeviceInfoSensorsEventColumnInfo src_ = (ApiDeviceInfoSensorsEventColumnInfo) src;
            final ApiDeviceInfoSensorsEventColumnInfo dst_ = (ApiDeviceInfoSensorsEventColumnInfo) dst;
            dst_.idColumnIndex = src_.idColumnIndex;
            dst_.typeColumnIndex = src_.typeColumnIndex;
            dst_.seenColumnIndex = src_.seenColumnIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private ApiDeviceInfoSensorsEventColumnInfo columnInfo;
    /**
     * Both stay null until a() fills them from the shared context; every getter and setter
     * dereferences them.
     */
    private ProxyState<ApiDeviceInfoSensorsEvent> proxyState;

    ApiDeviceInfoSensorsEventRealmProxy() {
        proxyState.p();
    }

    /**
     * Builds a new row from an unmanaged object and returns a managed proxy for it. cache maps
     * each source object to its managed copy, so a source met twice in one run yields the same
     * proxy rather than a second row; the entry is added only once the row exists.
     */
    public static ApiDeviceInfoSensorsEvent copy(Realm realm, ApiDeviceInfoSensorsEventColumnInfo columnInfo, ApiDeviceInfoSensorsEvent newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoSensorsEvent) cachedRealmObject;
        }
        Table table = realm.B0(ApiDeviceInfoSensorsEvent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // id and type go through the builder's string setter and seen through its boolean setter,
        // in the same column order the schema declares.
        builder.i0(columnInfo.idColumnIndex, newObject.realmGet$id());
        builder.i0(columnInfo.typeColumnIndex, newObject.realmGet$type());
        builder.G(columnInfo.seenColumnIndex, newObject.realmGet$seen());
        ApiDeviceInfoSensorsEventRealmProxy managedCopy = newProxyInstance(realm, builder.k0());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Returns object itself when it is a proxy attached to a realm whose c0() string equals this
     * realm's. A proxy attached to a realm with a different f field is rejected with
     * IllegalArgumentException, and all other objects are looked up in cache and otherwise copied.
     */
    public static ApiDeviceInfoSensorsEvent copyOrUpdate(Realm realm, ApiDeviceInfoSensorsEventColumnInfo columnInfo, ApiDeviceInfoSensorsEvent object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // The f fields are compared by reference, and this check comes before the c0()
                // comparison, so a mismatch throws even when the c0() strings are equal.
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
            return (ApiDeviceInfoSensorsEvent) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceInfoSensorsEventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceInfoSensorsEventColumnInfo(schemaInfo);
    }

    /**
     * Returns null past maxDepth or for a null input; for example, maxDepth 0 and currentDepth 1
     * gives null. cache pairs each managed object with its plain copy and the depth it was made
     * at.
     */
    public static ApiDeviceInfoSensorsEvent createDetachedCopy(ApiDeviceInfoSensorsEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ApiDeviceInfoSensorsEvent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceInfoSensorsEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is returned unchanged. If it was made
            // deeper, the same object is refilled below and its depth lowered, so cached at 3 and
            // reached at 1 ends with depth 1.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceInfoSensorsEvent) cachedObject.b;
            } else {
                unmanagedObject = (ApiDeviceInfoSensorsEvent) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Nulls pass straight through: a null id, type or seen becomes null on the plain copy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$seen(realmObject.realmGet$seen());
        return unmanagedObject;
    }

    /**
     * The name string must match the one ApiDeviceInfoSensorsEventColumnInfo looks up; the three
     * columns are declared in the order id, type, seen.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoSensorsEvent", 3, 0);
        builder.b("id", RealmFieldType.STRING, false, false, false);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        builder.b("seen", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes object into a new row and returns the row index, recording object to row in cache
     * first. An object already managed by a realm with the same c0() string is not written again;
     * its existing row index is returned and cache stays untouched.
     */
    public static long insert(Realm realm, ApiDeviceInfoSensorsEvent object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceInfoSensorsEvent.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoSensorsEventColumnInfo columnInfo = (ApiDeviceInfoSensorsEventColumnInfo) realm.d0().b(ApiDeviceInfoSensorsEvent.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Each field is read once and checked for null: a non-null value goes through the typed
        // setter, and a null clears the cell with nativeSetNull. For example, id "a1", type null
        // and seen true sets id, nulls type and sets seen.
        String realm$id = object.realmGet$id();
        if (realm$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realm$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
        }
        String realm$type = object.realmGet$type();
        if (realm$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realm$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
        }
        // seen is a boxed Boolean; it is unboxed for nativeSetBoolean only after the null test, so
        // a null never reaches the unboxing.
        Boolean realm$seen = object.realmGet$seen();
        if (realm$seen != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.seenColumnIndex, rowIndex, realm$seen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seenColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs insert's per-field null handling for each object from the iterator, with table and
     * column info looked up once before the loop. Objects already in cache are skipped, so
     * duplicates get one row; same-realm managed objects are recorded with their existing row
     * index and not written.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceInfoSensorsEvent.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoSensorsEventColumnInfo columnInfo = (ApiDeviceInfoSensorsEventColumnInfo) realm.d0().b(ApiDeviceInfoSensorsEvent.class);
        ApiDeviceInfoSensorsEvent object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceInfoSensorsEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realm$id = object.realmGet$id();
                if (realm$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, rowIndex, realm$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, rowIndex, false);
                }
                String realm$type = object.realmGet$type();
                if (realm$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realm$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
                }
                Boolean realm$seen = object.realmGet$seen();
                if (realm$seen != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.seenColumnIndex, rowIndex, realm$seen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seenColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Loads the shared context with the realm, row and column info before the proxy is
     * constructed, since a() takes exactly these from BaseRealm.m; objectContext.a() is called
     * only after construction, so this order must be kept.
     */
    private static ApiDeviceInfoSensorsEventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceInfoSensorsEvent.class), false, Collections.<String>emptyList());
        ApiDeviceInfoSensorsEventRealmProxy proxy = new ApiDeviceInfoSensorsEventRealmProxy();
        objectContext.a();
        return proxy;
    }

    /**
     * Attaches this proxy on the first call only; the early return keeps later calls from reading
     * the context again.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        columnInfo = (ApiDeviceInfoSensorsEventColumnInfo)context.c();
        proxyState = new ProxyState<ApiDeviceInfoSensorsEvent>(this);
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
     * Equal means the same exact proxy class, equal c0() strings of the realms, equal n() strings
     * of the tables and the same row index; two null strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ApiDeviceInfoSensorsEventRealmProxy.class != o.getClass()) return false;
        ApiDeviceInfoSensorsEventRealmProxy other = (ApiDeviceInfoSensorsEventRealmProxy) o;

        String path1 = proxyState.f().c0();
        String path2 = other.proxyState.f().c0();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        String tableName1 = proxyState.g().H().n();
        String tableName2 = other.proxyState.g().H().n();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        return proxyState.g().i() == other.proxyState.g().i();
    }

    /**
     * Hashes the same three values equals compares, keeping equal proxies hash-equal. The long row
     * index is folded by XOR of its halves, so 2^32 + 1 becomes 2^32, which casts to 0.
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
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.idColumnIndex);
    }

    /**
     * The row's Q() test comes first and yields null; only otherwise is the cell read with J() and
     * boxed, keeping a null cell distinct from false.
     */
    @Override
    public Boolean realmGet$seen() {
        proxyState.f().h();
        if (proxyState.g().Q(columnInfo.seenColumnIndex)) {
            return null;
        }
        return proxyState.g().J(columnInfo.seenColumnIndex);
    }

    @Override
    public String realmGet$type() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.typeColumnIndex);
    }

    /**
     * When proxyState.i() is true, the write goes through the row's table with the row index and
     * happens only if d() is also true, using A() for null and B() otherwise. If i() is false, the
     * realm's h() runs and the row itself is written: V() for null, F() for a string.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.H().A(columnInfo.idColumnIndex, row.i(), true);
                } else {
                    row.H().B(columnInfo.idColumnIndex, row.i(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.idColumnIndex);
            } else {
                proxyState.g().F(columnInfo.idColumnIndex, value);
            }
        }
    }

    /**
     * Same two paths as realmSet$id, with w() and I() writing the boolean; the null test comes
     * first so a null Boolean is never unboxed.
     */
    @Override
    public void realmSet$seen(Boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.H().A(columnInfo.seenColumnIndex, row.i(), true);
                } else {
                    row.H().w(columnInfo.seenColumnIndex, row.i(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.seenColumnIndex);
            } else {
                proxyState.g().I(columnInfo.seenColumnIndex, value);
            }
        }
    }

    /**
     * Same routing as realmSet$id, aimed at the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.H().A(columnInfo.typeColumnIndex, row.i(), true);
                } else {
                    row.H().B(columnInfo.typeColumnIndex, row.i(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.typeColumnIndex);
            } else {
                proxyState.g().F(columnInfo.typeColumnIndex, value);
            }
        }
    }

    /**
     * Null fields print as the word null; for example: ApiDeviceInfoSensorsEvent =
     * proxy[{id:a1},{type:null},{seen:true}]. An invalid object prints only "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoSensorsEvent = proxy[");
        stringBuilder.append("{");
            stringBuilder.append("id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("type:");
            stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{");
            stringBuilder.append("seen:");
            stringBuilder.append(realmGet$seen() != null ? (Object) realmGet$seen() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
