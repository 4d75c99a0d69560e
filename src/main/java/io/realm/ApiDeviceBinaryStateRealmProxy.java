/*
 * Stores the ApiDeviceBinaryState model, whose only field is the boolean state, in a one-column
 * table. A nested ColumnInfo subclass resolves that column's index from the schema, and the
 * instance accessors read and write it through the row held in proxyState. Static helpers copy
 * unmanaged objects in (copyOrUpdate, insertWithBuilder, insert, insertAll) and managed ones out
 * (createDetachedCopy), each taking a caller-supplied cache so that an object met twice is handled
 * once. Proxies here are built in newProxyFromRow, which fills the shared BaseRealm.m context that
 * a() later reads.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceBinaryState;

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

@SuppressWarnings("all")
class m1_2 extends ApiDeviceBinaryState
    implements RealmObjectProxy {

    /**
     * Column lookup for the ApiDeviceBinaryState table, resolved once from the schema and copied
     * between instances through b().
     */
    static final class a_2 extends ColumnInfo {
        long stateIndex;
        long maxColumnIndexValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceBinaryState");
            this.stateIndex = a("state", "state", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo dest) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) dest;
            dst.stateIndex = src.stateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = buildSchemaInfo();

    private a_2 columnInfo;
    /**
     * Stays null until a() runs. Every realmGet$ and realmSet$ call reaches the realm through f()
     * and the row through g().
     */
    private ProxyState<ApiDeviceBinaryState> proxyState;

    m1_2() {
        proxyState.p();
    }

    /**
     * Adds a new row holding object's state and returns a proxy bound to it. The cache is checked
     * first, so a source that was already copied in this call chain returns its earlier proxy
     * rather than a second row.
     */
    public static ApiDeviceBinaryState insertWithBuilder(Realm realm, a_2 columnInfo, ApiDeviceBinaryState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy objError = cache.get(object);
        if(objError != null) {
            return (ApiDeviceBinaryState) objError;
        }

        Table table = realm.B0(ApiDeviceBinaryState.class);
        OsObjectBuilder builder = new OsObjectBuilder(table,
                columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        boolean _stateObj = object.realmGet$state();
        builder.G(columnInfo.stateIndex,_stateObj);

        // Create the underlying object and cache it
        Row row = builder.k0();
        m1_2 _obj = newProxyFromRow(realm, row);
        cache.put(object, _obj);

        return _obj;
    }

    /**
     * A proxy from a realm with a different f field throws IllegalArgumentException. A proxy whose
     * realm has the same c0() is returned as it is. Otherwise a cached proxy is reused, and
     * failing that a new row is always inserted, because no lookup by value is done for this type.
     */
    public static ApiDeviceBinaryState copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceBinaryState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objError = (RealmObjectProxy)object;
            if (objError.b().f() != null) {
                BaseRealm otherRealm = objError.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (ApiDeviceBinaryState) cachedRealmObject;
        }

        return insertWithBuilder(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth, for example depth 3
     * with maxDepth 2. Otherwise it fills a plain ApiDeviceBinaryState and records it in cache
     * with its depth.
     */
    public static ApiDeviceBinaryState createDetachedCopy(ApiDeviceBinaryState realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        ApiDeviceBinaryState unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (ApiDeviceBinaryState) cachedObject.b;
                } else {
                    unmanagedObject = (ApiDeviceBinaryState) cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            } else {
                unmanagedObject = new ApiDeviceBinaryState();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            }
            ((ApiDeviceBinaryState) unmanagedObject).realmSet$state(((ApiDeviceBinaryState) realmObject).realmGet$state());
            return unmanagedObject;
        }
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objError = BaseRealm.m.get();
        this.columnInfo = (a_2) objError.c();
        this.proxyState = new ProxyState<ApiDeviceBinaryState>(this);
        proxyState.r(objError.e());
        proxyState.s(objError.f());
        proxyState.o(objError.b());
        proxyState.q(objError.d());
    }


    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceBinaryState", 1, 0);
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Writes object without making a proxy and returns the row key. If object is already managed
     * by a realm with the same c0(), its existing key from g().i() is returned. Otherwise a new
     * row is created and its key cached.
     */
    public static long insert(Realm realm, ApiDeviceBinaryState object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceBinaryState.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceBinaryState.class);
        long objectKey = OsObject.createRow(table);
        cache.put(object, objectKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, objectKey, object.realmGet$state(), false);
        return objectKey;
    }

    /**
     * Applies the insert logic to each object from the iterator, looking up the table and the
     * column info once. Objects already in cache are skipped, so a duplicate in the iterator
     * yields only one row.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiDeviceBinaryState.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceBinaryState.class);
        ApiDeviceBinaryState object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceBinaryState) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long objectKey = OsObject.createRow(table);
                cache.put(object, objectKey);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, objectKey, ((n1_2) object).realmGet$state(), false);
            }
        }
    }

    /**
     * The context is filled with realm, row and this class's column info before new m1_2() runs,
     * and its a() is called afterward. The proxy's a() takes its column info and state from that
     * context.
     */
    private static m1_2 newProxyFromRow(BaseRealm realm,Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceBinaryState.class), false, Collections.<String> emptyList());
        m1_2 obj = new m1_2();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceBinaryState = proxy[");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (m1_2.class != o.getClass()) return false;

        m1_2 aApiDeviceBinaryState = (m1_2)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceBinaryState.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceBinaryState.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        //noinspection RedundantIfStatement
        if (proxyState.g().i() != aApiDeviceBinaryState.proxyState.g().i()) return false;

        return true;
    }


    @Override
    public boolean realmGet$state() {
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            row.H().w(columnInfo.stateIndex, row.i(), value, true);
            return;
        }
        proxyState.f().h();
        proxyState.g().I(columnInfo.stateIndex, value);
    }
}
