/*
 * Binds the ApiDeviceConfigsBeacon model to a stored table with two required columns: the boolean
 * state and the integer level, and no key column. Column indexes are resolved once into a_2, and
 * each proxy reads and writes its row through ProxyState with them. Because there is no key, every
 * import path that is not short-circuited creates a new row rather than matching an old one.
 * createDetachedCopy copies values back into a plain object. equals and hashCode go by realm path,
 * table name and row index.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBeacon;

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
public class s1_2 extends ApiDeviceConfigsBeacon
    implements RealmObjectProxy {

    /**
     * Stores the indexes of state and level from the schema's "ApiDeviceConfigsBeacon" entry plus
     * the value from objectSchemaInfo.c() used by OsObjectBuilder; super(2) matches the two
     * columns.
     */
    static final class a_2 extends ColumnInfo {
        long stateIndex;
        long levelIndex;
        long objectSchemaValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceConfigsBeacon");
            this.stateIndex = a("state", "state", objectSchemaInfo);
            this.levelIndex = a("level", "level", objectSchemaInfo);
            this.objectSchemaValue = objectSchemaInfo.c();
        }

        /**
         * Every field of a_2 must be copied here, or the target keeps an old index.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.stateIndex = src.stateIndex;
            dst.levelIndex = src.levelIndex;
            dst.objectSchemaValue = src.objectSchemaValue;
        }
    }

    private a_2 columnInfo;
    private ProxyState<ApiDeviceConfigsBeacon> proxyState;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    s1_2() {
        proxyState.p();
    }

    /**
     * Takes columnInfo and proxyState from the per-thread context in BaseRealm.m, so the context
     * must be set before the proxy is built; once proxyState exists, later calls return at once.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<ApiDeviceConfigsBeacon>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public boolean realmGet$state() {
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.stateIndex);
    }

    /**
     * If proxyState.i() holds, the value is written through the row's table with w(...), and only
     * when proxyState.d() also holds; otherwise it goes to the row with I(...) after the f().h()
     * call.
     */
    @Override
    public void realmSet$state(boolean value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.H().w(columnInfo.stateIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.stateIndex, value);
        }
    }

    /**
     * K returns a long, and the (int) cast keeps its low 32 bits; values written through
     * realmSet$level always fit.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$level() {
        proxyState.f().h();
        return (int) proxyState.g().K(columnInfo.levelIndex);
    }

    /**
     * Follows the same two paths as realmSet$state, using z(...) or O(...); the int value widens
     * to the long those calls take.
     */
    @Override
    public void realmSet$level(int value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.H().z(columnInfo.levelIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().O(columnInfo.levelIndex, value);
        }
    }

    /**
     * Two properties and no computed ones; both carry only the last flag, unlike a key column,
     * which is why no lookup by key exists anywhere in this class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceConfigsBeacon", 2, 0);
        builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("level", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Wraps the given row in a new proxy bound to the realm.
    private static s1_2 newProxyInstance(BaseRealm realm, Row row) {
        // The context must hold realm, row and column info while new s1_2() runs, and
        // objectContext.a() resets it afterwards.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceConfigsBeacon.class), false, Collections.<String> emptyList());
        s1_2 proxy = new s1_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns a proxy of a realm with the same path as is, throws when that realm's f field
     * differs, and returns a cached proxy for an object already handled. Otherwise it always
     * copies, because with no key column the update flag has no row to match.
     */
    public static ApiDeviceConfigsBeacon copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceConfigsBeacon object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().f() != null) {
                BaseRealm otherRealm = cachedRealmObject.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsBeacon) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from state and level, wraps the row from k0() in a proxy and caches it, so
     * the same source within one operation is inserted once.
     */
    public static ApiDeviceConfigsBeacon copy(Realm realm, a_2 columnInfo, ApiDeviceConfigsBeacon newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigsBeacon) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceConfigsBeacon.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);

        builder.G(columnInfo.stateIndex, newObject.realmGet$state());
        builder.V(columnInfo.levelIndex, newObject.realmGet$level());

        s1_2 realmObjectCopy = newProxyInstance(realm, builder.k0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Apart from an object already managed by a realm with the same path, which returns its own
     * row index, each call creates a new row with createRow and sets both columns. Calling it
     * twice with one unmanaged object therefore adds two rows.
     */
    public static long insertOrUpdate(Realm realm, ApiDeviceConfigsBeacon object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiDeviceConfigsBeacon.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsBeacon.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, object.realmGet$level(), false);
        return rowIndex;
    }

    /**
     * Table and column info are fetched once. Objects already in the cache are skipped, so a
     * repeated element adds one row, and managed objects of the same realm only record their
     * existing row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(ApiDeviceConfigsBeacon.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsBeacon.class);
        ApiDeviceConfigsBeacon object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceConfigsBeacon) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, object.realmGet$level(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. A cached copy is returned when met again at
     * the same or a deeper depth; a shallower visit refills it and lowers its recorded depth, such
     * as from 3 to 1.
     */
    public static ApiDeviceConfigsBeacon createDetachedCopy(ApiDeviceConfigsBeacon realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceConfigsBeacon unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceConfigsBeacon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceConfigsBeacon)cachedObject.b;
            } else {
                unmanagedObject = (ApiDeviceConfigsBeacon)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$level(realmObject.realmGet$level());

        return unmanagedObject;
    }

    /**
     * An invalid proxy prints "Invalid object"; otherwise the result looks like
     * ApiDeviceConfigsBeacon = proxy[{state:true},{level:3}].
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceConfigsBeacon = proxy[");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index from a seed of 17 with multiplier 31, folding
     * the long index to an int by XOR of its halves, so it stays consistent with equals.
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

    /**
     * Matches only another s1_2 on the same realm path, table name and row index; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        s1_2 aApiDeviceConfigsBeacon = (s1_2)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceConfigsBeacon.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceConfigsBeacon.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aApiDeviceConfigsBeacon.proxyState.g().i()) return false;

        return true;
    }
}
