/*
 * Maps the ApiDeviceThermostatModes model onto a Realm table with a nullable string id column and
 * a setPoint link column that points at ApiDeviceThermostatModesSetPoint rows. A proxy reads and
 * writes one row through its ProxyState, using the column indexes held in
 * ApiDeviceThermostatModesColumnInfo. newProxyInstance loads the realm, row and column info into
 * the context from BaseRealm.m before constructing a proxy, and a() later copies them from that
 * context. Static helpers copy an unmanaged object into a Realm (copyOrUpdate then copy), build
 * depth-limited unmanaged copies, and insert objects straight through native table calls. Each
 * helper keeps an identity cache, so an object reached twice, such as a shared setPoint, is
 * written once and its result reused.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModes;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModesSetPoint;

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

public class ApiDeviceThermostatModesRealmProxy extends ApiDeviceThermostatModes
        implements RealmObjectProxy {

    /**
     * Holds the table column indexes that every accessor and static helper uses, so columns are
     * found by index rather than by name on each access.
     */
    static final class ApiDeviceThermostatModesColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long setPointColumnIndex;
        long maxColumnIndex;

        ApiDeviceThermostatModesColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 equals the number of columns registered below with addColumnDetails.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceThermostatModes");
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.setPointColumnIndex = addColumnDetails("setPoint", "setPoint", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApiDeviceThermostatModesColumnInfo src = (ApiDeviceThermostatModesColumnInfo) rawSrc;
            final ApiDeviceThermostatModesColumnInfo dst = (ApiDeviceThermostatModesColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.setPointColumnIndex = src.setPointColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchemaInfo();
    private ApiDeviceThermostatModesColumnInfo columnInfo;
    private ProxyState<ApiDeviceThermostatModes> proxyState;

    ApiDeviceThermostatModesRealmProxy() {
        proxyState.p();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        columnInfo = (ApiDeviceThermostatModesColumnInfo) context.c();
        proxyState = new ProxyState<ApiDeviceThermostatModes>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // Two write paths: when proxyState.i() is true the value goes through the row's table with
        // the row key and a true flag, and nothing is written unless proxyState.d() is also true;
        // otherwise it is set on the row directly.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null id is stored as a null cell, which the schema allows because id was not
            // registered as required.
            if (value == null) {
                row.H().A(columnInfo.idColumnIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.idColumnIndex, row.i(), value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.idColumnIndex);
            return;
        }
        proxyState.g().F(columnInfo.idColumnIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceThermostatModesSetPoint realmGet$setPoint() {
        proxyState.f().h();
        // A true result from U on the link column is reported as a null setPoint; otherwise the
        // linked ApiDeviceThermostatModesSetPoint is built from the key Y returns, with no
        // excluded fields.
        if (proxyState.g().U(columnInfo.setPointColumnIndex)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceThermostatModesSetPoint.class, proxyState.g().Y(columnInfo.setPointColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$setPoint(ApiDeviceThermostatModesSetPoint value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // In this path the write is skipped when "setPoint" is in the proxyState.e() list.
            if (proxyState.e().contains("setPoint")) {
                return;
            }
            // An unmanaged set point is first passed to p0 on the realm and replaced by the
            // result, so the link always uses a value whose proxy state has a row; the cast to
            // Realm fails for any other BaseRealm type.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = (ApiDeviceThermostatModesSetPoint) ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.setPointColumnIndex);
                return;
            }
            // Called with the value before the link is set, in both write paths.
            proxyState.c(value);
            // The link stores the target's row key, read from the value's own proxy state.
            row.H().y(columnInfo.setPointColumnIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.setPointColumnIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().L(columnInfo.setPointColumnIndex, ((RealmObjectProxy) value).b().g().i());
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceThermostatModes = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setPoint:");
        // Only the class name is printed for a present set point, so the output never recurses
        // into the linked object. For example, id "a1" with a set point gives
        // ApiDeviceThermostatModes = proxy[{id:a1},{setPoint:ApiDeviceThermostatModesSetPoint}].
        stringBuilder.append(realmGet$setPoint() != null ? "ApiDeviceThermostatModesSetPoint" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; the getClass check rejects
        // plain model objects with the same fields.
        if (o == null || getClass() != o.getClass()) return false;

        ApiDeviceThermostatModesRealmProxy aApiDeviceThermostatModes = (ApiDeviceThermostatModesRealmProxy)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceThermostatModes.proxyState.f().c0();
        // Two null path values count as equal; a null against a non-null value does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceThermostatModes.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal proxies must also share the row index, so two rows with identical field values are
        // still unequal.
        if (proxyState.g().i() != aApiDeviceThermostatModes.proxyState.g().i()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, keeping equal proxies on equal
        // hashes.
        String realmName = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for example rowIndex 0x100000003 gives 0x100000003
        // ^ 1 = 0x100000002, whose int cast is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static ApiDeviceThermostatModes copy(Realm realm, ApiDeviceThermostatModesColumnInfo columnInfo, ApiDeviceThermostatModes newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning a copy already made for this object means an object reached twice along links
        // yields a single new row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceThermostatModes) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceThermostatModes.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Only id goes through the builder; setPoint is linked after the row exists because it
        // needs another row's key.
        builder.i0(columnInfo.idColumnIndex, newObject.realmGet$id());

        ApiDeviceThermostatModesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.k0());
        // The copy is cached before setPoint is handled, so a link chain that leads back to
        // newObject finds this copy instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        ApiDeviceThermostatModesSetPoint setPointObj = newObject.realmGet$setPoint();
        if (setPointObj == null) {
            realmObjectCopy.realmSet$setPoint(null);
        } else {
            // A set point already copied in this pass is linked directly; otherwise it is copied
            // with the realm's column info for ApiDeviceThermostatModesSetPoint and the same
            // update flag, cache and flags.
            ApiDeviceThermostatModesSetPoint cachesetPoint = (ApiDeviceThermostatModesSetPoint) cache.get(setPointObj);
            if (cachesetPoint != null) {
                realmObjectCopy.realmSet$setPoint(cachesetPoint);
            } else {
                realmObjectCopy.realmSet$setPoint(ApiDeviceThermostatModesSetPointRealmProxy.copyOrUpdate(realm, (ApiDeviceThermostatModesSetPointRealmProxy.ApiDeviceThermostatModesSetPointColumnInfo) realm.d0().b(ApiDeviceThermostatModesSetPoint.class), setPointObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    public static ApiDeviceThermostatModes copyOrUpdate(Realm realm, ApiDeviceThermostatModesColumnInfo columnInfo, ApiDeviceThermostatModes object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // Mismatched f fields throw, as the message states, rather than copying across
                // threads.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object whose realm has the same c0() value is returned as is and not copied.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceThermostatModes) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ApiDeviceThermostatModes createDetachedCopy(ApiDeviceThermostatModes realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, the result is null. For example, with maxDepth 0 the
        // top object is copied at depth 0, but the setPoint call at depth 1 returns null, so the
        // copy has no set point.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceThermostatModes unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceThermostatModes();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned without changes. One
            // first made at depth 2 and now reached at depth 1 is refilled, and its recorded depth
            // drops to 1 so its children get one more level.
            if (currentDepth >= cachedObject.a) {
                return (ApiDeviceThermostatModes) cachedObject.b;
            }
            unmanagedObject = (ApiDeviceThermostatModes) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$setPoint(ApiDeviceThermostatModesSetPointRealmProxy.createDetachedCopy(realmObject.realmGet$setPoint(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    public static ApiDeviceThermostatModesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceThermostatModesColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 2 matches the two properties added below: one string and one object link.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceThermostatModes", 2, 0);
        builder.b("id", RealmFieldType.STRING, false, false, false);
        // setPoint is a link column whose target is the ApiDeviceThermostatModesSetPoint table,
        // which must also be in the schema.
        builder.a("setPoint", RealmFieldType.OBJECT, "ApiDeviceThermostatModesSetPoint");
        return builder.d();
    }

    private static ApiDeviceThermostatModesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The realm, row, column info, false and an empty list are placed in the context before
        // the constructor runs, and a() on the new proxy reads them from there.
        objectContext.g(
            realm,
            row,
            realm.d0().b(ApiDeviceThermostatModes.class),
            false,
            Collections.<String>emptyList());
        ApiDeviceThermostatModesRealmProxy obj = new ApiDeviceThermostatModesRealmProxy();
        // Called on the context once the proxy exists, so the next proxy starts from a fresh
        // setup.
        objectContext.a();
        return obj;
    }

    public static long insert(Realm realm, ApiDeviceThermostatModes object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by a realm with the same c0() value is not written again;
            // its existing row value is returned.
            if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                return proxy.b().g().i();
            }
        }
        Table table = realm.B0(ApiDeviceThermostatModes.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceThermostatModesColumnInfo columnInfo = (ApiDeviceThermostatModesColumnInfo) realm.d0().b(ApiDeviceThermostatModes.class);
        long obj_ptr = OsObject.createRow(table);
        // Caching the new row before following setPoint lets a link chain that returns here reuse
        // this row instead of creating another.
        cache.put(object, obj_ptr);
        String idValue = object.realmGet$id();
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, obj_ptr, idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, obj_ptr, false);
        }

        ApiDeviceThermostatModesSetPoint setPointObj = object.realmGet$setPoint();
        if (setPointObj != null) {
            // A set point inserted earlier in this pass is linked by its cached key; otherwise it
            // is inserted now with the same cache.
            Long cachesetPoint = cache.get(setPointObj);
            if (cachesetPoint == null) {
                cachesetPoint = ApiDeviceThermostatModesSetPointRealmProxy.insert(realm, setPointObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.setPointColumnIndex, obj_ptr, cachesetPoint, false);
        } else {
            // A null setPoint clears the link column instead of leaving it unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.setPointColumnIndex, obj_ptr);
        }
        // The returned key is what callers store as a link to this row.
        return obj_ptr;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table pointer and column info are looked up once for the whole batch instead of once
        // per object.
        Table table = realm.B0(ApiDeviceThermostatModes.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceThermostatModesColumnInfo columnInfo = (ApiDeviceThermostatModesColumnInfo) realm.d0().b(ApiDeviceThermostatModes.class);
        ApiDeviceThermostatModes object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceThermostatModes) objects.next();
            // Objects already in the cache are skipped, including repeats in the iterator, so each
            // one yields at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                        // Managed objects from the same realm are only recorded with their
                        // existing row value so later links can use it.
                        cache.put(object, proxy.b().g().i());
                        continue;
                    }
                }
                long obj_ptr = OsObject.createRow(table);
                cache.put(object, obj_ptr);
                // Each object must implement ApiDeviceThermostatModesRealmProxyInterface, or this
                // cast throws.
                String idValue = ((ApiDeviceThermostatModesRealmProxyInterface) object).realmGet$id();
                if (idValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumnIndex, obj_ptr, idValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumnIndex, obj_ptr, false);
                }

                ApiDeviceThermostatModesSetPoint setPointObj = ((ApiDeviceThermostatModesRealmProxyInterface) object).realmGet$setPoint();
                if (setPointObj != null) {
                    Long cachesetPoint = cache.get(setPointObj);
                    if (cachesetPoint == null) {
                        cachesetPoint = ApiDeviceThermostatModesSetPointRealmProxy.insert(realm, setPointObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.setPointColumnIndex, obj_ptr, cachesetPoint, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.setPointColumnIndex, obj_ptr);
                }
            }
        }
    }
}
