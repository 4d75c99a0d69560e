/*
 * Binds the Installation model to one Realm table row: the realmGet$ and realmSet$ overrides read
 * and write single columns of the row held in proxyState, using column keys that
 * InstallationColumnInfo looks up by field name. Static helpers move plain Installation objects
 * into the table: copyOrUpdate picks between updateFromBuilder (an existing row matched on id) and
 * insertWithBuilder (a new row), while insertOrUpdate and insertOrUpdateAll write columns straight
 * through Table's native setters and record row keys. Linked location, aps and
 * notificationSettings objects and the backups list are handed to the w0_2, m0_2, q5_2 and m5_2
 * helpers with one shared identity map, so a linked object already in that map is reused rather
 * than copied again. createDetachedCopy goes the other way and builds plain Installation objects
 * up to a depth limit. columnInfo and proxyState are both set by a() and are read by every
 * accessor, so a() has to run before any getter or setter.
 */
package io.realm;

import com.selranex.walia.data.model.APS;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationLocation;
import com.selranex.walia.data.network.installation.ApiInstallationBackUp;
import com.selranex.walia.data.network.installation.ApiNotificationSettings;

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

/**
 * Extends Installation so code typed against the model gets this proxy. The three instance fields
 * below hold per-object state, while the expected schema info is a single static value shared by
 * all instances.
 */
