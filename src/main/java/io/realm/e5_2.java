/*
 * Backs a managed NewApiDevice with a Realm table of nine persisted properties: four string
 * columns, with id as the primary key, and five single-object links to ApiDeviceInfo,
 * ApiDeviceMultilevel, ApiDeviceThermostat, ApiDeviceSocket and ApiDeviceInfoSensors. Column
 * positions are resolved by name in the nested a_2 class and bound to an instance in a(). After
 * that, every realmGet$/realmSet$ override reads or writes the bound row instead of the inherited
 * fields. The static copyOrUpdate, copy and update routines turn an object graph into managed
 * rows, insertOrUpdate and insertOrUpdateList write rows through native Table calls, and
 * createDetachedCopy builds unmanaged copies up to a depth limit. All of them recurse into the
 * linked types' routines and share the caller's cache map, so an object reached again is normally
 * taken from the cache, which also ends cycles.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;
import com.selranex.walia.data.network.vellania.NewApiDevice;

import io.realm.exceptions.RealmException;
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

public class e5_2 extends NewApiDevice implements RealmObjectProxy {

    /**
     * Column lookup for the NewApiDevice table: holds the position of each of the nine columns,
     * found by property name in the given OsSchemaInfo, so accessors never rely on a fixed column
     * order.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Filled by addColumnDetails in the constructor and copied as one set by copy; every
         * accessor and static routine in the outer class indexes rows with these values.
         */
        long idIndex;
        long nameIndex;
        long iconIndex;
        long roomIdIndex;
        long deviceInfoIndex;
        long multilevelIndex;
        long thermostatIndex;
        long socketIndex;
        long infoSensorsIndex;
        /**
         * Taken from objectSchemaInfo.c() and passed as the second argument to each
         * OsObjectBuilder created in copy and update.
         */
        long maxColumnIndexValue;

        /**
         * super(9) matches the nine addColumnDetails calls below; each call passes the same string
         * as both the Java field name and the column name.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(9);
            // This class name must equal the one given to the Builder in
            // createExpectedObjectSchemaInfo, since both describe the same table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NewApiDevice");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.iconIndex = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.deviceInfoIndex = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.multilevelIndex = addColumnDetails("multilevel", "multilevel", objectSchemaInfo);
            this.thermostatIndex = addColumnDetails("thermostat", "thermostat", objectSchemaInfo);
            this.socketIndex = addColumnDetails("socket", "socket", objectSchemaInfo);
            this.infoSensorsIndex = addColumnDetails("infoSensors", "infoSensors", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies every column position and maxColumnIndexValue from src to dst; both arguments are
         * cast to a_2, so column info of any other type fails with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.iconIndex = srcInfo.iconIndex;
            dstInfo.roomIdIndex = srcInfo.roomIdIndex;
            dstInfo.deviceInfoIndex = srcInfo.deviceInfoIndex;
            dstInfo.multilevelIndex = srcInfo.multilevelIndex;
            dstInfo.thermostatIndex = srcInfo.thermostatIndex;
            dstInfo.socketIndex = srcInfo.socketIndex;
            dstInfo.infoSensorsIndex = srcInfo.infoSensorsIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class initialisation and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set in a() from the object context; every accessor indexes the row through it, so calling an
     * accessor before a() fails with NullPointerException.
     */
    private a_2 columnInfo;
    /**
     * Holds the realm, row and construction flags for this instance; it is created in a(),
     * returned by b(), and is null until a() runs.
     */
    private ProxyState<NewApiDevice> proxyState;

    e5_2() {
        proxyState.p();
    }

    /**
     * Stores nothing. When proxyState.i() is true the call returns with no effect; otherwise it
     * calls proxyState.f().h() and throws RealmException. In this file the id column is written
     * only by the builders in copy and update and by createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(String value) {
        // the primary key may only be written while the object is under construction
        if (!proxyState.i()) {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the id string at idIndex after proxyState.f().h(); a null result is possible because
     * the schema marks id as not required.
     */
    @Override
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.idIndex);
    }

    /**
     * Takes one of two paths chosen by proxyState.i(). When it is true, the value is written
     * through the row's table with row.i() as the row argument, or dropped when proxyState.d() is
     * false. When it is false, proxyState.f().h() runs first and the bound row is changed
     * directly.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            // under construction: write through the table only when default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            // Null goes to setNull and anything else to setString; the schema marks name as not
            // required, so null is a valid column value.
            if (value == null) {
                row.H().setNull(columnInfo.nameIndex, row.i(), true);
            } else {
                row.H().setString(columnInfo.nameIndex, row.i(), value, true);
            }
            return;
        }

        // Here null is passed to V on the bound row, and any other value to setString.
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.nameIndex);
        } else {
            proxyState.g().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.nameIndex);
    }

    /**
     * Same two paths as realmSet$name, applied to iconIndex.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.i()) {
            // under construction: write through the table only when default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.H().setNull(columnInfo.iconIndex, row.i(), true);
            } else {
                row.H().setString(columnInfo.iconIndex, row.i(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.iconIndex);
        } else {
            proxyState.g().setString(columnInfo.iconIndex, value);
        }
    }

    @Override
    public String realmGet$icon() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.iconIndex);
    }

    /**
     * Same two paths as realmSet$name, applied to roomIdIndex; roomId is a plain string column in
     * the schema, not a link to another object.
     */
    @Override
    public void realmSet$roomId(String value) {
        if (proxyState.i()) {
            // under construction: write through the table only when default values are accepted
            if (!proxyState.d()) {
                return;
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.H().setNull(columnInfo.roomIdIndex, row.i(), true);
            } else {
                row.H().setString(columnInfo.roomIdIndex, row.i(), value, true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.roomIdIndex);
        } else {
            proxyState.g().setString(columnInfo.roomIdIndex, value);
        }
    }

    @Override
    public String realmGet$roomId() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.roomIdIndex);
    }

    /**
     * Link setter with the same i()/h() split as the string setters, plus two extra steps on the
     * i() path. The call returns when the collection from proxyState.e() contains "deviceInfo". An
     * unmanaged value is first passed through ((Realm) proxyState.f()).p0, and the result is
     * linked instead.
     */
    @Override
    public void realmSet$deviceInfo(ApiDeviceInfo value) {
        if (proxyState.i()) {
            // under construction: skip when default values are rejected or the field is excluded
            if (!proxyState.d()) {
                return;
            }
            // The literal must match the property name registered in
            // createExpectedObjectSchemaInfo for this check to have any effect.
            if (proxyState.e().contains("deviceInfo")) {
                return;
            }
            // RealmObject.isManaged decides whether p0 runs; the cast to Realm throws
            // ClassCastException if proxyState.f() is a BaseRealm of another kind.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            final Row row = proxyState.g();
            // A null value goes to the row's S for this column, and y is not called.
            if (value == null) {
                row.S(columnInfo.deviceInfoIndex);
            } else  {
                // checkValidObject runs before the cast to RealmObjectProxy; the linked value's
                // own proxy state, reached through its b(), supplies the row argument passed to y.
                proxyState.checkValidObject(value);
                row.H().y(columnInfo.deviceInfoIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
            return;
        }

        // Same null and checkValidObject handling as above, with L writing the link on the bound
        // row.
        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.deviceInfoIndex);
        } else  {
            proxyState.checkValidObject(value);
            proxyState.g().L(columnInfo.deviceInfoIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Returns null when proxyState.g().U(deviceInfoIndex) is true; otherwise it builds an
     * ApiDeviceInfo through proxyState.f().get.
     */
    @Override
    public ApiDeviceInfo realmGet$deviceInfo() {
        proxyState.f().h();
        // The U check comes before Y is read, so Y is only consulted for this column when U is
        // false.
        if (proxyState.g().U(columnInfo.deviceInfoIndex)) {
            return null;
        }
        // Nothing is stored on this proxy, so each call performs the lookup again and may return a
        // new instance.
        return proxyState.f().get(ApiDeviceInfo.class, proxyState.g().Y(columnInfo.deviceInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$deviceInfo, applied to multilevelIndex; the exclusion check uses the
     * literal "multilevel".
     */
    @Override
    public void realmSet$multilevel(ApiDeviceMultilevel value) {
        if (proxyState.i()) {
            // under construction: skip when default values are rejected or the field is excluded
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("multilevel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.multilevelIndex);
            } else  {
                proxyState.checkValidObject(value);
                row.H().y(columnInfo.multilevelIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.multilevelIndex);
        } else  {
            proxyState.checkValidObject(value);
            proxyState.g().L(columnInfo.multilevelIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same lookup as realmGet$deviceInfo, applied to multilevelIndex; it returns an
     * ApiDeviceMultilevel or null.
     */
    @Override
    public ApiDeviceMultilevel realmGet$multilevel() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.multilevelIndex)) {
            return null;
        }
        return proxyState.f().get(ApiDeviceMultilevel.class, proxyState.g().Y(columnInfo.multilevelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$deviceInfo, applied to thermostatIndex; the exclusion check uses the
     * literal "thermostat".
     */
    @Override
    public void realmSet$thermostat(ApiDeviceThermostat value) {
        if (proxyState.i()) {
            // under construction: skip when default values are rejected or the field is excluded
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("thermostat")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.thermostatIndex);
            } else  {
                proxyState.checkValidObject(value);
                row.H().y(columnInfo.thermostatIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.thermostatIndex);
        } else  {
            proxyState.checkValidObject(value);
            proxyState.g().L(columnInfo.thermostatIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same lookup as realmGet$deviceInfo, applied to thermostatIndex; it returns an
     * ApiDeviceThermostat or null.
     */
    @Override
    public ApiDeviceThermostat realmGet$thermostat() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.thermostatIndex)) {
            return null;
        }
        return proxyState.f().get(ApiDeviceThermostat.class, proxyState.g().Y(columnInfo.thermostatIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$deviceInfo, applied to socketIndex; the exclusion check uses the
     * literal "socket".
     */
    @Override
    public void realmSet$socket(ApiDeviceSocket value) {
        if (proxyState.i()) {
            // under construction: skip when default values are rejected or the field is excluded
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("socket")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.socketIndex);
            } else  {
                proxyState.checkValidObject(value);
                row.H().y(columnInfo.socketIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.socketIndex);
        } else  {
            proxyState.checkValidObject(value);
            proxyState.g().L(columnInfo.socketIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same lookup as realmGet$deviceInfo, applied to socketIndex; it returns an ApiDeviceSocket or
     * null.
     */
    @Override
    public ApiDeviceSocket realmGet$socket() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.socketIndex)) {
            return null;
        }
        return proxyState.f().get(ApiDeviceSocket.class, proxyState.g().Y(columnInfo.socketIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as realmSet$deviceInfo, applied to infoSensorsIndex; the exclusion check uses the
     * literal "infoSensors".
     */
    @Override
    public void realmSet$infoSensors(ApiDeviceInfoSensors value) {
        if (proxyState.i()) {
            // under construction: skip when default values are rejected or the field is excluded
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("infoSensors")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).p0(value);
            }

            final Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.infoSensorsIndex);
            } else  {
                proxyState.checkValidObject(value);
                row.H().y(columnInfo.infoSensorsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().S(columnInfo.infoSensorsIndex);
        } else  {
            proxyState.checkValidObject(value);
            proxyState.g().L(columnInfo.infoSensorsIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same lookup as realmGet$deviceInfo, applied to infoSensorsIndex; it returns an
     * ApiDeviceInfoSensors or null.
     */
    @Override
    public ApiDeviceInfoSensors realmGet$infoSensors() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.infoSensorsIndex)) {
            return null;
        }
        return proxyState.f().get(ApiDeviceInfoSensors.class, proxyState.g().Y(columnInfo.infoSensorsIndex), false, Collections.<String>emptyList());
    }


    /**
     * Exposes this instance's ProxyState. copyOrUpdate, insertOrUpdate and the link setters call
     * b() on other objects to reach their realm and row. It returns null before a() has run.
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    @SuppressWarnings("cast")
    public void a() {
        // Runs at most once per instance: a second call keeps the first binding because proxyState
        // is already set.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The context must carry an a_2 instance, or this cast fails. The realm, row,
        // default-value flag and exclude fields are then all taken from that same context.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<NewApiDevice>(this);
        proxyState.setRealm(context.e());
        proxyState.setRow(context.f());
        proxyState.setAcceptDefaultValue(context.b());
        proxyState.setExcludeFields(context.d());
    }

    /**
     * Declares the schema this class expects. The Builder is given room for 9 persisted and 0
     * computed properties, matching the nine add calls below.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name given here must equal the one a_2 looks up in its constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewApiDevice", 9, 0);
        // The three flags of addPersistedProperty are primary key, indexed and required, so id is
        // an indexed primary key that still allows null. This is why copyOrUpdate and
        // insertOrUpdate have a separate null lookup branch.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        // name, icon and roomId have none of the three flags set, so they are plain optional
        // strings.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, false, false);
        // Each link names its target class; these names must match the schema names of the linked
        // types for the links to resolve.
        builder.addPersistedLinkProperty("deviceInfo", RealmFieldType.OBJECT, "ApiDeviceInfo");
        builder.addPersistedLinkProperty("multilevel", RealmFieldType.OBJECT, "ApiDeviceMultilevel");
        builder.addPersistedLinkProperty("thermostat", RealmFieldType.OBJECT, "ApiDeviceThermostat");
        builder.addPersistedLinkProperty("socket", RealmFieldType.OBJECT, "ApiDeviceSocket");
        builder.addPersistedLinkProperty("infoSensors", RealmFieldType.OBJECT, "ApiDeviceInfoSensors");
        // The finished schema from d() is what the static field at the top of the class holds.
        return builder.d();
    }

    /**
     * Returns the single instance built at class initialisation, so every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column info on each call by resolving column positions in schemaInfo.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a proxy for an existing row. The object context is filled with the realm, the row
     * and this type's column info from realm.d0().b(...), the proxy is constructed, and
     * objectContext.a() runs afterwards.
     */
    @SuppressWarnings("cast")
    private static e5_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // This must happen before new e5_2(), because a() takes its realm, row and column info
        // from this same context.
        objectContext.set(realm, row, realm.d0().b(NewApiDevice.class), false, Collections.<String> emptyList());
        e5_2 obj = new e5_2();
        // In copyOrUpdate the matching call sits in a finally block; here it runs only if
        // construction succeeds.
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed NewApiDevice for object. If object already belongs to this realm, it is
     * returned itself. If the cache has a result, that is returned. If update is true and a row
     * with the same id exists, that row is updated from object; otherwise copy creates a new row.
     */
    public static NewApiDevice copyOrUpdate(Realm realm, a_2 columnInfo, NewApiDevice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.b().f() != null) {
                BaseRealm otherRealm = cachedRealmObject.b().f();
                // Realms whose f fields differ by reference are rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When c0() of both realms is equal, no copy is made: the same instance is
                // returned and the cache is not touched.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The cache maps input objects to their managed results, so an object linked from several
        // places maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewApiDevice) cachedRealmObject;
        }

        NewApiDevice realmObject = null;
        boolean canUpdate = update;
        // Example: update is true and object.realmGet$id() is "x". table.e either finds the row
        // for "x" or gives -1. With -1, canUpdate becomes false and copy is called, still
        // receiving update as true, so linked objects are matched by id as well.
        if (canUpdate) {
            Table table = realm.B0(NewApiDevice.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with table.d, since id is an optional primary key.
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is set only to construct the proxy over table.q(rowIndex); the
                // finally block runs objectContext.a() even when construction throws.
                try {
                    objectContext.set(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new e5_2();
                    // Caching before update lets a link cycle leading back to this object resolve
                    // to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update receives the proxy bound to the found row; copy receives the caller's update flag
        // unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject in two phases. The string fields go into an OsObjectBuilder
     * and k0() produces the row; then each link is set on the new proxy. If newObject was already
     * handled, the cached result is returned instead.
     */
    public static NewApiDevice copy(Realm realm, a_2 columnInfo, NewApiDevice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewApiDevice) cachedRealmObject;
        }

        Table table = realm.B0(NewApiDevice.class);
        // The builder gets the table, the column capacity from maxColumnIndexValue and the
        // caller's flags; the same flags are passed to every nested copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.iconIndex, newObject.realmGet$icon());
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());

        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.k0();
        // newProxyInstance binds a proxy to the new row. The links below are written through its
        // realmSet$ methods, which run the link steps shown in the setters.
        e5_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        ApiDeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        // A null link is written explicitly, so the new row holds null in that column.
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A linked object already in the cache is reused, which keeps shared and cyclic links
            // pointing at one row.
            ApiDeviceInfo cachedintent = (ApiDeviceInfo) cache.get(deviceInfoObj);
            if (cachedintent != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedintent);
            } else {
                // Otherwise the linked ApiDeviceInfo is made managed through o2_2.copyOrUpdate,
                // with column info from realm.d0().b(ApiDeviceInfo.class) and the same update
                // flag, cache and flags.
                realmObjectCopy.realmSet$deviceInfo(o2_2.copyOrUpdate(realm, (o2_2.a_2) realm.d0().b(ApiDeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        // Same three cases for multilevel: null, cached, or i3_2.copyOrUpdate.
        ApiDeviceMultilevel multilevelObj = newObject.realmGet$multilevel();
        if (multilevelObj == null) {
            realmObjectCopy.realmSet$multilevel(null);
        } else {
            ApiDeviceMultilevel cachedintent = (ApiDeviceMultilevel) cache.get(multilevelObj);
            if (cachedintent != null) {
                realmObjectCopy.realmSet$multilevel(cachedintent);
            } else {
                realmObjectCopy.realmSet$multilevel(i3_2.copyOrUpdate(realm, (i3_2.a_2) realm.d0().b(ApiDeviceMultilevel.class), multilevelObj, update, cache, flags));
            }
        }

        // Same three cases for thermostat, with o4_2.copyOrUpdate for objects not yet cached.
        ApiDeviceThermostat thermostatObj = newObject.realmGet$thermostat();
        if (thermostatObj == null) {
            realmObjectCopy.realmSet$thermostat(null);
        } else {
            ApiDeviceThermostat cachedintent = (ApiDeviceThermostat) cache.get(thermostatObj);
            if (cachedintent != null) {
                realmObjectCopy.realmSet$thermostat(cachedintent);
            } else {
                realmObjectCopy.realmSet$thermostat(o4_2.copyOrUpdate(realm, (o4_2.a_2) realm.d0().b(ApiDeviceThermostat.class), thermostatObj, update, cache, flags));
            }
        }

        // Same three cases for socket, with u3_2.copyOrUpdate for objects not yet cached.
        ApiDeviceSocket socketObj = newObject.realmGet$socket();
        if (socketObj == null) {
            realmObjectCopy.realmSet$socket(null);
        } else {
            ApiDeviceSocket cachedintent = (ApiDeviceSocket) cache.get(socketObj);
            if (cachedintent != null) {
                realmObjectCopy.realmSet$socket(cachedintent);
            } else {
                realmObjectCopy.realmSet$socket(u3_2.copyOrUpdate(realm, (u3_2.a_2) realm.d0().b(ApiDeviceSocket.class), socketObj, update, cache, flags));
            }
        }

        // Same three cases for infoSensors, with y2_2.copyOrUpdate for objects not yet cached.
        ApiDeviceInfoSensors infoSensorsObj = newObject.realmGet$infoSensors();
        if (infoSensorsObj == null) {
            realmObjectCopy.realmSet$infoSensors(null);
        } else {
            ApiDeviceInfoSensors cachedintent = (ApiDeviceInfoSensors) cache.get(infoSensorsObj);
            if (cachedintent != null) {
                realmObjectCopy.realmSet$infoSensors(cachedintent);
            } else {
                realmObjectCopy.realmSet$infoSensors(y2_2.copyOrUpdate(realm, (y2_2.a_2) realm.d0().b(ApiDeviceInfoSensors.class), infoSensorsObj, update, cache, flags));
            }
        }

        // The returned instance is the one put in the cache, so later lookups of newObject yield
        // this same proxy.
        return realmObjectCopy;
    }

    /**
     * Writes object into the NewApiDevice table without creating proxies and returns the row index
     * used. The row is found by id or created with that id, then every other column is
     * overwritten. The cache maps each written object to its row index so that links can be
     * resolved.
     */
    public static long insertOrUpdate(Realm realm, NewApiDevice object, Map<RealmModel,Long> cache) {
        // An object whose realm has the same c0() as this realm is not written; the value of its
        // row's i() is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(NewApiDevice.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(NewApiDevice.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        // A null id is searched with nativeFindFirstNull and any other id with
        // nativeFindFirstString; -1 means no row matched.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // createRowWithPrimaryKey makes the row with the id already in place, so the id column
            // is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Caching before the links means that if a linked object leads back here, the nested call
        // finds this row index instead of inserting again.
        cache.put(object, rowIndex);
        // Every string column is written, including nulls, so a field that is null on the object
        // replaces the row's earlier value. For example, a row with name "Lamp" and an object
        // whose name is null ends with a null name.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = object.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$roomId = object.realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
        }

        // A linked object uses its cached row index if present. Otherwise o2_2.insertOrUpdate
        // writes it first and returns its index, and nativeSetLink points this row's column at
        // that index.
        ApiDeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheiDeviceInfo = cache.get(deviceInfoObj);
            if (cacheiDeviceInfo == null) {
                cacheiDeviceInfo = o2_2.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheiDeviceInfo, false);
        } else {
            // With no linked object, nativeNullifyLink is called, so an earlier link in this
            // column does not survive the update.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
        }
        // The remaining four links follow the same pattern, each recursing into its own type's
        // insertOrUpdate.
        ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
        if (multilevelObj != null) {
            Long cacheimultilevel = cache.get(multilevelObj);
            if (cacheimultilevel == null) {
                cacheimultilevel = i3_2.insertOrUpdate(realm, multilevelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.multilevelIndex, rowIndex, cacheimultilevel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.multilevelIndex, rowIndex);
        }
        ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
        if (thermostatObj != null) {
            Long cacheithermostat = cache.get(thermostatObj);
            if (cacheithermostat == null) {
                cacheithermostat = o4_2.insertOrUpdate(realm, thermostatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.thermostatIndex, rowIndex, cacheithermostat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.thermostatIndex, rowIndex);
        }
        ApiDeviceSocket socketObj = object.realmGet$socket();
        if (socketObj != null) {
            Long cacheisocket = cache.get(socketObj);
            if (cacheisocket == null) {
                cacheisocket = u3_2.insertOrUpdate(realm, socketObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.socketIndex, rowIndex, cacheisocket, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.socketIndex, rowIndex);
        }
        ApiDeviceInfoSensors infoSensorsObj = object.realmGet$infoSensors();
        if (infoSensorsObj != null) {
            Long cacheinfoSensors = cache.get(infoSensorsObj);
            if (cacheinfoSensors == null) {
                cacheinfoSensors = y2_2.insertOrUpdate(realm, infoSensorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.infoSensorsIndex, rowIndex, cacheinfoSensors, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.infoSensorsIndex, rowIndex);
        }
        // The returned index is what callers, including other types' insertOrUpdate, store in the
        // shared cache.
        return rowIndex;
    }

    /**
     * Applies the per-object steps of insertOrUpdate to each element. The table, native pointer
     * and column info are looked up once before the loop. Nothing is returned; the row indices end
     * up only in cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(NewApiDevice.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(NewApiDevice.class);
        long pkColumnIndex = columnInfo.idIndex;
        NewApiDevice object = null;
        // Each element is cast to NewApiDevice, so any other model type in the iterator throws
        // ClassCastException.
        while (objects.hasNext()) {
            object = (NewApiDevice) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object written earlier through a link, is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object of this realm is recorded with its row's i() and not written.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                cache.put(object, ((RealmObjectProxy)object).b().g().i());
                continue;
            }
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            // Cached before the links for the same cycle reason as in insertOrUpdate.
            cache.put(object, rowIndex);
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$icon = object.realmGet$icon();
            if (realmGet$icon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
            }
            String realmGet$roomId = object.realmGet$roomId();
            if (realmGet$roomId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex, false);
            }

            // The link handling matches insertOrUpdate: a cached index or a recursive insert, then
            // nativeSetLink, or nativeNullifyLink when the link is null.
            ApiDeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheiDeviceInfo = cache.get(deviceInfoObj);
                if (cacheiDeviceInfo == null) {
                    cacheiDeviceInfo = o2_2.insertOrUpdate(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex, cacheiDeviceInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoIndex, rowIndex);
            }
            ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
            if (multilevelObj != null) {
                Long cacheimultilevel = cache.get(multilevelObj);
                if (cacheimultilevel == null) {
                    cacheimultilevel = i3_2.insertOrUpdate(realm, multilevelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.multilevelIndex, rowIndex, cacheimultilevel, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.multilevelIndex, rowIndex);
            }
            ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
            if (thermostatObj != null) {
                Long cacheithermostat = cache.get(thermostatObj);
                if (cacheithermostat == null) {
                    cacheithermostat = o4_2.insertOrUpdate(realm, thermostatObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.thermostatIndex, rowIndex, cacheithermostat, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.thermostatIndex, rowIndex);
            }
            ApiDeviceSocket socketObj = object.realmGet$socket();
            if (socketObj != null) {
                Long cacheisocket = cache.get(socketObj);
                if (cacheisocket == null) {
                    cacheisocket = u3_2.insertOrUpdate(realm, socketObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.socketIndex, rowIndex, cacheisocket, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.socketIndex, rowIndex);
            }
            ApiDeviceInfoSensors infoSensorsObj = object.realmGet$infoSensors();
            if (infoSensorsObj != null) {
                Long cacheinfoSensors = cache.get(infoSensorsObj);
                if (cacheinfoSensors == null) {
                    cacheinfoSensors = y2_2.insertOrUpdate(realm, infoSensorsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.infoSensorsIndex, rowIndex, cacheinfoSensors, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.infoSensorsIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged NewApiDevice from a managed one, copying all fields and following links
     * one level deeper per step. It returns null for null input or when currentDepth exceeds
     * maxDepth. Example: with maxDepth 0, the root at depth 0 gets its strings, but every linked
     * child is requested at depth 1 and comes back null, so all five links are null.
     */
    public static NewApiDevice createDetachedCopy(NewApiDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NewApiDevice unmanagedObject;
        // On a first visit, the new copy is cached with its depth before the fields are filled, so
        // a cycle back to this object returns the partly filled copy.
        if (cachedObject == null) {
            unmanagedObject = new NewApiDevice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // field a holds the depth at which the cached copy was made, b the copy itself
            if (currentDepth >= cachedObject.a) {
                return (NewApiDevice) cachedObject.b;
            }
            unmanagedObject = (NewApiDevice) cachedObject.b;
            // Lowering the stored depth makes later visits at this depth or deeper reuse the copy
            // without refilling it.
            cachedObject.a = currentDepth;
        }

        // Fields are set through the plain NewApiDevice setters. Each link is copied by its type's
        // createDetachedCopy at currentDepth + 1, with the same cache and maxDepth.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$icon(realmObject.realmGet$icon());
        unmanagedObject.realmSet$roomId(realmObject.realmGet$roomId());

        // Deep copy of deviceInfo
        unmanagedObject.realmSet$deviceInfo(o2_2.createDetachedCopy(realmObject.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of multilevel
        unmanagedObject.realmSet$multilevel(i3_2.createDetachedCopy(realmObject.realmGet$multilevel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of thermostat
        unmanagedObject.realmSet$thermostat(o4_2.createDetachedCopy(realmObject.realmGet$thermostat(), currentDepth + 1, maxDepth, cache));

        // Deep copy of socket
        unmanagedObject.realmSet$socket(u3_2.createDetachedCopy(realmObject.realmGet$socket(), currentDepth + 1, maxDepth, cache));

        // Deep copy of infoSensors
        unmanagedObject.realmSet$infoSensors(y2_2.createDetachedCopy(realmObject.realmGet$infoSensors(), currentDepth + 1, maxDepth, cache));

        // For a refilled cached copy, this is the same instance that earlier callers already
        // received.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, nulls included, and
     * returns realmObject itself. Nested links go through copyOrUpdate with update fixed to true;
     * this agrees with the call in copyOrUpdate, which reaches update only when update was true.
     */
    static NewApiDevice update(Realm realm, a_2 columnInfo, NewApiDevice realmObject, NewApiDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(NewApiDevice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is added as well; it holds the same value that copyOrUpdate used to find this row.
        builder.addString(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.iconIndex, newObject.realmGet$icon());
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());

        ApiDeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link on newObject is passed as addNull, so the row's earlier link for that
            // column does not remain.
            builder.addNull(columnInfo.deviceInfoIndex);
        } else {
            ApiDeviceInfo cachedintent = (ApiDeviceInfo) cache.get(deviceInfoObj);
            if (cachedintent != null) {
                // A cached linked object is added directly; otherwise copyOrUpdate with true makes
                // it managed, updating an existing row with the same id.
                builder.addObject(columnInfo.deviceInfoIndex, cachedintent);
            } else {
                builder.addObject(columnInfo.deviceInfoIndex, o2_2.copyOrUpdate(realm, (o2_2.a_2) realm.d0().b(ApiDeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        ApiDeviceMultilevel multilevelObj = newObject.realmGet$multilevel();
        if (multilevelObj == null) {
            builder.addNull(columnInfo.multilevelIndex);
        } else {
            ApiDeviceMultilevel cachedintent = (ApiDeviceMultilevel) cache.get(multilevelObj);
            if (cachedintent != null) {
                builder.addObject(columnInfo.multilevelIndex, cachedintent);
            } else {
                builder.addObject(columnInfo.multilevelIndex, i3_2.copyOrUpdate(realm, (i3_2.a_2) realm.d0().b(ApiDeviceMultilevel.class), multilevelObj, true, cache, flags));
            }
        }

        ApiDeviceThermostat thermostatObj = newObject.realmGet$thermostat();
        if (thermostatObj == null) {
            builder.addNull(columnInfo.thermostatIndex);
        } else {
            ApiDeviceThermostat cachedintent = (ApiDeviceThermostat) cache.get(thermostatObj);
            if (cachedintent != null) {
                builder.addObject(columnInfo.thermostatIndex, cachedintent);
            } else {
                builder.addObject(columnInfo.thermostatIndex, o4_2.copyOrUpdate(realm, (o4_2.a_2) realm.d0().b(ApiDeviceThermostat.class), thermostatObj, true, cache, flags));
            }
        }

        ApiDeviceSocket socketObj = newObject.realmGet$socket();
        if (socketObj == null) {
            builder.addNull(columnInfo.socketIndex);
        } else {
            ApiDeviceSocket cachedintent = (ApiDeviceSocket) cache.get(socketObj);
            if (cachedintent != null) {
                builder.addObject(columnInfo.socketIndex, cachedintent);
            } else {
                builder.addObject(columnInfo.socketIndex, u3_2.copyOrUpdate(realm, (u3_2.a_2) realm.d0().b(ApiDeviceSocket.class), socketObj, true, cache, flags));
            }
        }

        ApiDeviceInfoSensors infoSensorsObj = newObject.realmGet$infoSensors();
        if (infoSensorsObj == null) {
            builder.addNull(columnInfo.infoSensorsIndex);
        } else {
            ApiDeviceInfoSensors cachedintent = (ApiDeviceInfoSensors) cache.get(infoSensorsObj);
            if (cachedintent != null) {
                builder.addObject(columnInfo.infoSensorsIndex, cachedintent);
            } else {
                builder.addObject(columnInfo.infoSensorsIndex, y2_2.copyOrUpdate(realm, (y2_2.a_2) realm.d0().b(ApiDeviceInfoSensors.class), infoSensorsObj, true, cache, flags));
            }
        }

        // l0() is called only after every value has been added, and the proxy cached in
        // copyOrUpdate is what the caller gets back.
        builder.l0();
        return realmObject;
    }

    /**
     * Two proxies are equal when they are the same class and their realms' c0(), their tables' n()
     * and their rows' i() all match, using null-safe string comparison. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        e5_2 aNewApiDevice = (e5_2)o;

        String path = proxyState.f().c0();
        String otherPath = aNewApiDevice.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aNewApiDevice.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table but a different row value means a different object, even if every
        // field holds the same data.
        if (proxyState.g().i() != aNewApiDevice.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Combines the same three values as equals, starting at 17 and multiplying by 31 at each step,
     * so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded as in Long.hashCode. rowIndex 5 gives 5 ^ 0 = 5, while 2^32 + 5 gives
        // (2^32 + 5) ^ 1 = 2^32 + 4, which the int cast turns into 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Formats the row's current values, or a fixed text for an invalid object.
     */
    @Override
    public String toString() {
        // Checked first because every getter below reads the bound row; an invalid object prints
        // only "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Strings are printed with "null" for null, and links only by their class name, so the
        // output never descends into linked objects. Each getter is called twice, once for the
        // test and once for the value.
        return "NewApiDevice = proxy[" +
                "{id:" + (realmGet$id() != null ? realmGet$id() : "null") +
                "}" +
                ",{name:" + (realmGet$name() != null ? realmGet$name() : "null") +
                "}" +
                ",{icon:" + (realmGet$icon() != null ? realmGet$icon() : "null") +
                "}" +
                ",{roomId:" + (realmGet$roomId() != null ? realmGet$roomId() : "null") +
                "}" +
                ",{deviceInfo:" + (realmGet$deviceInfo() != null ? "ApiDeviceInfo" : "null") +
                "}" +
                ",{multilevel:" + (realmGet$multilevel() != null ? "ApiDeviceMultilevel" : "null") +
                "}" +
                ",{thermostat:" + (realmGet$thermostat() != null ? "ApiDeviceThermostat" : "null") +
                "}" +
                ",{socket:" + (realmGet$socket() != null ? "ApiDeviceSocket" : "null") +
                "}" +
                ",{infoSensors:" + (realmGet$infoSensors() != null ? "ApiDeviceInfoSensors" : "null") +
                "}" +
                "]";
    }
}
