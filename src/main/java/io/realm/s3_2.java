/*
 * Maps the ApiDeviceSocketGateway model onto a table with two columns: the primitive boolean state
 * and the nullable string plugType. Plain objects become managed proxies through copyOrUpdate and
 * copy, or are written straight into rows by insert and insertList. createDetachedCopy reads
 * managed objects back into plain instances. A proxy receives its column indexes and row state in
 * a(), from the object context that newProxyInstance fills before construction. Its accessors then
 * work only through that state.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSocketGateway;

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
 * Managed proxy for ApiDeviceSocketGateway; its overriding accessors bypass the inherited fields
 * and use the row held by proxyState.
 */
public class s3_2 extends ApiDeviceSocketGateway
    implements RealmObjectProxy {

    /**
     * Created once at class load and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();
    /**
     * Set by a() from the object context; every accessor depends on it.
     */
    private a_2 columnInfo;
    /**
     * Stays null until a(); its presence is what makes later calls to a() return at once.
     */
    private ProxyState<ApiDeviceSocketGateway> proxyState;

    s3_2() {
        proxyState.p();
    }

    /**
     * A source already in cache returns its earlier proxy. Otherwise a new row is built from state
     * and plugType, wrapped by newProxyInstance, and recorded under the source.
     */
    public static ApiDeviceSocketGateway copy(Realm realm, a_2 columnInfo, ApiDeviceSocketGateway apiDeviceSocketGateway, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> imports) {
        RealmObjectProxy cachedRealmObject = cache.get(apiDeviceSocketGateway);
        if (cachedRealmObject != null) {
            return (ApiDeviceSocketGateway) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceSocketGateway.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, imports);

        // Add all non-"object reference" fields
        builder.G(columnInfo.stateIndex, apiDeviceSocketGateway.realmGet$state());
        builder.i0(columnInfo.plugTypeIndex, apiDeviceSocketGateway.realmGet$plugType());

        // Create the underlying object and cache it
        s3_2 proxy = newProxyInstance(realm, builder.k0());
        cache.put(apiDeviceSocketGateway, proxy);
        return proxy;
    }

    /**
     * Rejects a proxy whose realm's f differs from this realm's, and returns a proxy from a realm
     * with the same c0() untouched. Every other input, including unmanaged objects, is copied
     * unless cache already holds a proxy for it.
     */
    public static ApiDeviceSocketGateway copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceSocketGateway apiDeviceSocketGateway, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> imports) {
        if (apiDeviceSocketGateway instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) apiDeviceSocketGateway;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)apiDeviceSocketGateway).b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return apiDeviceSocketGateway;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(apiDeviceSocketGateway);
        return cachedRealmObject != null
                ? (ApiDeviceSocketGateway) cachedRealmObject
                : copy(realm, columnInfo, apiDeviceSocketGateway, update, cache, imports);
    }

    /**
     * Builds the column index holder for this class from the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a_2(osSchemaInfo);
    }

    /**
     * Null input or a depth past maxDepth gives null. A copy cached at depth d is reused as is for
     * visits at depth d or deeper; a shallower visit lowers the stored depth and copies both
     * fields again.
     */
    public static ApiDeviceSocketGateway createDetachedCopy(ApiDeviceSocketGateway realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        // If the cache contains the item, there's already a detached object for it
        CacheData cachedData = (CacheData) cache.get(realmObject);
        ApiDeviceSocketGateway unmanagedObject;
        if (cachedData == null) {
            // If the cache doesn't contain the item, it means the object is new, so create it.
            unmanagedObject = new ApiDeviceSocketGateway();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // If it already is in the cache, we just have to check whether it needs an update or not.
            if (currentDepth >= cachedData.a) {
                return (ApiDeviceSocketGateway) cachedData.b;
            }
            unmanagedObject = (ApiDeviceSocketGateway)cachedData.b;
            // Reset the min depth of the cached object
            cachedData.a = currentDepth;
        }

        // Copy the fields into the unmanaged object
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$plugType(realmObject.realmGet$plugType());

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count of 2 matches the two properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSocketGateway", 2, 0);
        // Only state, the primitive field, passes true as the last flag.
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("plugType", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Creates one row from the object and returns its index, recording the pair in cache first. A
     * proxy from a realm with the same c0() keeps its row, whose index is returned without
     * writing.
     */
    public static long insert(Realm realm, ApiDeviceSocketGateway object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceSocketGateway.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceSocketGateway.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The primitive state column needs no null handling; plugType below stores a null cell
        // when absent.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        String realmGet$plugType = object.realmGet$plugType();
        if (realmGet$plugType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plugTypeIndex, rowIndex, realmGet$plugType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plugTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once. Objects found
     * in cache are skipped, so repeats give one row. Same-realm proxies record their existing row
     * index.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiDeviceSocketGateway.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceSocketGateway.class);
        ApiDeviceSocketGateway object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceSocketGateway) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).b().f() != null
                    && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().i());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, ((t3_2) object).realmGet$state(), false);
            String realmGet$plugType = ((t3_2) object).realmGet$plugType();
            if (realmGet$plugType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.plugTypeIndex, rowIndex, realmGet$plugType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.plugTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Loads the realm, row and this class's column info into the context through g before
     * constructing the proxy, so that a() can read them. The context's a() is called afterwards.
     */
    private static s3_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceSocketGateway.class), false, Collections.emptyList());
        s3_2 proxy = new s3_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Runs only while proxyState is null. It takes the column info and four state values from
     * BaseRealm.m.get() as they stand at the moment of the call.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<ApiDeviceSocketGateway>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes proxyState, which is null before a() runs.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Equality depends only on class and three values (realm c0(), table n(), row i()), never on
     * state or plugType.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (s3_2.class != o.getClass()) return false;

        s3_2 aApiDeviceSocketGateway = (s3_2)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceSocketGateway.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceSocketGateway.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aApiDeviceSocketGateway.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Mixes the three values used by equals with 17/31 multipliers. The row index is reduced to an
     * int by XOR of its high and low 32 bits; for example, index 7 stays 7.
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
        // An invalid object prints a fixed text and reads no columns.
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceSocketGateway = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("state");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("plugType");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$plugType() != null ? realmGet$plugType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public String realmGet$plugType() {
        // Each getter first calls proxyState.f().h(), then reads the column at the index taken
        // from columnInfo.
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.plugTypeIndex);
    }

    @Override
    public boolean realmGet$state() {
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.stateIndex);
    }

    /**
     * When proxyState.i() is true, the write goes through the row's table only if proxyState.d()
     * is true, and is otherwise ignored. When i() is false, the setter calls h() and writes the
     * row directly, using V for null.
     */
    @Override
    public void realmSet$plugType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.plugTypeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.plugTypeIndex, row.i(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.plugTypeIndex);
        } else {
            proxyState.g().F(columnInfo.plugTypeIndex, value);
        }
    }

    /**
     * Same two paths as realmSet$plugType, with no null case since the argument is primitive.
     */
    @Override
    public void realmSet$state(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.stateIndex, row.i(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().I(columnInfo.stateIndex, value);
    }

    /**
     * Indexes of the state and plugType columns, found by name in the schema entry for this class.
     * super(2) matches the two columns.
     */
    static final class a_2 extends ColumnInfo {
        long stateIndex;
        long plugTypeIndex;
        long maxColumnIndexValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceSocketGateway");
            this.stateIndex = a("state", "state", objectSchemaInfo);
            this.plugTypeIndex = a("plugType", "plugType", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo otherCopy) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) otherCopy;
            dst.stateIndex = src.stateIndex;
            dst.plugTypeIndex = src.plugTypeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
