/*
 * Maps ApiScene objects onto rows of a Realm table with a string name, an int primary key id and a
 * list of ApiDevice links, and gives managed instances accessors that read and write that row.
 * Static entry points move data in: copyOrUpdate looks up a row by id and then either overwrites
 * it through update or creates one through copy, while insert and insertList write rows through
 * native table calls. createDetachedCopy moves data out into plain ApiScene objects down to a
 * given depth. Each path records the source object in a shared identity cache before following
 * device links, so shared or cyclic references resolve to one row or one copy, and device links go
 * to ApiDeviceProxy with that same cache. A proxy's column info and ProxyState come from the
 * context returned by BaseRealm.m.get(), which copyOrUpdate and createFromRow fill just before
 * constructing a proxy.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiScene;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class ApiSceneRealmProxy extends ApiScene implements RealmObjectProxy {

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();
    /**
     * Stays null until a() runs; a() uses that null as its "not yet set up" test.
     */
    private ProxyState<ApiScene> proxyState;

    /**
     * A list of ApiDevice objects that are contained in ApiScene devices
     */
    private RealmList<ApiDevice> devicesList;
    /**
     * Filled by a() from the construction context; every getter and setter reads its column
     * indices from here.
     */
    private ApiSceneColumnInfo columnInfo;

    ApiSceneRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a new row rather than looking one up, so callers reach it only once no row with this
     * id is known to exist (copyOrUpdate routes here when update is false or no row matched).
     */
    public static ApiScene copy(Realm realm, ApiSceneColumnInfo columnInfo, ApiScene newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiScene) cachedRealmObject;
        }

        Table table = realm.B0(ApiScene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.V(columnInfo.idIndex, newObject.realmGet$id());

        // The new proxy goes into the cache before devices are copied, so a device that links back
        // to this scene finds it instead of copying it again.
        ApiSceneRealmProxy realmObject = createFromRow(realm, builder.k0());
        cache.put(newObject, realmObject);

        // A null source list leaves the new row's device list untouched; a non-null one replaces
        // its contents in order.
        RealmList<ApiDevice> devicesList = newObject.realmGet$devices();
        if (devicesList != null) {
            RealmList<ApiDevice> devicesRealmList = realmObject.realmGet$devices();
            devicesRealmList.clear();
            for (int i = 0; i < devicesList.size(); i++) {
                ApiDevice devicesItem = devicesList.get(i);
                ApiDevice cacheapiDevice = (ApiDevice) cache.get(devicesItem);
                if (cacheapiDevice != null) {
                    devicesRealmList.add(cacheapiDevice);
                } else {
                    // Devices not yet seen are copied or updated with the same update flag and
                    // cache this call received, so nested objects follow the caller's choice.
                    devicesRealmList.add(ApiDeviceProxy.copyOrUpdate(realm, (ApiDeviceProxy.ApiDeviceColumnInfo) realm.d0().b(ApiDevice.class), devicesItem, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns the argument itself when it is already a proxy of a Realm whose c0() string matches
     * this one; otherwise returns a managed object from the cache, from update or from copy.
     */
    public static ApiScene copyOrUpdate(Realm realm, ApiSceneColumnInfo columnInfo, ApiScene object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.b().f();
                // The f fields of the two Realms must match; when they differ the object cannot be
                // used here and an IllegalArgumentException is thrown.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // A source object met earlier in the same operation resolves to the proxy made then, so
        // duplicates are written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiScene) cachedRealmObject;
        }

        ApiScene realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.B0(ApiScene.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Searches the primary key column for the incoming id; with no match the update
            // request quietly becomes a plain copy.
            long rowIndex = table.c(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled with the matched row before the proxy is constructed,
                    // and the finally block clears it even if construction throws, so a later
                    // proxy never picks up this row.
                    objectContext.g(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new ApiSceneRealmProxy();
                    // Cached before update runs so device links that point back at this scene
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ApiSceneColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiSceneColumnInfo(schemaInfo);
    }

    /**
     * Returns null past maxDepth or for a null input. Example with maxDepth 1: the scene at depth
     * 0 gets name, id and a new device list whose items are copied at depth 1; those devices are
     * at their limit.
     */
    public static ApiScene createDetachedCopy(ApiScene realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiScene unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApiScene)cachedObject.object;
            }
            // The object was first met deeper, where its lists may have been cut off; the same
            // instance is filled again from this shallower depth and minDepth is lowered. Example:
            // first met at depth 2 with maxDepth 2 its devices were null; met again at depth 1
            // they are filled.
            unmanagedObject = (ApiScene)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ApiScene();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of realmGet$name();
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        // Deep copy of realmGet$id();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of realmGet$devices();
        if (currentDepth == maxDepth) {
            // At the depth limit the link list is left null rather than empty, so a null list in
            // the copy can mean "not loaded".
            unmanagedObject.realmSet$devices(null);
        } else {
            RealmList<ApiDevice> managedlistdevices = realmObject.realmGet$devices();
            RealmList<ApiDevice> unmanagedlistdevices = new RealmList<ApiDevice>();
            unmanagedObject.realmSet$devices(unmanagedlistdevices);
            int nextDepth = currentDepth + 1;
            int size = managedlistdevices.size();
            for (int i = 0; i < size; i++) {
                ApiDevice item = ApiDeviceProxy.createDetachedCopy(managedlistdevices.get(i), nextDepth, maxDepth, cache);
                unmanagedlistdevices.add(item);
            }
        }

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // The count 3 matches the three properties registered below; their names must match those
        // ApiSceneColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiScene", 3, 0);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("devices", RealmFieldType.LIST, "ApiDevice");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the row index for the object: the value from its row's i() when it already belongs
     * to this Realm, else the row found by id or newly created. Unlike copyOrUpdate, an existing
     * row is overwritten without any update flag.
     */
    public static long insert(Realm realm, ApiScene object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        Table table = realm.B0(ApiScene.class);
        long tableNativePtr = table.getNativePtr();
        ApiSceneColumnInfo columnInfo = (ApiSceneColumnInfo) realm.d0().b(ApiScene.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        // The id is an int, so the boxed value is never null and the primary key search always
        // runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Recorded before the devices are written, so a device list that reaches this scene again
        // reuses this row.
        cache.put(object, rowIndex);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        OsList osList = new OsList(table.q(rowIndex), columnInfo.devicesIndex);
        RealmList<ApiDevice> devicesList = object.realmGet$devices();
        // Follows the same equal-length rule explained in realmSet$devices; a null list takes the
        // else branch, so osList.w() is applied and nothing is appended.
        if (devicesList != null && devicesList.size() == osList.G()) {
            int objectCount = devicesList.size();
            for (int i = 0; i < objectCount; i++) {
                ApiDevice devicesItem = devicesList.get(i);
                Long cacheItemIndexdevices = cache.get(devicesItem);
                if (cacheItemIndexdevices == null) {
                    // Devices not in the cache are inserted with the shared cache, so a device
                    // listed twice, or by two scenes, is written once.
                    cacheItemIndexdevices = ApiDeviceProxy.insert(realm, devicesItem, cache);
                }
                osList.E(i, cacheItemIndexdevices);
            }
        } else {
            osList.w();
            if (devicesList != null) {
                for (ApiDevice devicesItem : devicesList) {
                    Long cacheItemIndexdevices = cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = ApiDeviceProxy.insert(realm, devicesItem, cache);
                    }
                    osList.h(cacheItemIndexdevices);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Repeats insert for each element, but looks up the table, its native pointer and column info
     * once before the loop rather than per object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiScene.class);
        long tableNativePtr = table.getNativePtr();
        ApiSceneColumnInfo columnInfo = (ApiSceneColumnInfo) realm.d0().b(ApiScene.class);
        long pkColumnIndex = columnInfo.idIndex;
        ApiScene object = null;
        while (objects.hasNext()) {
            object = (ApiScene) objects.next();
            // Objects already handled, either earlier in this iterator or through another object's
            // links, are skipped, so duplicates in the input are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                // An object already in this Realm is only recorded with its row's i() value so
                // later links to it resolve; its row is not rewritten.
                cache.put(object, ((RealmObjectProxy) object).b().g().i());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            OsList osList = new OsList(table.q(rowIndex), columnInfo.devicesIndex);
            RealmList<ApiDevice> devicesList = object.realmGet$devices();
            // Same equal-length handling as in insert: positions are set in place when sizes
            // match, otherwise osList.w() runs and the items are appended.
            if (devicesList != null && devicesList.size() == osList.G()) {
                int objectCount = devicesList.size();
                for (int i = 0; i < objectCount; i++) {
                    ApiDevice devicesItem = devicesList.get(i);
                    Long cacheItemIndexdevices = cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = ApiDeviceProxy.insert(realm, devicesItem, cache);
                    }
                    osList.E(i, cacheItemIndexdevices);
                }
            } else {
                osList.w();
                if (devicesList != null) {
                    for (ApiDevice devicesItem : devicesList) {
                        Long cacheItemIndexdevices = cache.get(devicesItem);
                        if (cacheItemIndexdevices == null) {
                            cacheItemIndexdevices = ApiDeviceProxy.insert(realm, devicesItem, cache);
                        }
                        osList.h(cacheItemIndexdevices);
                    }
                }
            }
        }
    }

    /**
     * Fills the shared context with the row and this table's column info, constructs the proxy,
     * then clears the context; unlike copyOrUpdate it has no finally, so a throwing constructor
     * leaves the context filled.
     */
    private static ApiSceneRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiScene.class), false, Collections.<String> emptyList());
        ApiSceneRealmProxy obj = new ApiSceneRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites every column of the existing row with the values of newObject and returns the
     * same managed realmObject it was given.
     */
    static ApiScene update(Realm realm, ApiSceneColumnInfo columnInfo, ApiScene realmObject, ApiScene newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(ApiScene.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.nameIndex, newObject.realmGet$name());
        // The id is written again along with the other fields; it is the value the row was found
        // by, so it does not change.
        builder.V(columnInfo.idIndex, newObject.realmGet$id());

        // Add all "object reference" fields
        RealmList<ApiDevice> devicesList = newObject.realmGet$devices();
        if (devicesList != null) {
            // Builds a fresh list of managed devices; nested devices are always copied with update
            // true, whatever the caller asked for.
            RealmList<ApiDevice> devicesManagedCopy = new RealmList<ApiDevice>();
            for (int i = 0; i < devicesList.size(); i++) {
                ApiDevice devicesItem = devicesList.get(i);
                ApiDevice cachedapiDevice = (ApiDevice) cache.get(devicesItem);
                if (cachedapiDevice != null) {
                    devicesManagedCopy.add(cachedapiDevice);
                } else {
                    devicesManagedCopy.add(ApiDeviceProxy.copyOrUpdate(realm, (ApiDeviceProxy.ApiDeviceColumnInfo) realm.d0().b(ApiDevice.class), devicesItem, true, cache, flags));
                }
            }
            builder.h0(columnInfo.devicesIndex, devicesManagedCopy);
        } else {
            // Unlike copy, a null source list writes an empty list, so updating with null devices
            // removes all existing links.
            builder.h0(columnInfo.devicesIndex, new RealmList<ApiDevice>());
        }

        builder.l0();
        return realmObject;
    }

    /**
     * Runs once per proxy: later calls return early, so the column info and state are never
     * replaced from a newer context.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The context must hold this table's column info; the cast throws for any other type.
        columnInfo = (ApiSceneColumnInfo) objectContext.c();
        proxyState = new ProxyState<ApiScene>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison, so a plain ApiScene with the same values is never equal to a
        // proxy.
        if (ApiSceneRealmProxy.class != o.getClass()) return false;

        ApiSceneRealmProxy aApiScene = (ApiSceneRealmProxy)o;

        // Two proxies are equal only when the c0() strings of their Realms, the H().n() strings of
        // their tables and their rows' i() values all match; nulls compare equal only to nulls.
        String path = proxyState.f().c0();
        String otherPath = aApiScene.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiScene.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aApiScene.proxyState.g().i()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into 32 bits by XOR of its halves; for rowIndex 5 the high
        // half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiDevice> realmGet$devices() {
        proxyState.f().h();
    // use the cached value if available
        if (devicesList != null) {
        return devicesList;
    } else {
        OsList osList = proxyState.g().N(columnInfo.devicesIndex);
        devicesList = new RealmList<ApiDevice>(ApiDevice.class, osList, proxyState.f());
        return devicesList;
    }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.f().h();
        // The column is read as a long and narrowed to int, matching the int type of the model
        // field.
        return (int) proxyState.g().K(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$devices(RealmList<ApiDevice> value) {
        // In this branch only the early returns and the conversion of unmanaged items run before
        // the list is written below.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("devices")) {
                return;
            }
            // Unmanaged items are replaced by realm.p0 results in a new list, so the caller's list
            // is never modified; null and already managed items are kept as they are.
            if (value != null && !value.E()) {
                Realm realm = (Realm) ((ProxyState) proxyState).f();
                RealmList<ApiDevice> original = value;
                value = new RealmList<ApiDevice>();
                for (ApiDevice item: original) {
                if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                } else {
                        value.add(realm.p0(item));
                }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().N(columnInfo.devicesIndex);
        int objects = 0;
    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.G()) {
            for (objects = 0; objects < value.size(); objects++) {
                ApiDevice linkedObject = value.get(objects);
                ((ProxyState) proxyState).c(linkedObject);
                // Each element is cast to RealmObjectProxy to read its row's i() value, so every
                // element must be managed by this point.
                osList.E(objects, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            osList.w();
            // A null value leaves the list empty after osList.w() and returns.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiDevice linkedObject = value.get(i);
                ((ProxyState) proxyState).c(linkedObject);
                osList.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    @Override
    public void realmSet$id(int value) {
        // In this branch the primary key setter does nothing; in the other branch it always
        // throws, since a row's id is fixed once created.
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // A null name is written as a null cell rather than an empty string, since the name
            // column is declared optional by false flags in the schema.
            if (value == null) {
                row.H().A(columnInfo.nameIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.nameIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if(value == null) {
                proxyState.g().V(columnInfo.nameIndex);
            } else {
                proxyState.g().F(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        // Invalid objects are reported without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for name "Hall", id 4 and two devices: ApiScene =
        // proxy[{name:Hall},{id:4},{devices:RealmList<ApiDevice>[2]}]. A null name prints as the
        // text null.
        StringBuilder stringBuilder = new StringBuilder("ApiScene = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devices:");
        // Devices are shown only by count, so printing never walks into linked objects.
        stringBuilder.append("RealmList<ApiDevice>[").append(realmGet$devices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column indices of the three ApiScene properties plus the value copy and update use
     * to size OsObjectBuilder.
     */
    static final class ApiSceneColumnInfo extends ColumnInfo {
        long nameIndex;
        long idIndex;
        long devicesIndex;
        long maxColumnIndexValue;

        ApiSceneColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three indices resolved below; adding a property means changing
            // this count, the schema builder and b together.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiScene");
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.devicesIndex = this.a("devices", "devices", objectSchemaInfo);
            // Taken from the schema rather than computed from the three indices.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final ApiSceneColumnInfo src1 = (ApiSceneColumnInfo) src;
            final ApiSceneColumnInfo dst1 = (ApiSceneColumnInfo) dst;
            dst1.nameIndex = src1.nameIndex;
            dst1.idIndex = src1.idIndex;
            dst1.devicesIndex = src1.devicesIndex;
            dst1.maxColumnIndexValue = src1.maxColumnIndexValue;
        }
    }
}