public class y0_2 extends Installation implements RealmObjectProxy {

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext held in BaseRealm.m. The early
     * return makes repeat calls do nothing, so the values from the first context seen are kept for
     * the life of the object.
     */
    @Override
    public void a() {
        if (proxyState != null)
            return;
        // This is the same context object that newProxyFromRow and copyOrUpdate fill through
        // g(...) right before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The context's c() result is cast to this file's column info type, so the context must
        // have been filled with an InstallationColumnInfo.
        columnInfo = (InstallationColumnInfo) context.c();
        // The state is created before the four calls below, because all of them write into it the
        // context's e(), f(), b() and d() values.
        proxyState = new ProxyState<Installation>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Returns the state filled by a(). The static helpers reach another managed object's realm and
     * row through this, as in proxy.b().f() and b().g().i().
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Holds one long column key per persisted field, plus maxColumnIndexValue, which is passed to
     * each OsObjectBuilder. Every accessor and helper in this file indexes the row through these
     * fields, never by name.
     */
    static final class InstallationColumnInfo extends ColumnInfo {
        /**
         * Read from the schema after all the lookups and copied along with the keys.
         */
        long maxColumnIndexValue;
        /**
         * Primary-key column. copyOrUpdate, insertOrUpdate and insertOrUpdateAll search it to find
         * an existing row.
         */
        long idIndex;
        long clientIdIndex;
        long nameIndex;
        long iconIndex;
        /**
         * Key of a link column; it is read with U and Y and written with S, L or y, never with the
         * string calls.
         */
        long locationIndex;
        long usernameIndex;
        long passwordIndex;
        long hardwareTokenIndex;
        long hardwareVersionIndex;
        long hardwareTypeIndex;
        long hardwareSubTypeIndex;
        long roleIndex;
        long cleanMacIndex;
        long macIndex;
        long apiVersionIndex;
        long softwareVersionIndex;
        long lanIpIndex;
        long wifiIpIndex;
        long ethIpIndex;
        /**
         * The one integer column read into a primitive int.
         */
        long portIndex;
        long currentNetworkIndex;
        long modeIndex;
        long statusIndex;
        long apsIndex;
        long notificationSettingsIndex;
        long mqttHostIndex;
        long mdnsIndex;
        long mqttPortIndex;
        long mqttTlsIndex;
        long maxThingsIndex;
        long maxExperiencesIndex;
        /**
         * Key of the list column; it is opened as an OsList through N() or new OsList(...).
         */
        long backupsIndex;

        /**
         * Looks each field up by name in the schema's "Installation" object. The 32 passed to
         * super matches the 32 a(...) lookups below. Adding a persisted field means adding a
         * lookup here, a copy line in b(ColumnInfo, ColumnInfo), a builder line in
         * createExpectedObjectSchemaInfo, and raising both counts of 32.
         */
        InstallationColumnInfo(OsSchemaInfo schemaInfo) {
            super(32);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Installation");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.clientIdIndex = this.a("clientId", "clientId", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.iconIndex = this.a("icon", "icon", objectSchemaInfo);
            this.locationIndex = this.a("location", "location", objectSchemaInfo);
            this.usernameIndex = this.a("username", "username", objectSchemaInfo);
            this.passwordIndex = this.a("password", "password", objectSchemaInfo);
            this.hardwareTokenIndex = this.a("hardwareToken", "hardwareToken", objectSchemaInfo);
            this.hardwareVersionIndex = this.a("hardwareVersion", "hardwareVersion", objectSchemaInfo);
            this.hardwareTypeIndex = this.a("hardwareType", "hardwareType", objectSchemaInfo);
            this.hardwareSubTypeIndex = this.a("hardwareSubType", "hardwareSubType", objectSchemaInfo);
            this.roleIndex = this.a("role", "role", objectSchemaInfo);
            this.cleanMacIndex = this.a("cleanMac", "cleanMac", objectSchemaInfo);
            this.macIndex = this.a("mac", "mac", objectSchemaInfo);
            this.apiVersionIndex = this.a("apiVersion", "apiVersion", objectSchemaInfo);
            this.softwareVersionIndex = this.a("softwareVersion", "softwareVersion", objectSchemaInfo);
            this.lanIpIndex = this.a("lanIp", "lanIp", objectSchemaInfo);
            this.wifiIpIndex = this.a("wifiIp", "wifiIp", objectSchemaInfo);
            this.ethIpIndex = this.a("ethIp", "ethIp", objectSchemaInfo);
            this.portIndex = this.a("port", "port", objectSchemaInfo);
            this.currentNetworkIndex = this.a("currentNetwork", "currentNetwork", objectSchemaInfo);
            this.modeIndex = this.a("mode", "mode", objectSchemaInfo);
            this.statusIndex = this.a("status", "status", objectSchemaInfo);
            this.apsIndex = this.a("aps", "aps", objectSchemaInfo);
            this.notificationSettingsIndex = this.a("notificationSettings", "notificationSettings", objectSchemaInfo);
            this.mqttHostIndex = this.a("mqttHost", "mqttHost", objectSchemaInfo);
            this.mdnsIndex = this.a("mdns", "mdns", objectSchemaInfo);
            this.mqttPortIndex = this.a("mqttPort", "mqttPort", objectSchemaInfo);
            this.mqttTlsIndex = this.a("mqttTls", "mqttTls", objectSchemaInfo);
            this.maxThingsIndex = this.a("maxThings", "maxThings", objectSchemaInfo);
            this.maxExperiencesIndex = this.a("maxExperiences", "maxExperiences", objectSchemaInfo);
            this.backupsIndex = this.a("backups", "backups", objectSchemaInfo);
            // Taken after all the lookups. insertWithBuilder and updateFromBuilder hand it to
            // every OsObjectBuilder they create.
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Copies every key from orig to dest one field at a time. Both arguments are cast to this
         * class, so passing any other ColumnInfo subclass throws ClassCastException. A field left
         * out here would keep its old key in dest while the other keys move.
         */
        @Override
        protected final void b(ColumnInfo orig, ColumnInfo dest) {
            final InstallationColumnInfo origObject = (InstallationColumnInfo) orig;
            final InstallationColumnInfo destObject = (InstallationColumnInfo) dest;
            destObject.idIndex = origObject.idIndex;
            destObject.clientIdIndex = origObject.clientIdIndex;
            destObject.nameIndex = origObject.nameIndex;
            destObject.iconIndex = origObject.iconIndex;
            destObject.locationIndex = origObject.locationIndex;
            destObject.usernameIndex = origObject.usernameIndex;
            destObject.passwordIndex = origObject.passwordIndex;
            destObject.hardwareTokenIndex = origObject.hardwareTokenIndex;
            destObject.hardwareVersionIndex = origObject.hardwareVersionIndex;
            destObject.hardwareTypeIndex = origObject.hardwareTypeIndex;
            destObject.hardwareSubTypeIndex = origObject.hardwareSubTypeIndex;
            destObject.roleIndex = origObject.roleIndex;
            destObject.cleanMacIndex = origObject.cleanMacIndex;
            destObject.macIndex = origObject.macIndex;
            destObject.apiVersionIndex = origObject.apiVersionIndex;
            destObject.softwareVersionIndex = origObject.softwareVersionIndex;
            destObject.lanIpIndex = origObject.lanIpIndex;
            destObject.wifiIpIndex = origObject.wifiIpIndex;
            destObject.ethIpIndex = origObject.ethIpIndex;
            destObject.portIndex = origObject.portIndex;
            destObject.currentNetworkIndex = origObject.currentNetworkIndex;
            destObject.modeIndex = origObject.modeIndex;
            destObject.statusIndex = origObject.statusIndex;
            destObject.apsIndex = origObject.apsIndex;
            destObject.notificationSettingsIndex = origObject.notificationSettingsIndex;
            destObject.mqttHostIndex = origObject.mqttHostIndex;
            destObject.mdnsIndex = origObject.mdnsIndex;
            destObject.mqttPortIndex = origObject.mqttPortIndex;
            destObject.mqttTlsIndex = origObject.mqttTlsIndex;
            destObject.maxThingsIndex = origObject.maxThingsIndex;
            destObject.maxExperiencesIndex = origObject.maxExperiencesIndex;
            destObject.backupsIndex = origObject.backupsIndex;
            destObject.maxColumnIndexValue = origObject.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by a(). It stays null until then, and each accessor dereferences it.
     */
    private InstallationColumnInfo columnInfo;
    /**
     * Also set only by a(). The null check at the start of a() reads it to skip repeat setup.
     */
    private ProxyState<Installation> proxyState;
    /**
     * Cache for realmGet$backups: the first call wraps the row's list in a RealmList, and later
     * calls return that same wrapper. realmSet$backups writes to the row's list and never touches
     * this field.
     */
    private RealmList<ApiInstallationBackUp> backups;

    /**
     * The body dereferences proxyState, which has no initializer, so a() must already have run by
     * this point. newProxyFromRow and copyOrUpdate fill the context that a() reads right before
     * calling this constructor.
     */
    y0_2() {
        this.proxyState.p();
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter in this file starts with this h() call on proxyState.f(), before it reads
        // the row through proxyState.g().
        proxyState.f().h();
        // The string getters pass the column key to a0 and return its result without further
        // checks.
        return proxyState.g().a0(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientId() {
        proxyState.f().h();
        // Same read as realmGet$id, applied to the clientId key.
        return proxyState.g().a0(columnInfo.clientIdIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.nameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.iconIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public InstallationLocation realmGet$location() {
        proxyState.f().h();
        // A U() check on the link column short-circuits to null. Only when that check is false is
        // Y()'s result passed to I() to build the InstallationLocation, with false and an empty
        // list as fixed arguments.
        if (proxyState.g().U(columnInfo.locationIndex)) {
            return null;
        }
        return proxyState.f().I(InstallationLocation.class, proxyState.g().Y(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$username() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.usernameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$password() {
        proxyState.f().h();
        // A plain a0 read like the other string columns.
        return proxyState.g().a0(columnInfo.passwordIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hardwareToken() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.hardwareTokenIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hardwareVersion() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.hardwareVersionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hardwareType() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.hardwareTypeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$hardwareSubType() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.hardwareSubTypeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$role() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.roleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cleanMac() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.cleanMacIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mac() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.macIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$apiVersion() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.apiVersionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$softwareVersion() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.softwareVersionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lanIp() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.lanIpIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$wifiIp() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.wifiIpIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ethIp() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.ethIpIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$port() {
        proxyState.f().h();
        // K() yields a long and the cast keeps only its low 32 bits: a stored 4294967297 (2^32 +
        // 1) comes back as 1. port is the only integer column with a primitive int getter, so it
        // has no null check, unlike mqttPort.
        return (int) proxyState.g().K(columnInfo.portIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$currentNetwork() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.currentNetworkIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mode() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.modeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.statusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public APS realmGet$aps() {
        proxyState.f().h();
        // Same U/Y/I sequence as realmGet$location, with APS.class as the target type.
        if (proxyState.g().U(columnInfo.apsIndex)) {
            return null;
        }
        return proxyState.f().I(APS.class, proxyState.g().Y(columnInfo.apsIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public ApiNotificationSettings realmGet$notificationSettings() {
        proxyState.f().h();
        // Same link read, with ApiNotificationSettings.class as the target type.
        if (proxyState.g().U(columnInfo.notificationSettingsIndex)) {
            return null;
        }
        return proxyState.f().I(ApiNotificationSettings.class, proxyState.g().Y(columnInfo.notificationSettingsIndex), false, Collections.<String>emptyList());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mqttHost() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.mqttHostIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mdns() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.mdnsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$mqttPort() {
        proxyState.f().h();
        // Q() on the column decides whether the result is null. Otherwise the long from K() is
        // narrowed to int and boxed, so a caller can get null here but never from realmGet$port.
        if (proxyState.g().Q(columnInfo.mqttPortIndex)) {
            return null;
        }
        return (int) proxyState.g().K(columnInfo.mqttPortIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$mqttTls() {
        proxyState.f().h();
        if (proxyState.g().Q(columnInfo.mqttTlsIndex)) {
            return null;
        }
        // J()'s result is boxed to Boolean on return; null comes only from the Q() branch above.
        return proxyState.g().J(columnInfo.mqttTlsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$maxThings() {
        proxyState.f().h();
        // Same nullable-integer read as mqttPort, on the maxThings key.
        if (proxyState.g().Q(columnInfo.maxThingsIndex)) {
            return null;
        }
        return (int) proxyState.g().K(columnInfo.maxThingsIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$maxExperiences() {
        proxyState.f().h();
        // Same nullable-integer read as mqttPort, on the maxExperiences key.
        if (proxyState.g().Q(columnInfo.maxExperiencesIndex)) {
            return null;
        }
        return (int) proxyState.g().K(columnInfo.maxExperiencesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiInstallationBackUp> realmGet$backups() {
        proxyState.f().h();
        // use the cached value if available
        if (backups != null) {
            return backups;
        } else {
            // Runs on the first call only: N() gives the OsList for the backups column, and it is
            // wrapped with the element class and proxyState.f(). The wrapper is kept in the field,
            // so later calls skip N().
            OsList osList = proxyState.g().N(columnInfo.backupsIndex);
            backups = new RealmList<ApiInstallationBackUp>(ApiInstallationBackUp.class, osList, proxyState.f());
            return backups;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(String value) {
        // When i() is true the call is ignored, so code that copies every field into an object, id
        // included, gets no error on this path. Otherwise h() runs and then RealmException is
        // thrown whatever value is passed, even one equal to the current id.
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().h();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$clientId(String value) {
        // There are two write paths. When i() is true, d() being false makes the whole call a
        // no-op; otherwise the value goes through the table from row.H(), with the row key row.i()
        // and a trailing true. When i() is false, h() runs first and the row itself is written. On
        // both paths a null takes its own call (A on the table, V on the row) and a non-null
        // string takes B or F, so a null never reaches the string writer.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.clientIdIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.clientIdIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.clientIdIndex);
            } else {
                proxyState.g().F(columnInfo.clientIdIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$name(String value) {
        // Same two paths as realmSet$clientId, for the name key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.nameIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.nameIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.nameIndex);
            } else {
                proxyState.g().F(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$icon(String value) {
        // Same two paths as realmSet$clientId, for the icon key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.iconIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.iconIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.iconIndex);
            } else {
                proxyState.g().F(columnInfo.iconIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$location(InstallationLocation value) {
        // On the i() path, three checks come before the write: d() being false ends the call, a
        // column name listed in e() also ends it, and an unmanaged value is replaced by
        // realm.p0(value). That replacement means the RealmObjectProxy cast that follows is
        // applied to the p0 result, not to the plain object the caller passed.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // A name listed in e() skips the setter entirely, so the stored link stays as it was.
            if (proxyState.e().contains("location")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // Casting proxyState.f() to Realm assumes this proxy lives in a Realm instance on
                // this path.
                Realm realm = (Realm) (proxyState.f());
                value = realm.p0(value);
            }

            final Row row;
            row = proxyState.g();
            if (value == null) {
                // A null value goes to the row's S() here, not through the table as null strings
                // do on this path.
                row.S(columnInfo.locationIndex);
            } else {
                // c(value) runs before the value's row key is read through b().g().i(), on both
                // paths.
                proxyState.c(value);
                row.H().y(columnInfo.locationIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.locationIndex);
            } else {
                proxyState.c(value);
                // On this path the row is written directly with L, using the linked object's row
                // key.
                proxyState.g().L(columnInfo.locationIndex, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$username(String value) {
        // Same two paths as realmSet$clientId, for the username key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.usernameIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.usernameIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.usernameIndex);
            } else {
                proxyState.g().F(columnInfo.usernameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$password(String value) {
        // Same two paths as realmSet$clientId, for the password key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.passwordIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.passwordIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.passwordIndex);
            } else {
                proxyState.g().F(columnInfo.passwordIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hardwareToken(String value) {
        // Same two paths as realmSet$clientId, for the hardwareToken key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.hardwareTokenIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.hardwareTokenIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.hardwareTokenIndex);
            } else {
                proxyState.g().F(columnInfo.hardwareTokenIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hardwareVersion(String value) {
        // Same two paths as realmSet$clientId, for the hardwareVersion key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.hardwareVersionIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.hardwareVersionIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.hardwareVersionIndex);
            } else {
                proxyState.g().F(columnInfo.hardwareVersionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hardwareType(String value) {
        // Same two paths as realmSet$clientId, for the hardwareType key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.hardwareTypeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.hardwareTypeIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.hardwareTypeIndex);
            } else {
                proxyState.g().F(columnInfo.hardwareTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$hardwareSubType(String value) {
        // Same two paths as realmSet$clientId, for the hardwareSubType key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.hardwareSubTypeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.hardwareSubTypeIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.hardwareSubTypeIndex);
            } else {
                proxyState.g().F(columnInfo.hardwareSubTypeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$role(String value) {
        // Same two paths as realmSet$clientId, for the role key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.roleIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.roleIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.roleIndex);
            } else {
                proxyState.g().F(columnInfo.roleIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$cleanMac(String value) {
        // Same two paths as realmSet$clientId, for the cleanMac key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.cleanMacIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.cleanMacIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.cleanMacIndex);
            } else {
                proxyState.g().F(columnInfo.cleanMacIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mac(String value) {
        // Same two paths as realmSet$clientId, for the mac key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.macIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.macIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.macIndex);
            } else {
                proxyState.g().F(columnInfo.macIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$apiVersion(String value) {
        // Same two paths as realmSet$clientId, for the apiVersion key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.apiVersionIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.apiVersionIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.apiVersionIndex);
            } else {
                proxyState.g().F(columnInfo.apiVersionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$softwareVersion(String value) {
        // Same two paths as realmSet$clientId, for the softwareVersion key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.softwareVersionIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.softwareVersionIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.softwareVersionIndex);
            } else {
                proxyState.g().F(columnInfo.softwareVersionIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$lanIp(String value) {
        // Same two paths as realmSet$clientId, for the lanIp key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.lanIpIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.lanIpIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.lanIpIndex);
            } else {
                proxyState.g().F(columnInfo.lanIpIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$wifiIp(String value) {
        // Same two paths as realmSet$clientId, for the wifiIp key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.wifiIpIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.wifiIpIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.wifiIpIndex);
            } else {
                proxyState.g().F(columnInfo.wifiIpIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$ethIp(String value) {
        // Same two paths as realmSet$clientId, for the ethIp key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.ethIpIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.ethIpIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.ethIpIndex);
            } else {
                proxyState.g().F(columnInfo.ethIpIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$port(int value) {
        // The parameter is a primitive int, so neither path has a null branch: the value goes to z
        // on the table with the row key, or to O on the row after h().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            row.H().z(columnInfo.portIndex, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().O(columnInfo.portIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$currentNetwork(String value) {
        // Same two paths as realmSet$clientId, for the currentNetwork key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.currentNetworkIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.currentNetworkIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.currentNetworkIndex);
            } else {
                proxyState.g().F(columnInfo.currentNetworkIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mode(String value) {
        // Same two paths as realmSet$clientId, for the mode key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.modeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.modeIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.modeIndex);
            } else {
                proxyState.g().F(columnInfo.modeIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$status(String value) {
        // Same two paths as realmSet$clientId, for the status key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.statusIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.statusIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.statusIndex);
            } else {
                proxyState.g().F(columnInfo.statusIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$aps(APS value) {
        // Same checks and writes as realmSet$location, with "aps" as the name looked up in e().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("aps")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) (proxyState.f());
                value = realm.p0(value);
            }

            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.apsIndex);
            } else {
                proxyState.c(value);
                row.H().y(columnInfo.apsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.apsIndex);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.apsIndex, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$notificationSettings(ApiNotificationSettings value) {
        // Same checks and writes as realmSet$location, with "notificationSettings" as the name
        // looked up in e().
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("notificationSettings")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) (proxyState.f());
                value = realm.p0(value);
            }

            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.notificationSettingsIndex);
            } else {
                proxyState.c(value);
                row.H().y(columnInfo.notificationSettingsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.notificationSettingsIndex);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.notificationSettingsIndex, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mqttHost(String value) {
        // Same two paths as realmSet$clientId, for the mqttHost key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.mqttHostIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.mqttHostIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.mqttHostIndex);
            } else {
                proxyState.g().F(columnInfo.mqttHostIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mdns(String value) {
        // Same two paths as realmSet$clientId, for the mdns key.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.mdnsIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.mdnsIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.mdnsIndex);
            } else {
                proxyState.g().F(columnInfo.mdnsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mqttPort(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            // A null Integer takes the same A/V calls the string columns use, so the column can
            // hold null, unlike port.
            if (value == null) {
                row.H().A(columnInfo.mqttPortIndex, row.i(), true);
            } else {
                // value.intValue() is reached only after the null check, so a null Integer is
                // never unboxed here.
                row.H().z(columnInfo.mqttPortIndex, row.i(), value.intValue(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.mqttPortIndex);
            } else {
                proxyState.g().O(columnInfo.mqttPortIndex, value.intValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$mqttTls(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.mqttTlsIndex, row.i(), true);
            } else {
                row.H().w(columnInfo.mqttTlsIndex, row.i(), value.booleanValue(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.mqttTlsIndex);
            } else {
                proxyState.g().I(columnInfo.mqttTlsIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$maxThings(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            // Same nullable-integer pattern as realmSet$mqttPort, on the maxThings key.
            if (value == null) {
                row.H().A(columnInfo.maxThingsIndex, row.i(), true);
            } else {
                row.H().z(columnInfo.maxThingsIndex, row.i(), value.intValue(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.maxThingsIndex);
            } else {
                proxyState.g().O(columnInfo.maxThingsIndex, value.intValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$maxExperiences(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row;
            row = proxyState.g();
            // Same nullable-integer pattern as realmSet$mqttPort, on the maxExperiences key.
            if (value == null) {
                row.H().A(columnInfo.maxExperiencesIndex, row.i(), true);
            } else {
                row.H().z(columnInfo.maxExperiencesIndex, row.i(), value.intValue(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.maxExperiencesIndex);
            } else {
                proxyState.g().O(columnInfo.maxExperiencesIndex, value.intValue());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$backups(RealmList<ApiInstallationBackUp> value) {
        // Unlike the other setters, the i() branch does not end the call after its own work: it
        // only prepares value, and the list write below runs on both paths.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("backups")) {
                return;
            }
            // When value.E() is false, value is rebuilt into a new RealmList in the same order.
            // Null and managed items are added as they are, and unmanaged ones are replaced by
            // realm.p0(item). The caller's list itself is not modified.
            if (value != null && !value.E()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<ApiInstallationBackUp> original = value;
                value = new RealmList<ApiInstallationBackUp>();
                for (ApiInstallationBackUp item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.p0(item));
                    }
                }
            }
        }

        proxyState.f().h();
        OsList osList = proxyState.g().N(columnInfo.backupsIndex);
        // Example: with three stored entries and a three-item value, the E(i, key) loop runs for i
        // = 0, 1 and 2. A two-item or four-item value, or a null value, takes the other branch.
        if (value != null && value.size() == osList.G()) {
            // Same length: overwrite each entry in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInstallationBackUp linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.E(i, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            // This also runs for a null value before the return, so setting null ends with w()
            // called on the list and no h() calls.
            osList.w();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInstallationBackUp linkedObject = value.get(i);
                proxyState.c(linkedObject);
                // Keys are passed to h() in the value's order, one per item, after c(linkedObject)
                // has run for that item.
                osList.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    /**
     * Declares the column layout the code expects: 28 columns through b(...) and 4 links through
     * a(...), three OBJECT and one LIST, each naming its target class. Only id receives true for
     * both of the first two flags. port is the only column whose last flag is true, which matches
     * its primitive getter. The 32 passed to Builder equals the 28 + 4 calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Installation", 32, 0);
        builder.b("id", RealmFieldType.STRING, true, true, false);
        builder.b("clientId", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("icon", RealmFieldType.STRING, false, false, false);
        builder.a("location", RealmFieldType.OBJECT, "InstallationLocation");
        builder.b("username", RealmFieldType.STRING, false, false, false);
        builder.b("password", RealmFieldType.STRING, false, false, false);
        builder.b("hardwareToken", RealmFieldType.STRING, false, false, false);
        builder.b("hardwareVersion", RealmFieldType.STRING, false, false, false);
        builder.b("hardwareType", RealmFieldType.STRING, false, false, false);
        builder.b("hardwareSubType", RealmFieldType.STRING, false, false, false);
        builder.b("role", RealmFieldType.STRING, false, false, false);
        builder.b("cleanMac", RealmFieldType.STRING, false, false, false);
        builder.b("mac", RealmFieldType.STRING, false, false, false);
        builder.b("apiVersion", RealmFieldType.STRING, false, false, false);
        builder.b("softwareVersion", RealmFieldType.STRING, false, false, false);
        builder.b("lanIp", RealmFieldType.STRING, false, false, false);
        builder.b("wifiIp", RealmFieldType.STRING, false, false, false);
        builder.b("ethIp", RealmFieldType.STRING, false, false, false);
        builder.b("port", RealmFieldType.INTEGER, false, false, true);
        builder.b("currentNetwork", RealmFieldType.STRING, false, false, false);
        builder.b("mode", RealmFieldType.STRING, false, false, false);
        builder.b("status", RealmFieldType.STRING, false, false, false);
        builder.a("aps", RealmFieldType.OBJECT, "APS");
        builder.a("notificationSettings", RealmFieldType.OBJECT, "ApiNotificationSettings");
        builder.b("mqttHost", RealmFieldType.STRING, false, false, false);
        builder.b("mdns", RealmFieldType.STRING, false, false, false);
        builder.b("mqttPort", RealmFieldType.INTEGER, false, false, false);
        builder.b("mqttTls", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("maxThings", RealmFieldType.INTEGER, false, false, false);
        builder.b("maxExperiences", RealmFieldType.INTEGER, false, false, false);
        builder.a("backups", RealmFieldType.LIST, "ApiInstallationBackUp");
        return builder.d();
    }

    /**
     * Returns the single instance built at class load, so every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new InstallationColumnInfo on each call, resolved against the given schemaInfo.
     */
    public static InstallationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InstallationColumnInfo(schemaInfo);
    }

    /**
     * The proxy is built between context.g(...) and context.a(). a() reads its column info and
     * proxy state from this same context object, so an a() call during construction sees this
     * realm and row, along with the realm's column info for Installation.
     */
    private static y0_2 newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        context.g(realm, row, realm.d0().b(Installation.class), false, Collections.<String>emptyList());
        y0_2 obj = new y0_2();
        context.a();
        return obj;
    }

    /**
     * There are three outcomes: the object itself when it already belongs to a realm with the same
     * c0 value, the cached proxy when the object was copied earlier in this operation, or a new
     * copy made through updateFromBuilder or insertWithBuilder. A managed object whose realm has a
     * different f field from this realm causes IllegalArgumentException before the cache is
     * consulted.
     */
    public static Installation copyOrUpdate(Realm realm, InstallationColumnInfo columnInfo, Installation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // This is checked before c0, so an object from a realm with a different f field is
                // rejected even if its c0 value matches.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // cache maps source objects to proxies made earlier in this operation. A hit returns that
        // proxy without looking at update.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Installation) cachedRealmObject;
        }

        y0_2 realmObject = null;
        boolean canUpdate = update;
        // The table is searched on id only when update is set: a null id goes through table.d, a
        // string through table.e. Example: update is true and id "a1" is absent, so rowIndex is -1
        // and canUpdate becomes false. insertWithBuilder is then called with update still true, so
        // linked objects are also copied with update.
        if (canUpdate) {
            Table table = realm.B0(Installation.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = -1L;
            String value = object.realmGet$id();
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for row q(rowIndex) is built between context.g and context.a, and
                    // the finally clears the context even if construction throws. The proxy is
                    // cached before updateFromBuilder runs, so a nested lookup of this object
                    // during the update returns it.
                    context.g(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new y0_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        if (canUpdate) {
            return updateFromBuilder(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return insertWithBuilder(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the scalar columns into a new OsObjectBuilder in one pass and wraps the row from k0()
     * in a proxy. It then sets each link and the list through that proxy's own setters, which act
     * on its row, so the links can only be set once the row exists. A cache hit returns the
     * earlier proxy and creates nothing.
     */
    public static Installation insertWithBuilder(Realm realm, InstallationColumnInfo columnInfo, Installation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Installation) cachedRealmObject;
        }

        Table table = realm.B0(Installation.class);
        // Link and list columns are left out of this builder and filled in after the row exists.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.i0(columnInfo.idIndex, object.realmGet$id());
        builder.i0(columnInfo.clientIdIndex, object.realmGet$clientId());
        builder.i0(columnInfo.nameIndex, object.realmGet$name());
        builder.i0(columnInfo.iconIndex, object.realmGet$icon());
        builder.i0(columnInfo.usernameIndex, object.realmGet$username());
        builder.i0(columnInfo.passwordIndex, object.realmGet$password());
        builder.i0(columnInfo.hardwareTokenIndex, object.realmGet$hardwareToken());
        builder.i0(columnInfo.hardwareVersionIndex, object.realmGet$hardwareVersion());
        builder.i0(columnInfo.hardwareTypeIndex, object.realmGet$hardwareType());
        builder.i0(columnInfo.hardwareSubTypeIndex, object.realmGet$hardwareSubType());
        builder.i0(columnInfo.roleIndex, object.realmGet$role());
        builder.i0(columnInfo.cleanMacIndex, object.realmGet$cleanMac());
        builder.i0(columnInfo.macIndex, object.realmGet$mac());
        builder.i0(columnInfo.apiVersionIndex, object.realmGet$apiVersion());
        builder.i0(columnInfo.softwareVersionIndex, object.realmGet$softwareVersion());
        builder.i0(columnInfo.lanIpIndex, object.realmGet$lanIp());
        builder.i0(columnInfo.wifiIpIndex, object.realmGet$wifiIp());
        builder.i0(columnInfo.ethIpIndex, object.realmGet$ethIp());
        // port is passed as a boxed int here; the nullable integers that follow go through the
        // same V call and may be null.
        builder.V(columnInfo.portIndex, object.realmGet$port());
        builder.i0(columnInfo.currentNetworkIndex, object.realmGet$currentNetwork());
        builder.i0(columnInfo.modeIndex, object.realmGet$mode());
        builder.i0(columnInfo.statusIndex, object.realmGet$status());
        builder.i0(columnInfo.mqttHostIndex, object.realmGet$mqttHost());
        builder.i0(columnInfo.mdnsIndex, object.realmGet$mdns());
        builder.V(columnInfo.mqttPortIndex, object.realmGet$mqttPort());
        builder.G(columnInfo.mqttTlsIndex, object.realmGet$mqttTls());
        builder.V(columnInfo.maxThingsIndex, object.realmGet$maxThings());
        builder.V(columnInfo.maxExperiencesIndex, object.realmGet$maxExperiences());
        // cache.put runs before any link is copied, so a nested copy that meets this object again
        // in the shared map gets this proxy instead of starting a second copy.
        y0_2 realmObject = newProxyFromRow(realm, builder.k0());
        cache.put(object, realmObject);
        InstallationLocation location_value = object.realmGet$location();
        if (location_value == null) {
            // A null link is still written explicitly, which goes through the link setter's null
            // branch.
            realmObject.realmSet$location(null);
        } else {
            // A location already copied in this operation is reused. Otherwise w0_2.copyOrUpdate
            // copies it with the same update flag, cache and flags.
            InstallationLocation cacheinstallationLocation = (InstallationLocation) cache.get(location_value);
            if (cacheinstallationLocation != null) {
                realmObject.realmSet$location(cacheinstallationLocation);
            } else {
                realmObject.realmSet$location(w0_2.copyOrUpdate(realm, (w0_2.InstallationLocationColumnInfo) realm.d0().b(InstallationLocation.class), location_value, update, cache, flags));
            }
        }
        APS aps_value = object.realmGet$aps();
        if (aps_value == null) {
            realmObject.realmSet$aps(null);
        } else {
            APS cacheaps = (APS) cache.get(aps_value);
            if (cacheaps != null) {
                realmObject.realmSet$aps(cacheaps);
            } else {
                // Same steps for aps, handed to m0_2 with the realm's column info for APS.
                realmObject.realmSet$aps(m0_2.copyOrUpdate(realm, (io.realm.ApsColumnInfo) realm.d0().b(APS.class), aps_value, update, cache, flags));
            }
        }
        ApiNotificationSettings notificationSettings_value = object.realmGet$notificationSettings();
        if (notificationSettings_value == null) {
            realmObject.realmSet$notificationSettings(null);
        } else {
            ApiNotificationSettings cacheApiNotificationSettings = (ApiNotificationSettings) cache.get(notificationSettings_value);
            if (cacheApiNotificationSettings != null) {
                realmObject.realmSet$notificationSettings(cacheApiNotificationSettings);
            } else {
                // Same steps for notificationSettings, handed to q5_2.
                realmObject.realmSet$notificationSettings(q5_2.copyOrUpdate(realm, (io.realm.ApiNotificationSettingsColumnInfo) realm.d0().b(ApiNotificationSettings.class), notificationSettings_value, update, cache, flags));
            }
        }
        RealmList<ApiInstallationBackUp> backupsList = object.realmGet$backups();
        // A null source list leaves the new row's list untouched. Otherwise the managed list is
        // cleared and refilled in source order, each item taken from the cache or copied by
        // m5_2.copyOrUpdate.
        if (backupsList != null) {
            RealmList<ApiInstallationBackUp> backupsManagedCopy = realmObject.realmGet$backups();
            backupsManagedCopy.clear();
            for (int i = 0; i < backupsList.size(); i++) {
                ApiInstallationBackUp backupsItem = backupsList.get(i);
                ApiInstallationBackUp cachebackups = (ApiInstallationBackUp) cache.get(backupsItem);
                if (cachebackups != null) {
                    backupsManagedCopy.add(cachebackups);
                } else {
                    backupsManagedCopy.add(m5_2.copyOrUpdate(realm, (io.realm.ApiInstallationBackUpColumnInfo) realm.d0().b(ApiInstallationBackUp.class), backupsItem, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Rewrites every column of the row behind realmObject from newObject, links and list included,
     * in one builder. builder.l0() is called last, and the same realmObject is returned. Nested
     * copies here always pass true for update, whatever flag the caller of copyOrUpdate gave.
     */
    static Installation updateFromBuilder(Realm realm, InstallationColumnInfo columnInfo, Installation realmObject, Installation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(Installation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is written with the same value the row was found by in copyOrUpdate.
        builder.i0(columnInfo.idIndex, newObject.realmGet$id());
        builder.i0(columnInfo.clientIdIndex, newObject.realmGet$clientId());
        builder.i0(columnInfo.nameIndex, newObject.realmGet$name());
        builder.i0(columnInfo.iconIndex, newObject.realmGet$icon());
        InstallationLocation locationObj = newObject.realmGet$location();
        if (locationObj == null) {
            // Null links go through f0, and non-null ones through g0 with either the cached target
            // or a freshly copied one.
            builder.f0(columnInfo.locationIndex);
        } else {
            InstallationLocation cachelocation = (InstallationLocation) cache.get(locationObj);
            if (cachelocation != null) {
                builder.g0(columnInfo.locationIndex, cachelocation);
            } else {
                builder.g0(columnInfo.locationIndex, w0_2.copyOrUpdate(realm, (w0_2.InstallationLocationColumnInfo) realm.d0().b(InstallationLocation.class), locationObj, true, cache, flags));
            }
        }
        builder.i0(columnInfo.usernameIndex, newObject.realmGet$username());
        builder.i0(columnInfo.passwordIndex, newObject.realmGet$password());
        builder.i0(columnInfo.hardwareTokenIndex, newObject.realmGet$hardwareToken());
        builder.i0(columnInfo.hardwareVersionIndex, newObject.realmGet$hardwareVersion());
        builder.i0(columnInfo.hardwareTypeIndex, newObject.realmGet$hardwareType());
        builder.i0(columnInfo.hardwareSubTypeIndex, newObject.realmGet$hardwareSubType());
        builder.i0(columnInfo.roleIndex, newObject.realmGet$role());
        builder.i0(columnInfo.cleanMacIndex, newObject.realmGet$cleanMac());
        builder.i0(columnInfo.macIndex, newObject.realmGet$mac());
        builder.i0(columnInfo.apiVersionIndex, newObject.realmGet$apiVersion());
        builder.i0(columnInfo.softwareVersionIndex, newObject.realmGet$softwareVersion());
        builder.i0(columnInfo.lanIpIndex, newObject.realmGet$lanIp());
        builder.i0(columnInfo.wifiIpIndex, newObject.realmGet$wifiIp());
        builder.i0(columnInfo.ethIpIndex, newObject.realmGet$ethIp());
        builder.V(columnInfo.portIndex, newObject.realmGet$port());
        builder.i0(columnInfo.currentNetworkIndex, newObject.realmGet$currentNetwork());
        builder.i0(columnInfo.modeIndex, newObject.realmGet$mode());
        builder.i0(columnInfo.statusIndex, newObject.realmGet$status());
        APS apsObj = newObject.realmGet$aps();
        if (apsObj == null) {
            builder.f0(columnInfo.apsIndex);
        } else {
            APS cacheaps = (APS) cache.get(apsObj);
            if (cacheaps != null) {
                builder.g0(columnInfo.apsIndex, cacheaps);
            } else {
                builder.g0(columnInfo.apsIndex, m0_2.copyOrUpdate(realm, (io.realm.ApsColumnInfo) realm.d0().b(APS.class), apsObj, true, cache, flags));
            }
        }
        ApiNotificationSettings notificationSettingsObj = newObject.realmGet$notificationSettings();
        if (notificationSettingsObj == null) {
            builder.f0(columnInfo.notificationSettingsIndex);
        } else {
            ApiNotificationSettings cachenotificationSettings = (ApiNotificationSettings) cache.get(notificationSettingsObj);
            if (cachenotificationSettings != null) {
                builder.g0(columnInfo.notificationSettingsIndex, cachenotificationSettings);
            } else {
                builder.g0(columnInfo.notificationSettingsIndex, q5_2.copyOrUpdate(realm, (io.realm.ApiNotificationSettingsColumnInfo) realm.d0().b(ApiNotificationSettings.class), notificationSettingsObj, true, cache, flags));
            }
        }
        builder.i0(columnInfo.mqttHostIndex, newObject.realmGet$mqttHost());
        builder.i0(columnInfo.mdnsIndex, newObject.realmGet$mdns());
        builder.V(columnInfo.mqttPortIndex, newObject.realmGet$mqttPort());
        builder.G(columnInfo.mqttTlsIndex, newObject.realmGet$mqttTls());
        builder.V(columnInfo.maxThingsIndex, newObject.realmGet$maxThings());
        builder.V(columnInfo.maxExperiencesIndex, newObject.realmGet$maxExperiences());
        RealmList<ApiInstallationBackUp> backupsList = newObject.realmGet$backups();
        // The list is assembled from the cache, or from m5_2.copyOrUpdate with update set to true,
        // and handed to h0. A null source list still calls h0, with an empty RealmList.
        if (backupsList != null) {
            RealmList<ApiInstallationBackUp> backupsManagedCopy = new RealmList<ApiInstallationBackUp>();
            for (int i = 0; i < backupsList.size(); i++) {
                ApiInstallationBackUp backupsItem = backupsList.get(i);
                ApiInstallationBackUp cachebackups = (ApiInstallationBackUp) cache.get(backupsItem);
                if (cachebackups == null) {
                    cachebackups = m5_2.copyOrUpdate(realm, (io.realm.ApiInstallationBackUpColumnInfo) realm.d0().b(ApiInstallationBackUp.class), backupsItem, true, cache, flags);
                }
                backupsManagedCopy.add(cachebackups);
            }
            builder.h0(columnInfo.backupsIndex, backupsManagedCopy);
        } else {
            builder.h0(columnInfo.backupsIndex, new RealmList<ApiInstallationBackUp>());
        }
        // Called once, after every column, including the list, has been added to the builder.
        builder.l0();
        return realmObject;
    }

    /**
     * Returns the row key written for object. A proxy already in a realm whose c0 matches this
     * one's is not written at all, and its own row key is returned. Otherwise the row is found by
     * id or created, its key is cached, and every column is written through Table's native
     * setters. Linked objects are turned into row keys taken from the cache or from the related
     * helper's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Installation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        long rowIndex = -1L;
        Table table = realm.B0(Installation.class);
        // The native pointer and column info are fetched once and used for every write below.
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.d0().b(Installation.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // No row with this id (a null id included) exists yet, so one is created holding only
            // the key; every other column is set below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before any link is followed, so a nested insertOrUpdate that reaches
        // this object again finds its key instead of writing it twice.
        cache.put(object, rowIndex);
        String realmGet$clientId = object.realmGet$clientId();
        if (realmGet$clientId != null) {
            // Each nullable column gets either nativeSetString or nativeSetNull, so a null in the
            // object also clears an older value on an existing row.
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
        }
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

        InstallationLocation realmGet$location = object.realmGet$location();
        if (realmGet$location != null) {
            // A location key already in the cache is used as it is. Otherwise w0_2.insertOrUpdate
            // writes the location and returns its key.
            Long cacheinstallationLocation = cache.get(realmGet$location);
            if (cacheinstallationLocation == null) {
                cacheinstallationLocation = w0_2.insertOrUpdate(realm, realmGet$location, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheinstallationLocation, false);
        } else {
            // A null location clears the link on a row that had one.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        String realmGet$username = object.realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$password = object.realmGet$password();
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
        }
        String realmGet$hardwareToken = object.realmGet$hardwareToken();
        if (realmGet$hardwareToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareTokenIndex, rowIndex, realmGet$hardwareToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTokenIndex, rowIndex, false);
        }
        String realmGet$hardwareVersion = object.realmGet$hardwareVersion();
        if (realmGet$hardwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, realmGet$hardwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, false);
        }
        String realmGet$hardwareType = object.realmGet$hardwareType();
        if (realmGet$hardwareType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, realmGet$hardwareType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, false);
        }
        String realmGet$hardwareSubType = object.realmGet$hardwareSubType();
        if (realmGet$hardwareSubType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareSubTypeIndex, rowIndex, realmGet$hardwareSubType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hardwareSubTypeIndex, rowIndex, false);
        }
        String realmGet$role = object.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
        }
        String realmGet$cleanMac = object.realmGet$cleanMac();
        if (realmGet$cleanMac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, realmGet$cleanMac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, false);
        }
        String realmGet$mac = object.realmGet$mac();
        if (realmGet$mac != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
        }
        String realmGet$apiVersion = object.realmGet$apiVersion();
        if (realmGet$apiVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, realmGet$apiVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, false);
        }
        String realmGet$softwareVersion = object.realmGet$softwareVersion();
        if (realmGet$softwareVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, realmGet$softwareVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, false);
        }
        String realmGet$lanIp = object.realmGet$lanIp();
        if (realmGet$lanIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lanIpIndex, rowIndex, realmGet$lanIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lanIpIndex, rowIndex, false);
        }
        String realmGet$wifiIp = object.realmGet$wifiIp();
        if (realmGet$wifiIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wifiIpIndex, rowIndex, realmGet$wifiIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wifiIpIndex, rowIndex, false);
        }
        String realmGet$ethIp = object.realmGet$ethIp();
        if (realmGet$ethIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ethIpIndex, rowIndex, realmGet$ethIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ethIpIndex, rowIndex, false);
        }
        // port is written unconditionally; the int widens to long, so no value is lost.
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, object.realmGet$port(), false);
        String realmGet$currentNetwork = object.realmGet$currentNetwork();
        if (realmGet$currentNetwork != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentNetworkIndex, rowIndex, realmGet$currentNetwork, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentNetworkIndex, rowIndex, false);
        }
        String realmGet$mode = object.realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, realmGet$mode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        APS realmGet$aps = object.realmGet$aps();
        if (realmGet$aps != null) {
            Long cacheaps = cache.get(realmGet$aps);
            if (cacheaps == null) {
                // Same cache-then-insert step for aps, through m0_2.
                cacheaps = m0_2.insertOrUpdate(realm, realmGet$aps, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.apsIndex, rowIndex, cacheaps, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.apsIndex, rowIndex);
        }

        ApiNotificationSettings realmGet$notificationSettings = object.realmGet$notificationSettings();
        if (realmGet$notificationSettings != null) {
            Long cacheApiNotificationSettings = cache.get(realmGet$notificationSettings);
            if (cacheApiNotificationSettings == null) {
                // Same cache-then-insert step for notificationSettings, through q5_2.
                cacheApiNotificationSettings = q5_2.insertOrUpdate(realm, realmGet$notificationSettings, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex, cacheApiNotificationSettings, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex);
        }
        String realmGet$mqttHost = object.realmGet$mqttHost();
        if (realmGet$mqttHost != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mqttHostIndex, rowIndex, realmGet$mqttHost, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mqttHostIndex, rowIndex, false);
        }
        String realmGet$mdns = object.realmGet$mdns();
        if (realmGet$mdns != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mdnsIndex, rowIndex, realmGet$mdns, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mdnsIndex, rowIndex, false);
        }
        Integer realmGet$mqttPort = object.realmGet$mqttPort();
        if (realmGet$mqttPort != null) {
            // A boxed Integer is written through longValue(), and the null branch keeps a missing
            // value distinct from 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.mqttPortIndex, rowIndex, realmGet$mqttPort.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mqttPortIndex, rowIndex, false);
        }
        Boolean realmGet$mqttTls = object.realmGet$mqttTls();
        if (realmGet$mqttTls != null) {
            // The Boolean is unboxed for nativeSetBoolean only after the null check.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mqttTlsIndex, rowIndex, realmGet$mqttTls, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mqttTlsIndex, rowIndex, false);
        }
        Integer realmGet$maxThings = object.realmGet$maxThings();
        if (realmGet$maxThings != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxThingsIndex, rowIndex, realmGet$maxThings.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxThingsIndex, rowIndex, false);
        }
        Integer realmGet$maxExperiences = object.realmGet$maxExperiences();
        if (realmGet$maxExperiences != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxExperiencesIndex, rowIndex, realmGet$maxExperiences.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxExperiencesIndex, rowIndex, false);
        }

        // Opens the backups column of the row at rowIndex, whether that row was just created or
        // was found by id.
        OsList osList = new OsList(table.q(rowIndex), columnInfo.backupsIndex);
        RealmList<ApiInstallationBackUp> realmGet$backups = object.realmGet$backups();
        // Example: a stored list of 2 keys and a source list of 2 items rewrites positions 0 and 1
        // with E. A source list of 3 items, or a null list, runs w() first and then, for a
        // non-null list, calls h() once per item.
        if (realmGet$backups != null && realmGet$backups.size() == osList.G()) {
            int objectCount = realmGet$backups.size();
            for (int i = 0; i < objectCount; i++) {
                ApiInstallationBackUp backupsItem = realmGet$backups.get(i);
                Long cacheItemIndexbackups = cache.get(backupsItem);
                if (cacheItemIndexbackups == null) {
                    cacheItemIndexbackups = m5_2.insertOrUpdate(realm, backupsItem, cache);
                }
                osList.E(i, cacheItemIndexbackups.longValue());
            }
        } else {
            osList.w();
            if (realmGet$backups != null) {
                for (ApiInstallationBackUp backupsItem : realmGet$backups) {
                    Long cacheItemIndexbackups = cache.get(backupsItem);
                    if (cacheItemIndexbackups == null) {
                        cacheItemIndexbackups = m5_2.insertOrUpdate(realm, backupsItem, cache);
                    }
                    osList.h(cacheItemIndexbackups.longValue());
                }
            }
        }
        // The same key also sits in cache under this object, which is how a parent row written in
        // the same call finds it.
        return rowIndex;
    }

    /**
     * Does the same per-object work as insertOrUpdate, but fetches the table, native pointer and
     * column info once for the whole iterator. An object already present in cache is skipped, so
     * an object listed twice, or one already written as a link target, is written only once. A
     * proxy from a realm with a matching c0 only has its row key cached. Nothing is returned; the
     * row keys are left in cache.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(Installation.class);
        long tableNativePtr = table.getNativePtr();
        InstallationColumnInfo columnInfo = (InstallationColumnInfo) realm.d0().b(Installation.class);
        long pkColumnIndex = columnInfo.idIndex;
        Installation object = null;
        while (objects.hasNext()) {
            object = (Installation) objects.next();
            // Presence in cache decides the skip, so an object reached earlier as a link target of
            // another Installation is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    // Records the managed object's own row key, then continue skips all column
                    // writes for it.
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A new row is created only when the id search finds nothing; otherwise the
                    // existing row is overwritten column by column.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The key is cached before links are followed, for the same reason as in
                // insertOrUpdate.
                cache.put(object, rowIndex);
                String realmGet$clientId = object.realmGet$clientId();
                if (realmGet$clientId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
                }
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

                InstallationLocation realmGet$location = object.realmGet$location();
                if (realmGet$location != null) {
                    Long cacheinstallationLocation = cache.get(realmGet$location);
                    if (cacheinstallationLocation == null) {
                        // This shares cache with the outer loop, so a location written here is not
                        // written again when a later object links to it.
                        cacheinstallationLocation = w0_2.insertOrUpdate(realm, realmGet$location, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cacheinstallationLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
                }
                String realmGet$username = object.realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
                }
                String realmGet$password = object.realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, rowIndex, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, rowIndex, false);
                }
                String realmGet$hardwareToken = object.realmGet$hardwareToken();
                if (realmGet$hardwareToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hardwareTokenIndex, rowIndex, realmGet$hardwareToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTokenIndex, rowIndex, false);
                }
                String realmGet$hardwareVersion = object.realmGet$hardwareVersion();
                if (realmGet$hardwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, realmGet$hardwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, false);
                }
                String realmGet$hardwareType = object.realmGet$hardwareType();
                if (realmGet$hardwareType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, realmGet$hardwareType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, false);
                }
                String realmGet$hardwareSubType = object.realmGet$hardwareSubType();
                if (realmGet$hardwareSubType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hardwareSubTypeIndex, rowIndex, realmGet$hardwareSubType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hardwareSubTypeIndex, rowIndex, false);
                }
                String realmGet$role = object.realmGet$role();
                if (realmGet$role != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roleIndex, rowIndex, realmGet$role, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roleIndex, rowIndex, false);
                }
                String realmGet$cleanMac = object.realmGet$cleanMac();
                if (realmGet$cleanMac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, realmGet$cleanMac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, false);
                }
                String realmGet$mac = object.realmGet$mac();
                if (realmGet$mac != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.macIndex, rowIndex, realmGet$mac, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.macIndex, rowIndex, false);
                }
                String realmGet$apiVersion = object.realmGet$apiVersion();
                if (realmGet$apiVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, realmGet$apiVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, false);
                }
                String realmGet$softwareVersion = object.realmGet$softwareVersion();
                if (realmGet$softwareVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, realmGet$softwareVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, false);
                }
                String realmGet$lanIp = object.realmGet$lanIp();
                if (realmGet$lanIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lanIpIndex, rowIndex, realmGet$lanIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lanIpIndex, rowIndex, false);
                }
                String realmGet$wifiIp = object.realmGet$wifiIp();
                if (realmGet$wifiIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wifiIpIndex, rowIndex, realmGet$wifiIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wifiIpIndex, rowIndex, false);
                }
                String realmGet$ethIp = object.realmGet$ethIp();
                if (realmGet$ethIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ethIpIndex, rowIndex, realmGet$ethIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ethIpIndex, rowIndex, false);
                }
                // Written unconditionally, as in insertOrUpdate.
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, object.realmGet$port(), false);
                String realmGet$currentNetwork = object.realmGet$currentNetwork();
                if (realmGet$currentNetwork != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentNetworkIndex, rowIndex, realmGet$currentNetwork, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentNetworkIndex, rowIndex, false);
                }
                String realmGet$mode = object.realmGet$mode();
                if (realmGet$mode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, realmGet$mode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
                }
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }

                APS realmGet$aps = object.realmGet$aps();
                if (realmGet$aps != null) {
                    Long cacheaps = cache.get(realmGet$aps);
                    if (cacheaps == null) {
                        // Same cache-then-insert step for aps, through m0_2.
                        cacheaps = m0_2.insertOrUpdate(realm, realmGet$aps, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.apsIndex, rowIndex, cacheaps, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.apsIndex, rowIndex);
                }

                ApiNotificationSettings realmGet$notificationSettings = object.realmGet$notificationSettings();
                if (realmGet$notificationSettings != null) {
                    Long cacheApiNotificationSettings = cache.get(realmGet$notificationSettings);
                    if (cacheApiNotificationSettings == null) {
                        // Same cache-then-insert step for notificationSettings, through q5_2.
                        cacheApiNotificationSettings = q5_2.insertOrUpdate(realm, realmGet$notificationSettings, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex, cacheApiNotificationSettings, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.notificationSettingsIndex, rowIndex);
                }
                String realmGet$mqttHost = object.realmGet$mqttHost();
                if (realmGet$mqttHost != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mqttHostIndex, rowIndex, realmGet$mqttHost, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mqttHostIndex, rowIndex, false);
                }
                String realmGet$mdns = object.realmGet$mdns();
                if (realmGet$mdns != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mdnsIndex, rowIndex, realmGet$mdns, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mdnsIndex, rowIndex, false);
                }
                Integer realmGet$mqttPort = object.realmGet$mqttPort();
                if (realmGet$mqttPort != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.mqttPortIndex, rowIndex, realmGet$mqttPort.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mqttPortIndex, rowIndex, false);
                }
                Boolean realmGet$mqttTls = object.realmGet$mqttTls();
                if (realmGet$mqttTls != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mqttTlsIndex, rowIndex, realmGet$mqttTls, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mqttTlsIndex, rowIndex, false);
                }
                Integer realmGet$maxThings = object.realmGet$maxThings();
                if (realmGet$maxThings != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxThingsIndex, rowIndex, realmGet$maxThings.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxThingsIndex, rowIndex, false);
                }
                Integer realmGet$maxExperiences = object.realmGet$maxExperiences();
                if (realmGet$maxExperiences != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.maxExperiencesIndex, rowIndex, realmGet$maxExperiences.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maxExperiencesIndex, rowIndex, false);
                }

                // The list handling matches insertOrUpdate: equal lengths rewrite by position with
                // E, and anything else calls w() and then h() once per item.
                OsList osList = new OsList(table.q(rowIndex), columnInfo.backupsIndex);
                RealmList<ApiInstallationBackUp> realmGet$backups = object.realmGet$backups();
                if (realmGet$backups != null && realmGet$backups.size() == osList.G()) {
                    int objectCount = realmGet$backups.size();
                    for (int i = 0; i < objectCount; i++) {
                        ApiInstallationBackUp backupsItem = realmGet$backups.get(i);
                        Long cacheItemIndexbackups = cache.get(backupsItem);
                        if (cacheItemIndexbackups == null) {
                            cacheItemIndexbackups = m5_2.insertOrUpdate(realm, backupsItem, cache);
                        }
                        osList.E(i, cacheItemIndexbackups.longValue());
                    }
                } else {
                    osList.w();
                    if (realmGet$backups != null) {
                        for (ApiInstallationBackUp backupsItem : realmGet$backups) {
                            Long cacheItemIndexbackups = cache.get(backupsItem);
                            if (cacheItemIndexbackups == null) {
                                cacheItemIndexbackups = m5_2.insertOrUpdate(realm, backupsItem, cache);
                            }
                            osList.h(cacheItemIndexbackups.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Installation from realmObject, following links until maxDepth. Returns
     * null when realmObject is null or currentDepth exceeds maxDepth. Linked objects are requested
     * at currentDepth + 1, so with maxDepth 0 the three single links are asked for past the limit
     * and backups is set to null.
     */
    public static Installation createDetachedCopy(Installation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Installation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Installation();
            // The copy is registered with its depth before any field is filled, so a link cycle
            // that leads back to realmObject finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: the object was cached at depth 1 and is now reached at depth 2; 2 >= 1,
                // so the cached copy is returned unchanged.
                return (Installation) cachedObject.b;
            } else {
                // Example: the object was cached at depth 2 and is now reached at depth 1. The
                // same instance is refilled below and its recorded depth lowered to 1, so its
                // links get one more level this time.
                unmanagedObject = (Installation) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Scalar and string fields are copied by value from the managed getters into the plain
        // object.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$clientId(realmObject.realmGet$clientId());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$icon(realmObject.realmGet$icon());

        // Deep copy of location
        unmanagedObject.realmSet$location(w0_2.createDetachedCopy(realmObject.realmGet$location(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$username(realmObject.realmGet$username());
        unmanagedObject.realmSet$password(realmObject.realmGet$password());
        unmanagedObject.realmSet$hardwareToken(realmObject.realmGet$hardwareToken());
        unmanagedObject.realmSet$hardwareVersion(realmObject.realmGet$hardwareVersion());
        unmanagedObject.realmSet$hardwareType(realmObject.realmGet$hardwareType());
        unmanagedObject.realmSet$hardwareSubType(realmObject.realmGet$hardwareSubType());
        unmanagedObject.realmSet$role(realmObject.realmGet$role());
        unmanagedObject.realmSet$cleanMac(realmObject.realmGet$cleanMac());
        unmanagedObject.realmSet$mac(realmObject.realmGet$mac());
        unmanagedObject.realmSet$apiVersion(realmObject.realmGet$apiVersion());
        unmanagedObject.realmSet$softwareVersion(realmObject.realmGet$softwareVersion());
        unmanagedObject.realmSet$lanIp(realmObject.realmGet$lanIp());
        unmanagedObject.realmSet$wifiIp(realmObject.realmGet$wifiIp());
        unmanagedObject.realmSet$ethIp(realmObject.realmGet$ethIp());
        // port arrives as a primitive int, while the nullable integers below pass their boxed
        // values, null included.
        unmanagedObject.realmSet$port(realmObject.realmGet$port());
        unmanagedObject.realmSet$currentNetwork(realmObject.realmGet$currentNetwork());
        unmanagedObject.realmSet$mode(realmObject.realmGet$mode());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());

        // Deep copy of aps
        unmanagedObject.realmSet$aps(m0_2.createDetachedCopy(realmObject.realmGet$aps(), currentDepth + 1, maxDepth, cache));

        // Deep copy of notificationSettings
        unmanagedObject.realmSet$notificationSettings(q5_2.createDetachedCopy(realmObject.realmGet$notificationSettings(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$mqttHost(realmObject.realmGet$mqttHost());
        unmanagedObject.realmSet$mdns(realmObject.realmGet$mdns());
        unmanagedObject.realmSet$mqttPort(realmObject.realmGet$mqttPort());
        unmanagedObject.realmSet$mqttTls(realmObject.realmGet$mqttTls());
        unmanagedObject.realmSet$maxThings(realmObject.realmGet$maxThings());
        unmanagedObject.realmSet$maxExperiences(realmObject.realmGet$maxExperiences());

        // Deep copy of backups
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so an
            // uncopied list reads as null while a copied empty one reads as empty.
            unmanagedObject.realmSet$backups(null);
        } else {
            RealmList<ApiInstallationBackUp> managedlistbackups = realmObject.realmGet$backups();
            RealmList<ApiInstallationBackUp> unmanagedlistbackups = new RealmList<ApiInstallationBackUp>();
            // The empty list is attached before it is filled, so the object already holds it while
            // the items are being copied.
            unmanagedObject.realmSet$backups(unmanagedlistbackups);
            int nextDepth = currentDepth + 1;
            int size = managedlistbackups.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied at nextDepth through m5_2 with the shared cache, and
                // whatever that call returns is added in order.
                ApiInstallationBackUp item = m5_2.createDetachedCopy(managedlistbackups.get(i), nextDepth, maxDepth, cache);
                unmanagedlistbackups.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * An invalid object prints only "Invalid object". Otherwise each field prints as {name:value},
     * links print their class name or null, and backups prints only its size. Example start:
     * Installation = proxy[{id:abc},{clientId:null},... ending with
     * {backups:RealmList<ApiInstallationBackUp>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Installation = proxy[");
        stringBuilder.append("{id:");
        // Each nullable getter is called twice, once for the test and once for the value; with no
        // write in between, both calls read the same column.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientId:");
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        // Only the presence of the link is shown, not its contents.
        stringBuilder.append(realmGet$location() != null ? "InstallationLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hardwareToken:");
        stringBuilder.append(realmGet$hardwareToken() != null ? realmGet$hardwareToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hardwareVersion:");
        stringBuilder.append(realmGet$hardwareVersion() != null ? realmGet$hardwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hardwareType:");
        stringBuilder.append(realmGet$hardwareType() != null ? realmGet$hardwareType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hardwareSubType:");
        stringBuilder.append(realmGet$hardwareSubType() != null ? realmGet$hardwareSubType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cleanMac:");
        stringBuilder.append(realmGet$cleanMac() != null ? realmGet$cleanMac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mac:");
        stringBuilder.append(realmGet$mac() != null ? realmGet$mac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiVersion:");
        stringBuilder.append(realmGet$apiVersion() != null ? realmGet$apiVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softwareVersion:");
        stringBuilder.append(realmGet$softwareVersion() != null ? realmGet$softwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lanIp:");
        stringBuilder.append(realmGet$lanIp() != null ? realmGet$lanIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wifiIp:");
        stringBuilder.append(realmGet$wifiIp() != null ? realmGet$wifiIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ethIp:");
        stringBuilder.append(realmGet$ethIp() != null ? realmGet$ethIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{port:");
        // Printed directly, because the int getter can never be null.
        stringBuilder.append(realmGet$port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentNetwork:");
        stringBuilder.append(realmGet$currentNetwork() != null ? realmGet$currentNetwork() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aps:");
        stringBuilder.append(realmGet$aps() != null ? "APS" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationSettings:");
        stringBuilder.append(realmGet$notificationSettings() != null ? "ApiNotificationSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mqttHost:");
        stringBuilder.append(realmGet$mqttHost() != null ? realmGet$mqttHost() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mdns:");
        stringBuilder.append(realmGet$mdns() != null ? realmGet$mdns() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mqttPort:");
        // The cast to Object lets the conditional mix the boxed value with the string "null", and
        // append(Object) prints either one.
        stringBuilder.append(realmGet$mqttPort() != null ? (Object) realmGet$mqttPort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mqttTls:");
        stringBuilder.append(realmGet$mqttTls() != null ? (Object) realmGet$mqttTls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxThings:");
        stringBuilder.append(realmGet$maxThings() != null ? (Object) realmGet$maxThings() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxExperiences:");
        stringBuilder.append(realmGet$maxExperiences() != null ? (Object) realmGet$maxExperiences() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backups:");
        // realmGet$backups() creates and caches the list wrapper on first use, so calling toString
        // can set the backups field.
        stringBuilder.append("RealmList<ApiInstallationBackUp>[").append(realmGet$backups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two objects are equal only when both are of the exact class y0_2 and share the same c0
     * string from the realm, the same H().n() string from the row, and the same row key i(). Field
     * values are not compared, so two proxies for one row are equal, while two rows holding
     * identical values are not.
     */
    @Override
    @SuppressWarnings("nullness")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared instead of instanceof, so a plain Installation with the same
        // values is never equal to a proxy.
        if (o == null || y0_2.class != o.getClass()) return false;

        y0_2 aInstallation = (y0_2)o;

        String path = proxyState.f().c0();
        String otherPath = aInstallation.proxyState.f().c0();
        // The comparison is null-safe: two null c0 values count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aInstallation.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after the two string checks have passed.
        if (proxyState.g().i() != aInstallation.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Mixes the same three values that equals compares, so equal proxies get equal hashes. It
     * starts at 17 and multiplies by 31 before adding each part.
     */
    @Override
    @SuppressWarnings("nullness")
    public int hashCode() {
        String path = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into 32 bits by XOR of its high and low halves: key 5
        // contributes 5, and key 2^32 + 5 contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
