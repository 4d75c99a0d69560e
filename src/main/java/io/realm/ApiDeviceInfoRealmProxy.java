/*
 * Maps the ApiDeviceInfo model onto a stored row: each realmGet$ and realmSet$ override reads or
 * writes a column whose index ApiDeviceInfoColumnInfo holds, for ten scalar fields, eight single
 * links and one list. The accessors rely on the columnInfo and proxyState that a() takes from
 * BaseRealm.m.get(), which newProxyInstance fills just before it builds a proxy. copyOrUpdate and
 * copy turn an unmanaged graph into rows. createDetachedCopy makes an unmanaged copy down to a
 * chosen depth. Both insertOrUpdate overloads write rows through Table's native setters. Each of
 * these passes a cache keyed by source object into the linked types' proxies, so a cached object
 * is reused instead of copied again.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave;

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

public class ApiDeviceInfoRealmProxy extends ApiDeviceInfo
    implements RealmObjectProxy {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the column positions for this model. It is assigned only in a(), from the context's
     * c(), and every accessor reads its index fields.
     */
    private ApiDeviceInfoColumnInfo columnInfo;
    /**
     * Assigned only in a(). Because a() returns early once this is non-null, it is set at most
     * once per instance.
     */
    private ProxyState<ApiDeviceInfo> proxyState;
    /**
     * Built on first use by realmGet$errors and returned on every later call, so all callers of
     * one proxy share a single list object.
     */
    private RealmList<ApiDeviceInfoErrors> errorsRealmList;

    ApiDeviceInfoRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs its body at most once, because a non-null proxyState makes later calls return at once.
     * It reads the context from BaseRealm.m.get() and casts the context's c() to
     * ApiDeviceInfoColumnInfo, which throws ClassCastException if the context holds another type.
     * It then passes the context's e(), f(), b() and d() values to the new ProxyState through r,
     * s, o and q, in that order.
     */
    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (ApiDeviceInfoColumnInfo) context.c();
        this.proxyState = new ProxyState<ApiDeviceInfo>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Every String getter here has the same shape. proxyState.f().h() runs before any row access,
     * so if h() throws, the row is never read. a0 then reads the cell at the field's own index and
     * the result is cast to String. type is registered as a STRING column in
     * createExpectedObjectSchemaInfo, and its index comes from the "type" lookup in
     * ApiDeviceInfoColumnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.typeIndex);
    }

    /**
     * subtype is declared with the same STRING flags as type, and it has its own index,
     * subtypeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtype() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.subtypeIndex);
    }

    /**
     * The name "manufacturerId" appears in the schema entry, the column lookup and toString.
     * Renaming the field means changing all three, as well as the copy and insert code that reads
     * this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$manufacturerId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.manufacturerIdIndex);
    }

    /**
     * The spelling "serieId" is identical in the schema entry, the column lookup and toString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serieId() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.serieIdIndex);
    }

    /**
     * Writes to this column go through realmSet$reference, which handles null separately from
     * text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$reference() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.referenceIndex);
    }

    /**
     * status is read like the other strings. There is no fallback value, so whatever a0 yields for
     * the cell is cast and returned.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.statusIndex);
    }

    /**
     * technology has the same STRING flags as the other six string columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$technology() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.technologyIndex);
    }

    /**
     * Read through J and returned as a primitive, so unlike realmGet$permanent there is no null
     * check. The schema gives this field true as its last flag.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isController() {
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.isControllerIndex);
    }

    /**
     * Same primitive read as isController, on overpowerIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$overpower() {
        proxyState.f().h();
        return (boolean) proxyState.g().J(columnInfo.overpowerIndex);
    }

    /**
     * Returns null when Q is true for permanentIndex, and only otherwise unboxes J's result.
     * realmSet$permanent writes the null case through A or V, which pairs with this check.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$permanent() {
        proxyState.f().h();
        if (proxyState.g().Q(columnInfo.permanentIndex)) {
            return null;
        }
        return (boolean) proxyState.g().J(columnInfo.permanentIndex);
    }

    /**
     * Each link getter checks U first and returns null without calling I. Otherwise it asks the
     * object from proxyState.f() for an ApiDeviceInfoWifi built from Y at wifiIndex, passing false
     * and an empty list. Nothing is kept in a field here, unlike errors, so each call goes back to
     * I.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi realmGet$wifi() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.wifiIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi.class, proxyState.g().Y(columnInfo.wifiIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link read as wifi, producing an ApiDeviceInfoZwave from zwaveIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave realmGet$zwave() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.zwaveIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave.class, proxyState.g().Y(columnInfo.zwaveIndex), false, Collections.<String>emptyList());
    }

    /**
     * The field is named upgradeDetails, but the object it yields is of type
     * ApiDeviceInfoFirmware, the type the schema entry names.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware realmGet$upgradeDetails() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.upgradeDetailsIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware.class, proxyState.g().Y(columnInfo.upgradeDetailsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link read for the group column, typed ApiDeviceInfoGroup.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup realmGet$group() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.groupIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup.class, proxyState.g().Y(columnInfo.groupIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link read for the master column, typed ApiDeviceInfoMaster.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster realmGet$master() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.masterIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster.class, proxyState.g().Y(columnInfo.masterIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link read for the battery column, typed ApiDeviceInfoBattery.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery realmGet$battery() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.batteryIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery.class, proxyState.g().Y(columnInfo.batteryIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link read for the security column, typed ApiDeviceInfoSecurity.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity realmGet$security() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.securityIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity.class, proxyState.g().Y(columnInfo.securityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link read for the sensors column, typed ApiDeviceInfoSensors.
     */
    @Override
    @SuppressWarnings("cast")
    public com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors realmGet$sensors() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.sensorsIndex)) {
            return null;
        }
        return proxyState.f().I(com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors.class, proxyState.g().Y(columnInfo.sensorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Only the first call reads N at errorsIndex and wraps that OsList in a RealmList, which it
     * keeps in errorsRealmList. For example, two calls in a row return the very same list
     * instance, so a change made through one reference is seen through the other. h() still runs
     * on every call, even when the list is already kept.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> realmGet$errors() {
        proxyState.f().h();
        // use the cached value if available
        if (errorsRealmList != null) {
            return errorsRealmList;
        } else {
            OsList osList = proxyState.g().N(columnInfo.errorsIndex);
            errorsRealmList = new RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors>(com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors.class, osList, proxyState.f());
            return errorsRealmList;
        }
    }

    /**
     * Has two paths. When proxyState.i() is true, nothing is written unless d() is also true; the
     * value then goes through the row's table H(), using the row's i() and a final true flag (A
     * for null, B for text). Otherwise h() runs first and the row itself takes the value (V for
     * null, F for text). A null value is written as null, never skipped.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            // When d() is false the call returns with no write and no exception, so the value
            // passed in is lost.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.typeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.typeIndex, row.i(), value, true);
            }
        } else {
            // Only this path calls h() before writing. The i() path above writes without it.
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.typeIndex);
            } else {
                proxyState.g().F(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Same two-path write as realmSet$type, on subtypeIndex.
     */
    @Override
    public void realmSet$subtype(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.subtypeIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.subtypeIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.subtypeIndex);
            } else {
                proxyState.g().F(columnInfo.subtypeIndex, value);
            }
        }
    }

    /**
     * Same two-path write, on manufacturerIdIndex. A null value clears the cell on either path.
     */
    @Override
    public void realmSet$manufacturerId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.manufacturerIdIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.manufacturerIdIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.manufacturerIdIndex);
            } else {
                proxyState.g().F(columnInfo.manufacturerIdIndex, value);
            }
        }
    }

    /**
     * Same two-path write, on serieIdIndex.
     */
    @Override
    public void realmSet$serieId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.serieIdIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.serieIdIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.serieIdIndex);
            } else {
                proxyState.g().F(columnInfo.serieIdIndex, value);
            }
        }
    }

    /**
     * Same two-path write, on referenceIndex.
     */
    @Override
    public void realmSet$reference(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.referenceIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.referenceIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.referenceIndex);
            } else {
                proxyState.g().F(columnInfo.referenceIndex, value);
            }
        }
    }

    /**
     * Same two-path write, on statusIndex.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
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

    /**
     * Same two-path write, on technologyIndex.
     */
    @Override
    public void realmSet$technology(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.technologyIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.technologyIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.technologyIndex);
            } else {
                proxyState.g().F(columnInfo.technologyIndex, value);
            }
        }
    }

    @Override
    public void realmSet$isController(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.isControllerIndex, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.isControllerIndex, value);
        }
    }

    /**
     * Same primitive write as isController, on overpowerIndex.
     */
    @Override
    public void realmSet$overpower(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.overpowerIndex, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.overpowerIndex, value);
        }
    }

    @Override
    public void realmSet$permanent(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.permanentIndex, row.i(), true);
            } else {
                row.H().w(columnInfo.permanentIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.permanentIndex);
            } else {
                proxyState.g().I(columnInfo.permanentIndex, (boolean) value);
            }
        }
    }

    /**
     * On the i() path, the name "wifi" must be absent from e() for anything to be written. An
     * unmanaged value is first replaced by the result of p0, which requires proxyState.f() to be a
     * Realm because of the cast. On both paths proxyState.c(value) runs before the link is stored.
     * The link stored is the i() of the value's own row, reached through b().g(). On the other
     * path, null clears the link with S and returns early.
     */
    @Override
    public void realmSet$wifi(com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("wifi")) {
                // Because value is reassigned, the link written below points at what p0 returned,
                // not at the object the caller passed in.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    // null clears the link with S and does not call c().
                    row.S(columnInfo.wifiIndex);
                } else {
                    // c() runs before y, so the link is written only if c() returns normally.
                    proxyState.c(value);

                    row.H().y(columnInfo.wifiIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.wifiIndex);
                return;
            }
            proxyState.c(value);
            // On this path value is cast straight to RealmObjectProxy with no p0 step, so it must
            // already be a proxy or the cast throws ClassCastException.
            proxyState.g().L(columnInfo.wifiIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write as wifi, guarded by the name "zwave" and stored at zwaveIndex.
     */
    @Override
    public void realmSet$zwave(com.selranex.walia.data.network.vellania.ApiDeviceInfoZwave value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("zwave")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.zwaveIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.zwaveIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.zwaveIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.zwaveIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Guarded by the name "upgradeDetails", which must match the schema entry; the link is stored
     * at upgradeDetailsIndex.
     */
    @Override
    public void realmSet$upgradeDetails(com.selranex.walia.data.network.vellania.ApiDeviceInfoFirmware value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("upgradeDetails")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.upgradeDetailsIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.upgradeDetailsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.upgradeDetailsIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.upgradeDetailsIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write, guarded by "group" and stored at groupIndex.
     */
    @Override
    public void realmSet$group(com.selranex.walia.data.network.vellania.ApiDeviceInfoGroup value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("group")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.groupIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.groupIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.groupIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.groupIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write, guarded by "master" and stored at masterIndex.
     */
    @Override
    public void realmSet$master(com.selranex.walia.data.network.vellania.ApiDeviceInfoMaster value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("master")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.masterIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.masterIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.masterIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.masterIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write, guarded by "battery" and stored at batteryIndex.
     */
    @Override
    public void realmSet$battery(com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("battery")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.batteryIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.batteryIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.batteryIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.batteryIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write, guarded by "security" and stored at securityIndex.
     */
    @Override
    public void realmSet$security(com.selranex.walia.data.network.vellania.ApiDeviceInfoSecurity value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("security")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.securityIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.securityIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.securityIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.securityIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Same link write, guarded by "sensors" and stored at sensorsIndex.
     */
    @Override
    public void realmSet$sensors(com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // excluded fields are left untouched
            if (!proxyState.e().contains("sensors")) {
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).p0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.S(columnInfo.sensorsIndex);
                } else {
                    proxyState.c(value);

                    row.H().y(columnInfo.sensorsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.sensorsIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().L(columnInfo.sensorsIndex, ((RealmObjectProxy) value).b().g().i());
        }
    }

    /**
     * Replaces the stored errors list. The i() path only prepares value and then falls through to
     * the shared write code below; it does not return after preparing. Only a false d() or an
     * excluded "errors" name stops it early.
     */
    @Override
    public void realmSet$errors(RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Unlike the single-link setters, which wrap their write in a contains check, this one
            // returns at once when "errors" is in e().
            if (proxyState.e().contains("errors")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.E()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> original = value;
                value = new RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors>();
                for (com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.p0(item));
                    }
                }
            }
        }

        // Both paths reach this point, so h() runs on the i() path too, after the list has been
        // prepared.
        proxyState.f().h();
        OsList osList = proxyState.g().N(columnInfo.errorsIndex);
        // Lists of equal length are updated element by element
        if (value != null && value.size() == osList.G()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.E(i, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            // w() runs before the null check, so a null value returns only after w() has acted on
            // the stored list.
            osList.w();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    /**
     * Returns the ProxyState that a() created. The setters and the list code here reach a linked
     * object's row through this method, as in ((RealmObjectProxy) value).b().g().
     */
    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when both are of exactly this class and, in this order, agree on
     * the c0() string of their Realms, the n() name of their rows' tables, and the rows' i()
     * values. The string checks treat two nulls as equal. Because of the getClass test, a subclass
     * instance or an unmanaged ApiDeviceInfo never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (ApiDeviceInfoRealmProxy.class != o.getClass()) {
            return false;
        }

        ApiDeviceInfoRealmProxy otherObj = (ApiDeviceInfoRealmProxy) o;
        String path = proxyState.f().c0();
        String otherPath = otherObj.proxyState.f().c0();
        // Null-aware comparison: it fails when exactly one side is null or when the two strings
        // differ.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.g().H().n();
        String otherTableName = otherObj.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Decided by the row value alone once the two strings match. Field contents are never
        // compared.
        return proxyState.g().i() == otherObj.proxyState.g().i();
    }

    /**
     * Combines the same three values equals compares, so equal proxies get equal hashes. Example:
     * with both strings null and rowIndex 5, result goes 17 → 527 → 16337 → 16337 × 31 + 5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XOR of its high and low halves. For rowIndex 5 the
        // shift gives 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Builds a one-line summary of all 19 fields, in schema order. Example start: "ApiDeviceInfo =
     * proxy[{type:null},{subtype:…". String getters are called twice each, once for the null test
     * and once for the value.
     */
    @Override
    public String toString() {
        // Returns before any getter runs, so an invalid object's row is never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfo = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtype:");
        stringBuilder.append(realmGet$subtype() != null ? realmGet$subtype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturerId:");
        stringBuilder.append(realmGet$manufacturerId() != null ? realmGet$manufacturerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serieId:");
        stringBuilder.append(realmGet$serieId() != null ? realmGet$serieId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{technology:");
        stringBuilder.append(realmGet$technology() != null ? realmGet$technology() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isController:");
        // Primitive fields are appended directly and print as true or false.
        stringBuilder.append(realmGet$isController());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{overpower:");
        stringBuilder.append(realmGet$overpower());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permanent:");
        // Prints "null" when permanent has no value, and otherwise the Boolean.
        stringBuilder.append(realmGet$permanent() != null ? realmGet$permanent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wifi:");
        // A linked object shows up only as its type name or "null". Its own fields are never
        // printed, so a cycle of links cannot make the text recurse.
        stringBuilder.append(realmGet$wifi() != null ? "ApiDeviceInfoWifi" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zwave:");
        stringBuilder.append(realmGet$zwave() != null ? "ApiDeviceInfoZwave" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgradeDetails:");
        stringBuilder.append(realmGet$upgradeDetails() != null ? "ApiDeviceInfoFirmware" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(realmGet$group() != null ? "ApiDeviceInfoGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{master:");
        stringBuilder.append(realmGet$master() != null ? "ApiDeviceInfoMaster" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{battery:");
        stringBuilder.append(realmGet$battery() != null ? "ApiDeviceInfoBattery" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{security:");
        stringBuilder.append(realmGet$security() != null ? "ApiDeviceInfoSecurity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sensors:");
        stringBuilder.append(realmGet$sensors() != null ? "ApiDeviceInfoSensors" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errors:");
        // The list is shown only by its size. For example, two errors print as
        // RealmList<ApiDeviceInfoErrors>[2].
        stringBuilder.append("RealmList<ApiDeviceInfoErrors>[").append(realmGet$errors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lists the 19 fields in the same order as the getters: ten scalars through b with a type and
     * three flags, then nine links through a with a target type name. The 19 passed to the Builder
     * equals that count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfo", 19, 0);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        builder.b("subtype", RealmFieldType.STRING, false, false, false);
        builder.b("manufacturerId", RealmFieldType.STRING, false, false, false);
        builder.b("serieId", RealmFieldType.STRING, false, false, false);
        builder.b("reference", RealmFieldType.STRING, false, false, false);
        builder.b("status", RealmFieldType.STRING, false, false, false);
        builder.b("technology", RealmFieldType.STRING, false, false, false);
        // Only isController and overpower get true as the last argument; they are the two
        // primitive boolean fields whose setters have no null branch. permanent is a Boolean that
        // may be null and gets false.
        builder.b("isController", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("overpower", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("permanent", RealmFieldType.BOOLEAN, false, false, false);
        // For each link, the third argument is the simple name of the Java type that the matching
        // getter returns; for upgradeDetails that is ApiDeviceInfoFirmware.
        builder.a("wifi", RealmFieldType.OBJECT, "ApiDeviceInfoWifi");
        builder.a("zwave", RealmFieldType.OBJECT, "ApiDeviceInfoZwave");
        builder.a("upgradeDetails", RealmFieldType.OBJECT, "ApiDeviceInfoFirmware");
        builder.a("group", RealmFieldType.OBJECT, "ApiDeviceInfoGroup");
        builder.a("master", RealmFieldType.OBJECT, "ApiDeviceInfoMaster");
        builder.a("battery", RealmFieldType.OBJECT, "ApiDeviceInfoBattery");
        builder.a("security", RealmFieldType.OBJECT, "ApiDeviceInfoSecurity");
        builder.a("sensors", RealmFieldType.OBJECT, "ApiDeviceInfoSensors");
        // errors is the only LIST entry. The other eight references are OBJECT.
        builder.a("errors", RealmFieldType.LIST, "ApiDeviceInfoErrors");
        // The result of d() is what expectedObjectSchemaInfo holds.
        return builder.d();
    }

    /**
     * Returns the instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ApiDeviceInfoColumnInfo from the given schema; nothing is kept here.
     */
    public static ApiDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns object unchanged when it already belongs to this Realm. Otherwise it returns a copy
     * from cache or makes a new one through copy. The update flag is not read here, only passed
     * on.
     */
    public static ApiDeviceInfo copyOrUpdate(Realm realm, ApiDeviceInfoColumnInfo columnInfo,
            ApiDeviceInfo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                // Throws IllegalArgumentException when the source's Realm and this Realm hold
                // different f values, compared with !=. The message gives other threads as the
                // cause.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // When the source Realm's c0() equals this Realm's c0(), the object is returned as
                // it is, with no cache lookup and no copy.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // Reached by unmanaged objects, and by proxies whose f() is null or whose c0() differs.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row for newObject in three stages. First the scalar fields go into an
     * OsObjectBuilder. Then k0()'s row is wrapped by newProxyInstance. Last, the links and the
     * errors list are set through the new proxy's own setters. A cache hit at the start returns
     * the earlier copy instead.
     */
    public static ApiDeviceInfo copy(Realm realm, ApiDeviceInfoColumnInfo columnInfo,
            ApiDeviceInfo newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfo) cachedRealmObject;
        }

        // B0 supplies the ApiDeviceInfo table. maxColumnIndex from the column info and flags are
        // passed to the builder along with it.
        Table table = realm.B0(ApiDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.typeIndex, newObject.realmGet$type());
        builder.i0(columnInfo.subtypeIndex, newObject.realmGet$subtype());
        builder.i0(columnInfo.manufacturerIdIndex, newObject.realmGet$manufacturerId());
        builder.i0(columnInfo.serieIdIndex, newObject.realmGet$serieId());
        builder.i0(columnInfo.referenceIndex, newObject.realmGet$reference());
        builder.i0(columnInfo.statusIndex, newObject.realmGet$status());
        builder.i0(columnInfo.technologyIndex, newObject.realmGet$technology());
        // The primitive booleans go in as they are. permanent's Boolean, possibly null, is handed
        // to G as well.
        builder.G(columnInfo.isControllerIndex, newObject.realmGet$isController());
        builder.G(columnInfo.overpowerIndex, newObject.realmGet$overpower());
        builder.G(columnInfo.permanentIndex, newObject.realmGet$permanent());

        // k0() is called only after all ten scalars are in the builder; no link is set at this
        // stage.
        ApiDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.k0());
        // The copy is cached before any link is followed. If copying a link leads back to
        // newObject through this class's copyOrUpdate or copy, the cache returns realmObjectCopy
        // and no second row is made.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ApiDeviceInfoWifi wifiObj = newObject.realmGet$wifi();
        // A null source link is written as null explicitly. A non-null link first checks cache,
        // and otherwise goes to the linked type's copyOrUpdate with that type's column info from
        // realm.d0().b(...), passing on update, cache and flags.
        if (wifiObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$wifi(null);
        } else {
            ApiDeviceInfoWifi cachewifi = (ApiDeviceInfoWifi) cache.get(wifiObj);
            if (cachewifi != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$wifi(cachewifi);
            } else {
                // wifi is copied by DeviceInfoWifiProxy. The column info fetched for
                // ApiDeviceInfoWifi is cast to DeviceInfoWifiColumnInfo, so the two must agree or
                // the cast throws ClassCastException.
                ApiDeviceInfoWifi copy = DeviceInfoWifiProxy.copyOrUpdate(realm, (DeviceInfoWifiProxy.DeviceInfoWifiColumnInfo) realm.d0().b(ApiDeviceInfoWifi.class), wifiObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$wifi(copy);
            }
        }

        ApiDeviceInfoZwave zwaveObj = newObject.realmGet$zwave();
        if (zwaveObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$zwave(null);
        } else {
            ApiDeviceInfoZwave cachezwave = (ApiDeviceInfoZwave) cache.get(zwaveObj);
            if (cachezwave != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$zwave(cachezwave);
            } else {
                // zwave follows the same cache-then-copyOrUpdate order, through
                // ApiDeviceInfoZwaveRealmProxy.
                ApiDeviceInfoZwave copy = ApiDeviceInfoZwaveRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoZwaveRealmProxy.ApiDeviceInfoZwaveColumnInfo) realm.d0().b(ApiDeviceInfoZwave.class), zwaveObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$zwave(copy);
            }
        }

        ApiDeviceInfoFirmware upgradeDetailsObj = newObject.realmGet$upgradeDetails();
        if (upgradeDetailsObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$upgradeDetails(null);
        } else {
            ApiDeviceInfoFirmware cacheupgradeDetails = (ApiDeviceInfoFirmware) cache.get(upgradeDetailsObj);
            if (cacheupgradeDetails != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$upgradeDetails(cacheupgradeDetails);
            } else {
                // upgradeDetails is copied by the proxy of its declared type,
                // ApiDeviceInfoFirmwareRealmProxy.
                ApiDeviceInfoFirmware copy = ApiDeviceInfoFirmwareRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoFirmwareRealmProxy.ApiDeviceInfoFirmwareColumnInfo) realm.d0().b(ApiDeviceInfoFirmware.class), upgradeDetailsObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$upgradeDetails(copy);
            }
        }

        ApiDeviceInfoGroup groupObj = newObject.realmGet$group();
        if (groupObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$group(null);
        } else {
            ApiDeviceInfoGroup cachegroup = (ApiDeviceInfoGroup) cache.get(groupObj);
            if (cachegroup != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$group(cachegroup);
            } else {
                ApiDeviceInfoGroup copy = ApiDeviceInfoGroupRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoGroupRealmProxy.ApiDeviceInfoGroupColumnInfo) realm.d0().b(ApiDeviceInfoGroup.class), groupObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$group(copy);
            }
        }

        ApiDeviceInfoMaster masterObj = newObject.realmGet$master();
        if (masterObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$master(null);
        } else {
            ApiDeviceInfoMaster cachemaster = (ApiDeviceInfoMaster) cache.get(masterObj);
            if (cachemaster != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$master(cachemaster);
            } else {
                ApiDeviceInfoMaster copy = ApiDeviceInfoMasterRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoMasterRealmProxy.ApiDeviceInfoMasterColumnInfo) realm.d0().b(ApiDeviceInfoMaster.class), masterObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$master(copy);
            }
        }

        ApiDeviceInfoBattery batteryObj = newObject.realmGet$battery();
        if (batteryObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$battery(null);
        } else {
            ApiDeviceInfoBattery cachebattery = (ApiDeviceInfoBattery) cache.get(batteryObj);
            if (cachebattery != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$battery(cachebattery);
            } else {
                ApiDeviceInfoBattery copy = ApiDeviceInfoBatteryRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoBatteryRealmProxy.ApiDeviceInfoBatteryColumnInfo) realm.d0().b(ApiDeviceInfoBattery.class), batteryObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$battery(copy);
            }
        }

        ApiDeviceInfoSecurity securityObj = newObject.realmGet$security();
        if (securityObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$security(null);
        } else {
            ApiDeviceInfoSecurity cachesecurity = (ApiDeviceInfoSecurity) cache.get(securityObj);
            if (cachesecurity != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$security(cachesecurity);
            } else {
                ApiDeviceInfoSecurity copy = ApiDeviceInfoSecurityRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoSecurityRealmProxy.ApiDeviceInfoSecurityColumnInfo) realm.d0().b(ApiDeviceInfoSecurity.class), securityObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$security(copy);
            }
        }

        ApiDeviceInfoSensors sensorsObj = newObject.realmGet$sensors();
        if (sensorsObj == null) {
            ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$sensors(null);
        } else {
            ApiDeviceInfoSensors cachesensors = (ApiDeviceInfoSensors) cache.get(sensorsObj);
            if (cachesensors != null) {
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$sensors(cachesensors);
            } else {
                ApiDeviceInfoSensors copy = ApiDeviceInfoSensorsRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoSensorsRealmProxy.ApiDeviceInfoSensorsColumnInfo) realm.d0().b(ApiDeviceInfoSensors.class), sensorsObj, update, cache, flags);
                ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmSet$sensors(copy);
            }
        }

        RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> errorsList = newObject.realmGet$errors();
        // A null source list leaves the new row's list as it was. Otherwise clear() runs first, so
        // the result holds exactly the source items in source order, each replaced by its cached
        // or newly copied counterpart.
        if (errorsList != null) {
            RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> errorsRealmList = ((ApiDeviceInfoRealmProxyInterface) realmObjectCopy).realmGet$errors();
            errorsRealmList.clear();
            // Duplicates in the source list stay duplicates. The second occurrence hits the cache
            // and adds the same copy again.
            for (int i = 0; i < errorsList.size(); i++) {
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors errorsItem = errorsList.get(i);
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors cacheerrors = (com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors) cache.get(errorsItem);
                if (cacheerrors != null) {
                    errorsRealmList.add(cacheerrors);
                } else {
                    ApiDeviceInfoErrors copy = ApiDeviceInfoErrorsRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoErrorsRealmProxy.ApiDeviceInfoErrorsColumnInfo) realm.d0().b(ApiDeviceInfoErrors.class), errorsItem, update, cache, flags);
                    errorsRealmList.add(copy);
                }
            }
        }

        // The returned proxy is the same object that was put in cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Produces an unmanaged ApiDeviceInfo and follows links only while depth stays within
     * maxDepth. cache maps each source to a CacheData that holds the depth recorded in a and the
     * copy in b. Example with maxDepth 1 from depth 0: scalars are copied, each link and each
     * errors item is copied at depth 1, and this method would return null if asked for depth 2.
     */
    public static com.selranex.walia.data.network.vellania.ApiDeviceInfo createDetachedCopy(com.selranex.walia.data.network.vellania.ApiDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null, which the caller stores as the
        // field. For example, currentDepth 3 with maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selranex.walia.data.network.vellania.ApiDeviceInfo unmanagedObject;
        // On a first visit the empty copy is cached before its fields are filled. A cycle that
        // leads back here at the same or a greater depth finds it and returns it instead of
        // recursing.
        if (cachedObject == null) {
            unmanagedObject = new com.selranex.walia.data.network.vellania.ApiDeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.selranex.walia.data.network.vellania.ApiDeviceInfo) cachedObject.b;
            } else {
                unmanagedObject = (com.selranex.walia.data.network.vellania.ApiDeviceInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // The copy is a plain ApiDeviceInfo, not this class, so these realmSet$ calls use the
        // model's own setters rather than the row-writing overrides above.
        ApiDeviceInfoRealmProxyInterface unmanagedCopy = (ApiDeviceInfoRealmProxyInterface) unmanagedObject;
        ApiDeviceInfoRealmProxyInterface realmSource = (ApiDeviceInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$subtype(realmSource.realmGet$subtype());
        unmanagedCopy.realmSet$manufacturerId(realmSource.realmGet$manufacturerId());
        unmanagedCopy.realmSet$serieId(realmSource.realmGet$serieId());
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$technology(realmSource.realmGet$technology());
        unmanagedCopy.realmSet$isController(realmSource.realmGet$isController());
        unmanagedCopy.realmSet$overpower(realmSource.realmGet$overpower());
        // Scalars are copied at every allowed depth. Only links and the list depend on depth.
        unmanagedCopy.realmSet$permanent(realmSource.realmGet$permanent());

        // Deep copy of wifi
        unmanagedCopy.realmSet$wifi(DeviceInfoWifiProxy.createDetachedCopy(realmSource.realmGet$wifi(), currentDepth + 1, maxDepth, cache));

        // Deep copy of zwave
        unmanagedCopy.realmSet$zwave(ApiDeviceInfoZwaveRealmProxy.createDetachedCopy(realmSource.realmGet$zwave(), currentDepth + 1, maxDepth, cache));

        // Deep copy of upgradeDetails
        unmanagedCopy.realmSet$upgradeDetails(ApiDeviceInfoFirmwareRealmProxy.createDetachedCopy(realmSource.realmGet$upgradeDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of group
        unmanagedCopy.realmSet$group(ApiDeviceInfoGroupRealmProxy.createDetachedCopy(realmSource.realmGet$group(), currentDepth + 1, maxDepth, cache));

        // Deep copy of master
        unmanagedCopy.realmSet$master(ApiDeviceInfoMasterRealmProxy.createDetachedCopy(realmSource.realmGet$master(), currentDepth + 1, maxDepth, cache));

        // Deep copy of battery
        unmanagedCopy.realmSet$battery(ApiDeviceInfoBatteryRealmProxy.createDetachedCopy(realmSource.realmGet$battery(), currentDepth + 1, maxDepth, cache));

        // Deep copy of security
        unmanagedCopy.realmSet$security(ApiDeviceInfoSecurityRealmProxy.createDetachedCopy(realmSource.realmGet$security(), currentDepth + 1, maxDepth, cache));

        // Deep copy of sensors
        unmanagedCopy.realmSet$sensors(ApiDeviceInfoSensorsRealmProxy.createDetachedCopy(realmSource.realmGet$sensors(), currentDepth + 1, maxDepth, cache));

        // Deep copy of errors
        if (currentDepth == maxDepth) {
            // At maxDepth the list becomes null rather than empty, because every item would be
            // requested at maxDepth + 1, which is past the limit.
            unmanagedCopy.realmSet$errors(null);
        } else {
            RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> managederrorsList = realmSource.realmGet$errors();
            RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> unmanagederrorsList = new RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors>();
            // The empty list is attached to the copy before it is filled. Items are then added in
            // source order, each produced by the errors proxy at nextDepth.
            unmanagedCopy.realmSet$errors(unmanagederrorsList);
            int nextDepth = currentDepth + 1;
            int size = managederrorsList.size();
            for (int i = 0; i < size; i++) {
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors item = ApiDeviceInfoErrorsRealmProxy.createDetachedCopy(managederrorsList.get(i), nextDepth, maxDepth, cache);
                unmanagederrorsList.add(item);
            }
        }

        // On a refill this is the cached instance, so the caller receives the same object an
        // earlier visit produced.
        return unmanagedObject;
    }

    /**
     * Inserts the object in the Realm, or returns its row if it is already managed by this Realm.
     */
    public static long insertOrUpdate(Realm realm, ApiDeviceInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm (same c0()) returns its row's i() and nothing is
        // written. Otherwise a row is always created with OsObject.createRow. No existing row is
        // looked up, so inserting the same unmanaged object again with a fresh cache adds another
        // row.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // write below.
        Table table = realm.B0(ApiDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoColumnInfo columnInfo = (ApiDeviceInfoColumnInfo) realm.d0().b(ApiDeviceInfo.class);
        long nativeKey = OsObject.createRow(table);
        // The key is cached before the links are followed, so any later lookup of object in cache,
        // including by the list loop below, finds this row.
        cache.put(object, nativeKey);
        String realmGet$type = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            // Every scalar is written on every insert: a null String becomes nativeSetNull rather
            // than being skipped, and false is passed as the last argument of each write.
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, nativeKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, nativeKey, false);
        }
        String realmGet$subtype = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$subtype();
        if (realmGet$subtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, nativeKey, realmGet$subtype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, nativeKey, false);
        }
        String realmGet$manufacturerId = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$manufacturerId();
        if (realmGet$manufacturerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIdIndex, nativeKey, realmGet$manufacturerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIdIndex, nativeKey, false);
        }
        String realmGet$serieId = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$serieId();
        if (realmGet$serieId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serieIdIndex, nativeKey, realmGet$serieId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serieIdIndex, nativeKey, false);
        }
        String realmGet$reference = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$reference();
        if (realmGet$reference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referenceIndex, nativeKey, realmGet$reference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referenceIndex, nativeKey, false);
        }
        String realmGet$status = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, nativeKey, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, nativeKey, false);
        }
        String realmGet$technology = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$technology();
        if (realmGet$technology != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.technologyIndex, nativeKey, realmGet$technology, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.technologyIndex, nativeKey, false);
        }
        // The primitive booleans are written directly, with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isControllerIndex, nativeKey, ((ApiDeviceInfoRealmProxyInterface) object).realmGet$isController(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.overpowerIndex, nativeKey, ((ApiDeviceInfoRealmProxyInterface) object).realmGet$overpower(), false);
        Boolean realmGet$permanent = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$permanent();
        if (realmGet$permanent != null) {
            // A non-null permanent is unboxed for nativeSetBoolean. A null permanent becomes
            // nativeSetNull below.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.permanentIndex, nativeKey, realmGet$permanent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permanentIndex, nativeKey, false);
        }

        ApiDeviceInfoWifi wifiObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$wifi();
        // Each link reuses a row key from cache, or else inserts the linked object through its
        // proxy's insertOrUpdate and uses the key that call returns.
        if (wifiObj != null) {
            Long cachewifi = cache.get(wifiObj);
            if (cachewifi == null) {
                cachewifi = DeviceInfoWifiProxy.insertOrUpdate(realm, wifiObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wifiIndex, nativeKey, cachewifi, false);
        } else {
            // A null link is cleared with nativeNullifyLink, so the column is set either way.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.wifiIndex, nativeKey);
        }

        ApiDeviceInfoZwave zwaveObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$zwave();
        if (zwaveObj != null) {
            Long cachezwave = cache.get(zwaveObj);
            if (cachezwave == null) {
                cachezwave = ApiDeviceInfoZwaveRealmProxy.insertOrUpdate(realm, zwaveObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.zwaveIndex, nativeKey, cachezwave, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.zwaveIndex, nativeKey);
        }

        ApiDeviceInfoFirmware upgradeDetailsObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$upgradeDetails();
        if (upgradeDetailsObj != null) {
            Long cacheupgradeDetails = cache.get(upgradeDetailsObj);
            if (cacheupgradeDetails == null) {
                cacheupgradeDetails = ApiDeviceInfoFirmwareRealmProxy.insertOrUpdate(realm, upgradeDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.upgradeDetailsIndex, nativeKey, cacheupgradeDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.upgradeDetailsIndex, nativeKey);
        }

        ApiDeviceInfoGroup groupObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$group();
        if (groupObj != null) {
            Long cachegroup = cache.get(groupObj);
            if (cachegroup == null) {
                cachegroup = ApiDeviceInfoGroupRealmProxy.insertOrUpdate(realm, groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, nativeKey, cachegroup, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.groupIndex, nativeKey);
        }

        ApiDeviceInfoMaster masterObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$master();
        if (masterObj != null) {
            Long cachemaster = cache.get(masterObj);
            if (cachemaster == null) {
                cachemaster = ApiDeviceInfoMasterRealmProxy.insertOrUpdate(realm, masterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.masterIndex, nativeKey, cachemaster, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.masterIndex, nativeKey);
        }

        ApiDeviceInfoBattery batteryObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$battery();
        if (batteryObj != null) {
            Long cachebattery = cache.get(batteryObj);
            if (cachebattery == null) {
                cachebattery = ApiDeviceInfoBatteryRealmProxy.insertOrUpdate(realm, batteryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.batteryIndex, nativeKey, cachebattery, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.batteryIndex, nativeKey);
        }

        ApiDeviceInfoSecurity securityObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$security();
        if (securityObj != null) {
            Long cachesecurity = cache.get(securityObj);
            if (cachesecurity == null) {
                cachesecurity = ApiDeviceInfoSecurityRealmProxy.insertOrUpdate(realm, securityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.securityIndex, nativeKey, cachesecurity, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.securityIndex, nativeKey);
        }

        ApiDeviceInfoSensors sensorsObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$sensors();
        if (sensorsObj != null) {
            Long cachesensors = cache.get(sensorsObj);
            if (cachesensors == null) {
                cachesensors = ApiDeviceInfoSensorsRealmProxy.insertOrUpdate(realm, sensorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sensorsIndex, nativeKey, cachesensors, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sensorsIndex, nativeKey);
        }

        // The list is opened on the row just created, through table.q(nativeKey) and errorsIndex.
        OsList errorsOsList = new OsList(table.q(nativeKey), columnInfo.errorsIndex);
        RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> errorsList = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$errors();
        // Example: an errors list of 2 items against an OsList whose G() is 2 takes the indexed
        // branch with E. Any other count, or a null errorsList, runs w() first, and only a
        // non-null list then appends its items with h.
        if (errorsList != null && errorsList.size() == errorsOsList.G()) {
            // For lists of equal lengths we set values directly through the list
            int objectCount = errorsList.size();
            for (int i = 0; i < objectCount; i++) {
                com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors errorsItem = errorsList.get(i);
                Long cacheerrors = cache.get(errorsItem);
                if (cacheerrors == null) {
                    cacheerrors = ApiDeviceInfoErrorsRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                }
                errorsOsList.E(i, cacheerrors);
            }
        } else {
            errorsOsList.w();
            if (errorsList != null) {
                for (com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors errorsItem : errorsList) {
                    Long cacheerrors = cache.get(errorsItem);
                    if (cacheerrors == null) {
                        cacheerrors = ApiDeviceInfoErrorsRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                    }
                    errorsOsList.h(cacheerrors);
                }
            }
        }

        // Returns the new row's key, the same value stored in cache for object.
        return nativeKey;
    }

    /**
     * The bulk form of insertOrUpdate. The table, pointer and column info are resolved once for
     * the whole iterator, each element gets the same column writes as the single-object version,
     * and no key is returned.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceInfoColumnInfo columnInfo = (ApiDeviceInfoColumnInfo) realm.d0().b(ApiDeviceInfo.class);
        ApiDeviceInfo object = null;
        while (objects.hasNext()) {
            // Every element is cast to ApiDeviceInfo, so an element of another model throws
            // ClassCastException.
            object = (ApiDeviceInfo) objects.next();
            // An object already in cache is skipped, so an object that appears twice in the
            // iterator gets one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).b().f() != null
                    && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                // An object already managed by this Realm is recorded with its existing i() and is
                // not rewritten.
                cache.put(object, ((RealmObjectProxy) object).b().g().i());
                continue;
            }
            long nativeKey = OsObject.createRow(table);
            // Cached before the links are written, matching the single-object version.
            cache.put(object, nativeKey);
            String realmGet$type = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, nativeKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, nativeKey, false);
            }
            String realmGet$subtype = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$subtype();
            if (realmGet$subtype != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, nativeKey, realmGet$subtype, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, nativeKey, false);
            }
            String realmGet$manufacturerId = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$manufacturerId();
            if (realmGet$manufacturerId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIdIndex, nativeKey, realmGet$manufacturerId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIdIndex, nativeKey, false);
            }
            String realmGet$serieId = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$serieId();
            if (realmGet$serieId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.serieIdIndex, nativeKey, realmGet$serieId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.serieIdIndex, nativeKey, false);
            }
            String realmGet$reference = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$reference();
            if (realmGet$reference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.referenceIndex, nativeKey, realmGet$reference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.referenceIndex, nativeKey, false);
            }
            String realmGet$status = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, nativeKey, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, nativeKey, false);
            }
            String realmGet$technology = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$technology();
            if (realmGet$technology != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.technologyIndex, nativeKey, realmGet$technology, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.technologyIndex, nativeKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isControllerIndex, nativeKey, ((ApiDeviceInfoRealmProxyInterface) object).realmGet$isController(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.overpowerIndex, nativeKey, ((ApiDeviceInfoRealmProxyInterface) object).realmGet$overpower(), false);
            Boolean realmGet$permanent = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$permanent();
            if (realmGet$permanent != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.permanentIndex, nativeKey, realmGet$permanent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.permanentIndex, nativeKey, false);
            }

            ApiDeviceInfoWifi wifiObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$wifi();
            if (wifiObj != null) {
                Long cachewifi = cache.get(wifiObj);
                if (cachewifi == null) {
                    cachewifi = DeviceInfoWifiProxy.insertOrUpdate(realm, wifiObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.wifiIndex, nativeKey, cachewifi, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.wifiIndex, nativeKey);
            }

            ApiDeviceInfoZwave zwaveObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$zwave();
            if (zwaveObj != null) {
                Long cachezwave = cache.get(zwaveObj);
                if (cachezwave == null) {
                    cachezwave = ApiDeviceInfoZwaveRealmProxy.insertOrUpdate(realm, zwaveObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.zwaveIndex, nativeKey, cachezwave, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.zwaveIndex, nativeKey);
            }

            ApiDeviceInfoFirmware upgradeDetailsObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$upgradeDetails();
            if (upgradeDetailsObj != null) {
                Long cacheupgradeDetails = cache.get(upgradeDetailsObj);
                if (cacheupgradeDetails == null) {
                    cacheupgradeDetails = ApiDeviceInfoFirmwareRealmProxy.insertOrUpdate(realm, upgradeDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.upgradeDetailsIndex, nativeKey, cacheupgradeDetails, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.upgradeDetailsIndex, nativeKey);
            }

            ApiDeviceInfoGroup groupObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$group();
            if (groupObj != null) {
                Long cachegroup = cache.get(groupObj);
                if (cachegroup == null) {
                    cachegroup = ApiDeviceInfoGroupRealmProxy.insertOrUpdate(realm, groupObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.groupIndex, nativeKey, cachegroup, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.groupIndex, nativeKey);
            }

            ApiDeviceInfoMaster masterObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$master();
            if (masterObj != null) {
                Long cachemaster = cache.get(masterObj);
                if (cachemaster == null) {
                    cachemaster = ApiDeviceInfoMasterRealmProxy.insertOrUpdate(realm, masterObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.masterIndex, nativeKey, cachemaster, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.masterIndex, nativeKey);
            }

            ApiDeviceInfoBattery batteryObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$battery();
            if (batteryObj != null) {
                Long cachebattery = cache.get(batteryObj);
                if (cachebattery == null) {
                    cachebattery = ApiDeviceInfoBatteryRealmProxy.insertOrUpdate(realm, batteryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.batteryIndex, nativeKey, cachebattery, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.batteryIndex, nativeKey);
            }

            ApiDeviceInfoSecurity securityObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$security();
            if (securityObj != null) {
                Long cachesecurity = cache.get(securityObj);
                if (cachesecurity == null) {
                    cachesecurity = ApiDeviceInfoSecurityRealmProxy.insertOrUpdate(realm, securityObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.securityIndex, nativeKey, cachesecurity, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.securityIndex, nativeKey);
            }

            ApiDeviceInfoSensors sensorsObj = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$sensors();
            if (sensorsObj != null) {
                Long cachesensors = cache.get(sensorsObj);
                if (cachesensors == null) {
                    cachesensors = ApiDeviceInfoSensorsRealmProxy.insertOrUpdate(realm, sensorsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.sensorsIndex, nativeKey, cachesensors, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.sensorsIndex, nativeKey);
            }

            OsList errorsOsList = new OsList(table.q(nativeKey), columnInfo.errorsIndex);
            RealmList<com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors> errorsList = ((ApiDeviceInfoRealmProxyInterface) object).realmGet$errors();
            // Same list rule as the single-object version: an equal G() count uses E by index, and
            // anything else runs w() and then appends.
            if (errorsList != null && errorsList.size() == errorsOsList.G()) {
                // For lists of equal lengths we set values directly through the list
                int objectCount = errorsList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors errorsItem = errorsList.get(i);
                    Long cacheerrors = cache.get(errorsItem);
                    if (cacheerrors == null) {
                        cacheerrors = ApiDeviceInfoErrorsRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                    }
                    errorsOsList.E(i, cacheerrors);
                }
            } else {
                errorsOsList.w();
                if (errorsList != null) {
                    for (com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors errorsItem : errorsList) {
                        Long cacheerrors = cache.get(errorsItem);
                        if (cacheerrors == null) {
                            cacheerrors = ApiDeviceInfoErrorsRealmProxy.insertOrUpdate(realm, errorsItem, cache);
                        }
                        errorsOsList.h(cacheerrors);
                    }
                }
            }
        }
    }

    /**
     * Fills the context from BaseRealm.m.get() with realm, row, the ApiDeviceInfo column info,
     * false and an empty list, then constructs the proxy, then calls a() on the context. This
     * class's a() reads c(), e(), f(), b() and d() from that same context, so the context must be
     * filled before the proxy sets up its state.
     */
    private static ApiDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiDeviceInfo.class), false, Collections.<String> emptyList());
        ApiDeviceInfoRealmProxy obj = new ApiDeviceInfoRealmProxy();
        // Runs only after the constructor has returned.
        objectContext.a();
        return obj;
    }

    /**
     * Holds one column index per field, looked up by name in the ApiDeviceInfo schema, plus
     * maxColumnIndex, which copy passes to its OsObjectBuilder.
     */
    static final class ApiDeviceInfoColumnInfo extends ColumnInfo {
        long typeIndex;
        long subtypeIndex;
        long manufacturerIdIndex;
        long serieIdIndex;
        long referenceIndex;
        long statusIndex;
        long technologyIndex;
        long isControllerIndex;
        long overpowerIndex;
        long permanentIndex;
        long wifiIndex;
        long zwaveIndex;
        long upgradeDetailsIndex;
        long groupIndex;
        long masterIndex;
        long batteryIndex;
        long securityIndex;
        long sensorsIndex;
        long errorsIndex;
        long maxColumnIndex;

        ApiDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 is the number of field lookups below, matching the 19 entries in
            // createExpectedObjectSchemaInfo.
            super(19);
            // The schema is found by the name "ApiDeviceInfo", the same name the Builder in
            // createExpectedObjectSchemaInfo registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfo");
            typeIndex = a("type", "type", objectSchemaInfo);
            subtypeIndex = a("subtype", "subtype", objectSchemaInfo);
            manufacturerIdIndex = a("manufacturerId", "manufacturerId", objectSchemaInfo);
            serieIdIndex = a("serieId", "serieId", objectSchemaInfo);
            referenceIndex = a("reference", "reference", objectSchemaInfo);
            statusIndex = a("status", "status", objectSchemaInfo);
            technologyIndex = a("technology", "technology", objectSchemaInfo);
            isControllerIndex = a("isController", "isController", objectSchemaInfo);
            overpowerIndex = a("overpower", "overpower", objectSchemaInfo);
            permanentIndex = a("permanent", "permanent", objectSchemaInfo);
            wifiIndex = a("wifi", "wifi", objectSchemaInfo);
            zwaveIndex = a("zwave", "zwave", objectSchemaInfo);
            upgradeDetailsIndex = a("upgradeDetails", "upgradeDetails", objectSchemaInfo);
            groupIndex = a("group", "group", objectSchemaInfo);
            masterIndex = a("master", "master", objectSchemaInfo);
            batteryIndex = a("battery", "battery", objectSchemaInfo);
            securityIndex = a("security", "security", objectSchemaInfo);
            sensorsIndex = a("sensors", "sensors", objectSchemaInfo);
            errorsIndex = a("errors", "errors", objectSchemaInfo);
            // Taken from c() of the schema after all the lookups have run.
            maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies every index field from src to dst, maxColumnIndex included. A field added to this
         * class must also be copied here, or dst keeps its earlier value. Both casts throw
         * ClassCastException for another model's ColumnInfo.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApiDeviceInfoColumnInfo src = (ApiDeviceInfoColumnInfo) rawSrc;
            final ApiDeviceInfoColumnInfo dst = (ApiDeviceInfoColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.subtypeIndex = src.subtypeIndex;
            dst.manufacturerIdIndex = src.manufacturerIdIndex;
            dst.serieIdIndex = src.serieIdIndex;
            dst.referenceIndex = src.referenceIndex;
            dst.statusIndex = src.statusIndex;
            dst.technologyIndex = src.technologyIndex;
            dst.isControllerIndex = src.isControllerIndex;
            dst.overpowerIndex = src.overpowerIndex;
            dst.permanentIndex = src.permanentIndex;
            dst.wifiIndex = src.wifiIndex;
            dst.zwaveIndex = src.zwaveIndex;
            dst.upgradeDetailsIndex = src.upgradeDetailsIndex;
            dst.groupIndex = src.groupIndex;
            dst.masterIndex = src.masterIndex;
            dst.batteryIndex = src.batteryIndex;
            dst.securityIndex = src.securityIndex;
            dst.sensorsIndex = src.sensorsIndex;
            dst.errorsIndex = src.errorsIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
