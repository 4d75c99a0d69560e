/*
 * Backs a stored ApiDeviceSwitch with a database row through the Realm library. Each of its eight
 * fields is a single link to an ApiDeviceBinaryState row, and every getter and setter reads or
 * writes that link through the row held in proxyState, using column keys resolved once in
 * ApiDeviceSwitchColumnInfo. Static helpers move object graphs in and out: copyOrUpdate and copy
 * build a managed proxy from a plain object, insert and insertList write rows without returning
 * proxies, and createDetachedCopy builds a plain copy down to a depth limit. Each helper threads
 * one identity cache map through its recursive calls, so an object reached through several links,
 * or through a cycle, is stored or copied once. A proxy is usable only after
 * realm$injectObjectContext has taken the realm, row and column info from the thread's object
 * context, which newProxyInstance fills just before construction and clears right after.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceBinaryState;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch;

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

/**
 * Subclass of the model type that overrides its realmGet$ and realmSet$ accessors, so reads and
 * writes on a stored instance go to the row in proxyState instead of to Java fields.
 */
public class ApiDeviceSwitchProxy extends ApiDeviceSwitch
    implements RealmObjectProxy {

    /**
     * Maps each of the eight link properties to its column key in the open schema. A realm builds
     * one through createColumnInfo, and newProxyInstance passes it to each proxy through the
     * object context, so accessors never look columns up by name.
     */
    static final class ApiDeviceSwitchColumnInfo extends ColumnInfo {
        /**
         * One column key per link property, read from the schema given to the constructor, so the
         * keys only apply to tables of that schema.
         */
        long defaultSwitchIndex;
        long dinIndex;
        long blindsIndex;
        long saluteIndex;
        long customIndex;
        long actuatorIndex;
        long microModuleIndex;
        long chargerIndex;
        /**
         * Highest column index reported by the object schema. copy passes it to OsObjectBuilder
         * together with the import flags.
         */
        long maxColumnIndexValue;

        /**
         * The 8 given to super matches the eight addColumnDetails calls below. Each call looks the
         * column up by its property name in the ApiDeviceSwitch object schema and stores the key
         * it returns in the matching field.
         */
        ApiDeviceSwitchColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceSwitch");
            this.defaultSwitchIndex = addColumnDetails("defaultSwitch", "defaultSwitch", objectSchemaInfo);
            this.dinIndex = addColumnDetails("din", "din", objectSchemaInfo);
            this.blindsIndex = addColumnDetails("blinds", "blinds", objectSchemaInfo);
            this.saluteIndex = addColumnDetails("salute", "salute", objectSchemaInfo);
            this.customIndex = addColumnDetails("custom", "custom", objectSchemaInfo);
            this.actuatorIndex = addColumnDetails("actuator", "actuator", objectSchemaInfo);
            this.microModuleIndex = addColumnDetails("microModule", "microModule", objectSchemaInfo);
            this.chargerIndex = addColumnDetails("charger", "charger", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every key field, maxColumnIndexValue included, from one info object to another.
         * Both arguments are cast to this type, so passing column info of another class throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final ApiDeviceSwitchColumnInfo srcInfo = (ApiDeviceSwitchColumnInfo) src;
            final ApiDeviceSwitchColumnInfo dstInfo = (ApiDeviceSwitchColumnInfo) dst;
            dstInfo.defaultSwitchIndex = srcInfo.defaultSwitchIndex;
            dstInfo.dinIndex = srcInfo.dinIndex;
            dstInfo.blindsIndex = srcInfo.blindsIndex;
            dstInfo.saluteIndex = srcInfo.saluteIndex;
            dstInfo.customIndex = srcInfo.customIndex;
            dstInfo.actuatorIndex = srcInfo.actuatorIndex;
            dstInfo.microModuleIndex = srcInfo.microModuleIndex;
            dstInfo.chargerIndex = srcInfo.chargerIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo, as
     * the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys used by every accessor. Only realm$injectObjectContext sets this field, taking
     * it from the same context as the row.
     */
    private ApiDeviceSwitchColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, the row this
     * object reads and writes, and the construction flags that the setters check.
     */
    private ProxyState<ApiDeviceSwitch> proxyState;

    /**
     * This body dereferences proxyState, so realm$injectObjectContext must already have run when
     * it executes. Marking construction finished here moves every setter from the
     * under-construction branch to the normal branch. Setter calls made by the superclass
     * constructor therefore still take the under-construction branch.
     */
    ApiDeviceSwitchProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the realm, row, column info, exclusion list and default-value flag from the
     * thread-local context that newProxyInstance fills just before it constructs the proxy. For
     * that reason this must run while that context is still set.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Makes injection happen once. A second call keeps the first realm and row instead of
        // rereading a context that may by then be cleared or describe another object.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApiDeviceSwitchColumnInfo) context.getColumnInfo();

        // The state object is created first and then filled. The default-value flag and exclusion
        // list set here decide later whether setter calls made during construction are applied.
        this.proxyState = new ProxyState<ApiDeviceSwitch>(this);
        proxyState.setRow$realm(context.getRow());
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    }

    /**
     * Exposes the row state. The copy and insert helpers in this class use it to tell whether an
     * object is managed and which realm it belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Validates the realm before touching the row. An unset link returns null. Otherwise the realm
     * is asked for an ApiDeviceBinaryState at the linked row index, with the same false flag and
     * empty exclusion list that newProxyInstance uses.
     */
    @Override
    public ApiDeviceBinaryState realmGet$defaultSwitch() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking for a null link first means getLink is only reached when the column actually
        // points to a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.defaultSwitchIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.defaultSwitchIndex), false, Collections.<String>emptyList());
    }

    /**
     * Takes one of two paths, chosen by isUnderConstruction. While the model's constructor is
     * still running, the write obeys the default-value flag and exclusion list, and may first copy
     * an unmanaged value into the realm. After construction, the value must already be a managed
     * object.
     */
    @Override
    public void realmSet$defaultSwitch(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            // A construction-time assignment is dropped when defaults are not accepted or
            // "defaultSwitch" is in the exclusion list. In that case the new row keeps whatever
            // link it already had.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("defaultSwitch")) {
                return;
            }
            // An unmanaged ApiDeviceBinaryState has no row to link to. It is first copied into
            // this realm, and the managed copy is linked instead, while the caller's own object
            // stays unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            // A null value clears the link column rather than pointing it at any row.
            if (value == null) {
                row.nullifyLink(columnInfo.defaultSwitchIndex);
            } else {
                // checkValidObject runs before the cast to RealmObjectProxy and before the
                // target's row index is read. The link is then written through the table,
                // addressed by this row's own index.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.defaultSwitchIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction, the realm is validated before any change, so a write on a closed
            // realm or from another thread fails without partly updating the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.defaultSwitchIndex);
            } else {
                // Unlike the under-construction branch, there is no copyToRealm step here. The
                // value is expected to be managed already, which is why copy hands this setter
                // cached or recursively copied objects.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.defaultSwitchIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same read path as defaultSwitch, but against dinIndex. It returns null when the din column
     * holds no link.
     */
    @Override
    public ApiDeviceBinaryState realmGet$din() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dinIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.dinIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$defaultSwitch, using the din column and the "din" exclusion key. That key
     * must equal the schema property name for an exclusion to take effect.
     */
    @Override
    public void realmSet$din(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("din")) {
                return;
            }
            // During construction, only an unmanaged din value is copied. A value that is already
            // managed is linked as is, after checkValidObject accepts it.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dinIndex);
            } else {
                proxyState.checkValidObject(value);
                // The linked row index comes from the value's own proxy state, which exists only
                // once the value is managed. This is why the copy step above comes first.
                row.getTable().setLink(columnInfo.dinIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Normal path for din: validate the realm, then either clear the link or point it at
            // the managed value's row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.dinIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.dinIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the blinds link through blindsIndex. The realm check comes first, so an unusable realm
     * fails before any row access.
     */
    @Override
    public ApiDeviceBinaryState realmGet$blinds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.blindsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.blindsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-branch write as the other link setters, keyed on blindsIndex and the "blinds"
     * exclusion entry.
     */
    @Override
    public void realmSet$blinds(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            // With the default-value flag off, as newProxyInstance sets it, a blinds assignment
            // made during construction returns here and the row is not touched.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("blinds")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            // Clearing with nullifyLink leaves the previously linked ApiDeviceBinaryState row in
            // place; only this column changes.
            if (value == null) {
                row.nullifyLink(columnInfo.blindsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.blindsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction, blinds writes require a valid realm and, for non-null values, a
            // managed object that passes checkValidObject.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.blindsIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.blindsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns null or an ApiDeviceBinaryState for the row stored in saluteIndex, after validating
     * the realm.
     */
    @Override
    public ApiDeviceBinaryState realmGet$salute() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.saluteIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.saluteIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the salute link; which branch runs depends only on whether this proxy's constructor
     * has finished.
     */
    @Override
    public void realmSet$salute(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            // The exclusion test matches the literal "salute". Renaming the property in the schema
            // without changing this string would stop exclusions from applying.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("salute")) {
                return;
            }
            // An unmanaged salute value becomes a new managed row in this realm before it is
            // linked.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.saluteIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.saluteIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Post-construction salute write: validate, then nullify or link the managed value's
            // row index.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.saluteIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.saluteIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Custom link getter, built like the others on customIndex; null means the column holds no
     * link.
     */
    @Override
    public ApiDeviceBinaryState realmGet$custom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.customIndex), false, Collections.<String>emptyList());
    }

    /**
     * Custom link setter. During construction it honours the default-value flag and the "custom"
     * exclusion key; afterwards it accepts only null or a managed object.
     */
    @Override
    public void realmSet$custom(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("custom")) {
                return;
            }
            // The cast to Realm means the construction-time copy goes through a typed Realm
            // instance taken from this proxy's own state.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.customIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.customIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Normal path for custom, with the same validation order as the other setters: realm
            // first, then the value.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.customIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.customIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads actuatorIndex, returning null for an unset link and otherwise an object for the linked
     * row.
     */
    @Override
    public ApiDeviceBinaryState realmGet$actuator() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.actuatorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.actuatorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Actuator link setter, with the "actuator" exclusion key and actuatorIndex column.
     */
    @Override
    public void realmSet$actuator(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("actuator")) {
                return;
            }
            // Copying here means the stored link always targets a row of this realm, never the
            // caller's unmanaged instance.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.actuatorIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.actuatorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction, an actuator write on an unusable realm fails at this check
            // before the row changes.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.actuatorIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.actuatorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Getter for the microModule link in microModuleIndex, with the same null handling as the
     * other links.
     */
    @Override
    public ApiDeviceBinaryState realmGet$microModule() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.microModuleIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.microModuleIndex), false, Collections.<String>emptyList());
    }

    /**
     * MicroModule link setter, with the "microModule" exclusion key. The case must match the
     * property name exactly, because contains compares strings exactly.
     */
    @Override
    public void realmSet$microModule(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("microModule")) {
                return;
            }
            // The construction-time copy of a microModule value happens before the null check
            // below, so only non-null unmanaged values are copied.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.microModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.microModuleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Normal microModule write: validate the realm, then clear the link or set it from the
            // managed value's row index.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.microModuleIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.microModuleIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Last of the eight link getters, reading chargerIndex after validating the realm.
     */
    @Override
    public ApiDeviceBinaryState realmGet$charger() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.chargerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ApiDeviceBinaryState.class, proxyState.getRow$realm().getLink(columnInfo.chargerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Charger link setter, with the "charger" exclusion key and the same branch rules as the other
     * seven setters.
     */
    @Override
    public void realmSet$charger(ApiDeviceBinaryState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("charger")) {
                return;
            }
            // An unmanaged charger value is stored as a new row in this realm, and that row, not
            // the argument, is what gets linked.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(((ApiDeviceBinaryState) value));
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.chargerIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.chargerIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // Post-construction charger write, with the realm validated first and a managed value
            // required for any non-null link.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.chargerIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.chargerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the eight persisted single-object links, all targeting ApiDeviceBinaryState, in the
     * same order as the column-info lookups. The 8 passed to the builder matches those eight
     * properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSwitch", 8, 0);
        builder.addPersistedLinkProperty("defaultSwitch", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("din", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("blinds", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("salute", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("custom", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("actuator", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("microModule", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        builder.addPersistedLinkProperty("charger", RealmFieldType.OBJECT, "ApiDeviceBinaryState");
        return builder.build();
    }

    /**
     * Returns the instance built once at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes fresh column info for each call, reading every key from the schema passed in.
     */
    public static ApiDeviceSwitchColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiDeviceSwitchColumnInfo(schemaInfo);
    }

    /**
     * Fills the thread's object context with this realm, row and column info, the default-value
     * flag off and nothing excluded. It then constructs the proxy so injection reads that context,
     * and clears the context afterwards so a later construction does not pick up this row.
     */
    private static ApiDeviceSwitchProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiDeviceSwitch.class), false, Collections.<String>emptyList());
        ApiDeviceSwitchProxy proxy = new ApiDeviceSwitchProxy();
        objectContext.clear();
        return proxy;
    }

    /**
     * Returns the object itself when it already belongs to a realm at the same path. It rejects an
     * object managed on another thread. Otherwise it reuses a copy already in cache, or makes one
     * through copy.
     */
    public static ApiDeviceSwitch copyOrUpdate(Realm realm, ApiDeviceSwitchColumnInfo columnInfo, ApiDeviceSwitch object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // throws even when its realm file is the same.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm at a different path, on the same thread, does not
                // return here. It falls through and is copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object. A hit returns the earlier copy, so references
        // shared within one call map to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitch) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row, wraps it in a proxy, then sets the eight links one by one. The update and
     * flags values are passed on to the recursive copyOrUpdate calls, and flags also go to the
     * builder.
     */
    public static ApiDeviceSwitch copy(Realm realm, ApiDeviceSwitchColumnInfo columnInfo, ApiDeviceSwitch newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceSwitch) cachedRealmObject;
        } else {
            // Only createNewObject is used on this builder. The links are set afterwards through
            // the proxy's own setters.
            Table table = realm.getTable(ApiDeviceSwitch.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The proxy comes from newProxyInstance, so its construction has finished, and the
            // setters below take the validated path that requires managed values.
            ApiDeviceSwitchProxy realmObjectCopy = ApiDeviceSwitchProxy.newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects
            ApiDeviceBinaryState defaultSwitchObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$defaultSwitch();
            // A null source link becomes a cleared link on the copy.
            if (defaultSwitchObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$defaultSwitch(null);
            } else {
                // A linked object already copied in this call is reused. Otherwise it is copied
                // recursively with the same cache, so the setter gets either the cached copy or
                // the result of that copy.
                ApiDeviceBinaryState cacheddefaultSwitch = (ApiDeviceBinaryState) cache.get(defaultSwitchObj);
                if (cacheddefaultSwitch != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$defaultSwitch(cacheddefaultSwitch);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$defaultSwitch(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), defaultSwitchObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState dinObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$din();
            if (dinObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$din(null);
            } else {
                // Cache lookups are by object identity as used by the map, so din shares a row
                // with another field only when both hold the same source object.
                ApiDeviceBinaryState cacheddin = (ApiDeviceBinaryState) cache.get(dinObj);
                if (cacheddin != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$din(cacheddin);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$din(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), dinObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState blindsObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$blinds();
            if (blindsObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$blinds(null);
            } else {
                // Example: if din and blinds hold one ApiDeviceBinaryState, the din step copies it
                // and this lookup finds it, so both columns link to the same new row.
                ApiDeviceBinaryState cachedblinds = (ApiDeviceBinaryState) cache.get(blindsObj);
                if (cachedblinds != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$blinds(cachedblinds);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$blinds(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), blindsObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState saluteObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$salute();
            if (saluteObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$salute(null);
            } else {
                // Each field repeats the same three cases: null clears, a cached copy is reused,
                // otherwise the value is copied recursively with the same update flag.
                ApiDeviceBinaryState cachedsalute = (ApiDeviceBinaryState) cache.get(saluteObj);
                if (cachedsalute != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$salute(cachedsalute);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$salute(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), saluteObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState customObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$custom();
            if (customObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$custom(null);
            } else {
                // Custom follows the same rule; a cycle back to an object being copied resolves
                // here through the cache instead of recursing again.
                ApiDeviceBinaryState cachedcustom = (ApiDeviceBinaryState) cache.get(customObj);
                if (cachedcustom != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$custom(cachedcustom);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$custom(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), customObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState actuatorObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$actuator();
            if (actuatorObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$actuator(null);
            } else {
                // Actuator uses the ApiDeviceBinaryState column info looked up from the schema on
                // each recursive call.
                ApiDeviceBinaryState cachedactuator = (ApiDeviceBinaryState) cache.get(actuatorObj);
                if (cachedactuator != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$actuator(cachedactuator);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$actuator(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), actuatorObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState microModuleObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$microModule();
            if (microModuleObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$microModule(null);
            } else {
                // MicroModule copies go through the same cache, so earlier fields can already have
                // created its target.
                ApiDeviceBinaryState cachedmicroModule = (ApiDeviceBinaryState) cache.get(microModuleObj);
                if (cachedmicroModule != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$microModule(cachedmicroModule);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$microModule(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), microModuleObj, update, cache, flags));
                }
            }
            ApiDeviceBinaryState chargerObj = ((ApiDeviceSwitchProxyInterface) newObject).realmGet$charger();
            if (chargerObj == null) {
                ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$charger(null);
            } else {
                // Charger is the last link set; after it, all eight columns of the new row are
                // written.
                ApiDeviceBinaryState cachedcharger = (ApiDeviceBinaryState) cache.get(chargerObj);
                if (cachedcharger != null) {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$charger(cachedcharger);
                } else {
                    ((ApiDeviceSwitchProxyInterface) realmObjectCopy).realmSet$charger(ApiDeviceBinaryStateRealmProxy.copyOrUpdate(realm, (ApiDeviceBinaryStateRealmProxy.ApiDeviceBinaryStateColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceBinaryState.class), chargerObj, update, cache, flags));
                }
            }

            // The caller receives the managed proxy rather than the source object.
            return realmObjectCopy;
        }
    }

    /**
     * Writes the object and its links straight to the table and returns the row index, without
     * making proxies. An object already managed by a realm at the same path is not written again;
     * its existing row index is returned instead.
     */
    public static long insert(Realm realm, ApiDeviceSwitch object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApiDeviceSwitch.class);
        // The native table pointer is read once and reused for every link write below.
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSwitchColumnInfo columnInfo = (ApiDeviceSwitchColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitch.class);
        // The new row is cached before any link is written, so a link back to this object resolves
        // to rowIndex instead of inserting it a second time.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        ApiDeviceBinaryState defaultSwitchObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$defaultSwitch();
        if (defaultSwitchObj != null) {
            // A cache hit reuses the row index. For example, a state object linked from two fields
            // is inserted once, and both columns get that same index.
            Long cachedefaultSwitch = cache.get(defaultSwitchObj);
            if (cachedefaultSwitch == null) {
                cachedefaultSwitch = ApiDeviceBinaryStateRealmProxy.insert(realm, defaultSwitchObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.defaultSwitchIndex, rowIndex, cachedefaultSwitch, false);
        } else {
            // A null field clears the link explicitly on the new row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultSwitchIndex, rowIndex);
        }
        ApiDeviceBinaryState dinObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$din();
        if (dinObj != null) {
            // Same lookup-or-insert step for din, sharing the cache with the whole insert call.
            Long cachedin = cache.get(dinObj);
            if (cachedin == null) {
                cachedin = ApiDeviceBinaryStateRealmProxy.insert(realm, dinObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dinIndex, rowIndex, cachedin, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dinIndex, rowIndex);
        }
        ApiDeviceBinaryState blindsObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$blinds();
        if (blindsObj != null) {
            // Blinds resolves through the cache first, so a row inserted for an earlier field is
            // linked again rather than duplicated.
            Long cacheblinds = cache.get(blindsObj);
            if (cacheblinds == null) {
                cacheblinds = ApiDeviceBinaryStateRealmProxy.insert(realm, blindsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.blindsIndex, rowIndex, cacheblinds, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.blindsIndex, rowIndex);
        }
        ApiDeviceBinaryState saluteObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$salute();
        if (saluteObj != null) {
            // Salute follows the same order: cache, then recursive insert, then the native link
            // write.
            Long cachesalute = cache.get(saluteObj);
            if (cachesalute == null) {
                cachesalute = ApiDeviceBinaryStateRealmProxy.insert(realm, saluteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.saluteIndex, rowIndex, cachesalute, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.saluteIndex, rowIndex);
        }
        ApiDeviceBinaryState customObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$custom();
        if (customObj != null) {
            // Custom links are written with the same native call and row index as every other
            // field of this row.
            Long cachecustom = cache.get(customObj);
            if (cachecustom == null) {
                cachecustom = ApiDeviceBinaryStateRealmProxy.insert(realm, customObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customIndex, rowIndex, cachecustom, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customIndex, rowIndex);
        }
        ApiDeviceBinaryState actuatorObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$actuator();
        if (actuatorObj != null) {
            // Actuator inserts recursively only when its object has no row index in the cache yet.
            Long cacheactuator = cache.get(actuatorObj);
            if (cacheactuator == null) {
                cacheactuator = ApiDeviceBinaryStateRealmProxy.insert(realm, actuatorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.actuatorIndex, rowIndex, cacheactuator, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.actuatorIndex, rowIndex);
        }
        ApiDeviceBinaryState microModuleObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$microModule();
        if (microModuleObj != null) {
            // MicroModule uses the shared cache, which may already map it from an earlier insert
            // in this call.
            Long cachemicroModule = cache.get(microModuleObj);
            if (cachemicroModule == null) {
                cachemicroModule = ApiDeviceBinaryStateRealmProxy.insert(realm, microModuleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.microModuleIndex, rowIndex, cachemicroModule, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.microModuleIndex, rowIndex);
        }
        ApiDeviceBinaryState chargerObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$charger();
        if (chargerObj != null) {
            // Charger is the last link; once it is written, all eight columns of the row are set.
            Long cachecharger = cache.get(chargerObj);
            if (cachecharger == null) {
                cachecharger = ApiDeviceBinaryStateRealmProxy.insert(realm, chargerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chargerIndex, rowIndex, cachecharger, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.chargerIndex, rowIndex);
        }
        // The returned index lets a caller, such as another proxy's insert, link to this row.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, fetching the table, native pointer and column info
     * once for the whole batch. Per object the steps match insert, but nothing is returned, and
     * objects already in the cache are skipped entirely.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ApiDeviceSwitch.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceSwitchColumnInfo columnInfo = (ApiDeviceSwitchColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceSwitch.class);
        ApiDeviceSwitch object = null;
        while (objects.hasNext()) {
            // Each element is cast to ApiDeviceSwitch, so an element of another model type throws
            // ClassCastException.
            object = (ApiDeviceSwitch) objects.next();
            // Skips objects already handled, for example one that appears twice in the iterator or
            // was inserted earlier as a link target.
            if(!cache.containsKey(object)) {
                // A managed object from a realm at the same path is recorded with its existing row
                // index, and no row is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The row is created and cached before its links, so a cycle back to this object
                // reuses this index.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                ApiDeviceBinaryState defaultSwitchObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$defaultSwitch();
                if (defaultSwitchObj != null) {
                    // Link handling matches insert: a cached row index is reused, otherwise the
                    // target is inserted recursively with the same cache.
                    Long cachedefaultSwitch = cache.get(defaultSwitchObj);
                    if (cachedefaultSwitch == null) {
                        cachedefaultSwitch = ApiDeviceBinaryStateRealmProxy.insert(realm, defaultSwitchObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.defaultSwitchIndex, rowIndex, cachedefaultSwitch, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.defaultSwitchIndex, rowIndex);
                }
                ApiDeviceBinaryState dinObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$din();
                if (dinObj != null) {
                    // The din target may already be cached from an earlier element of the batch,
                    // in which case that earlier row is linked.
                    Long cachedin = cache.get(dinObj);
                    if (cachedin == null) {
                        cachedin = ApiDeviceBinaryStateRealmProxy.insert(realm, dinObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dinIndex, rowIndex, cachedin, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dinIndex, rowIndex);
                }
                ApiDeviceBinaryState blindsObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$blinds();
                if (blindsObj != null) {
                    // Cache hits across elements mean one ApiDeviceBinaryState shared by several
                    // switches is inserted once.
                    Long cacheblinds = cache.get(blindsObj);
                    if (cacheblinds == null) {
                        cacheblinds = ApiDeviceBinaryStateRealmProxy.insert(realm, blindsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.blindsIndex, rowIndex, cacheblinds, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.blindsIndex, rowIndex);
                }
                ApiDeviceBinaryState saluteObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$salute();
                if (saluteObj != null) {
                    // Salute is handled exactly as in insert, but writes against the table pointer
                    // fetched once for the batch.
                    Long cachesalute = cache.get(saluteObj);
                    if (cachesalute == null) {
                        cachesalute = ApiDeviceBinaryStateRealmProxy.insert(realm, saluteObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.saluteIndex, rowIndex, cachesalute, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.saluteIndex, rowIndex);
                }
                ApiDeviceBinaryState customObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$custom();
                if (customObj != null) {
                    // Custom link resolution for the current element.
                    Long cachecustom = cache.get(customObj);
                    if (cachecustom == null) {
                        cachecustom = ApiDeviceBinaryStateRealmProxy.insert(realm, customObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customIndex, rowIndex, cachecustom, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customIndex, rowIndex);
                }
                ApiDeviceBinaryState actuatorObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$actuator();
                if (actuatorObj != null) {
                    // Actuator link resolution for the current element.
                    Long cacheactuator = cache.get(actuatorObj);
                    if (cacheactuator == null) {
                        cacheactuator = ApiDeviceBinaryStateRealmProxy.insert(realm, actuatorObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.actuatorIndex, rowIndex, cacheactuator, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.actuatorIndex, rowIndex);
                }
                ApiDeviceBinaryState microModuleObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$microModule();
                if (microModuleObj != null) {
                    // MicroModule link resolution for the current element.
                    Long cachemicroModule = cache.get(microModuleObj);
                    if (cachemicroModule == null) {
                        cachemicroModule = ApiDeviceBinaryStateRealmProxy.insert(realm, microModuleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.microModuleIndex, rowIndex, cachemicroModule, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.microModuleIndex, rowIndex);
                }
                ApiDeviceBinaryState chargerObj = ((ApiDeviceSwitchProxyInterface) object).realmGet$charger();
                if (chargerObj != null) {
                    // Charger is the last link written for each element before the loop moves on.
                    Long cachecharger = cache.get(chargerObj);
                    if (cachecharger == null) {
                        cachecharger = ApiDeviceBinaryStateRealmProxy.insert(realm, chargerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.chargerIndex, rowIndex, cachecharger, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.chargerIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following links until maxDepth. The cache records each copy and
     * the shallowest depth at which it was made.
     */
    public static ApiDeviceSwitch createDetachedCopy(ApiDeviceSwitch realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the root is copied at depth 0, each link call runs at depth 1
        // and returns null, so all eight fields of the copy are null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cached entry pairs the plain copy with the depth at which its links were last
        // filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceSwitch unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceSwitch();
            // The copy is cached before its links are followed, so a cycle reaching it again finds
            // this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same or a greater depth than before: its links were already
                // filled at least this deep, so it is returned as is.
                return (ApiDeviceSwitch) cachedObject.object;
            } else {
                // Reached at a shallower depth: the same object is kept, but its links are
                // refilled with more depth left. For example, with maxDepth 2, a first visit at
                // depth 2 leaves links null, and a later visit at depth 1 fills them down to depth
                // 2.
                unmanagedObject = (ApiDeviceSwitch) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Deep copy of defaultSwitch
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$defaultSwitch(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$defaultSwitch(), currentDepth + 1, maxDepth, cache));

        // Deep copy of din
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$din(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$din(), currentDepth + 1, maxDepth, cache));

        // Deep copy of blinds
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$blinds(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$blinds(), currentDepth + 1, maxDepth, cache));

        // Deep copy of salute
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$salute(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$salute(), currentDepth + 1, maxDepth, cache));

        // Deep copy of custom
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$custom(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$custom(), currentDepth + 1, maxDepth, cache));

        // Deep copy of actuator
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$actuator(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$actuator(), currentDepth + 1, maxDepth, cache));

        // Deep copy of microModule
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$microModule(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$microModule(), currentDepth + 1, maxDepth, cache));

        // Deep copy of charger
        ((ApiDeviceSwitchProxyInterface) unmanagedObject).realmSet$charger(ApiDeviceBinaryStateRealmProxy.createDetachedCopy(((ApiDeviceSwitchProxyInterface) realmObject).realmGet$charger(), currentDepth + 1, maxDepth, cache));

        // The result is a plain ApiDeviceSwitch, so later changes to it do not reach the database.
        return unmanagedObject;
    }

    /**
     * Shows only whether each link is set, printing the type name and not the linked contents.
     * With no links set the output is ApiDeviceSwitch =
     * proxy[{defaultSwitch:null},{din:null},{blinds:null},{salute:null},{custom:null},{actuator:null},{microModule:null},{charger:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Validity is checked first, so a deleted or closed object prints a marker instead of
        // going through the getters' realm checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceSwitch = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("defaultSwitch:");
        // Each getter call asks the realm for a linked object only to test it for null.
        stringBuilder.append(realmGet$defaultSwitch() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{din:");
        stringBuilder.append(realmGet$din() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blinds:");
        stringBuilder.append(realmGet$blinds() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salute:");
        stringBuilder.append(realmGet$salute() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{custom:");
        stringBuilder.append(realmGet$custom() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actuator:");
        stringBuilder.append(realmGet$actuator() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{microModule:");
        stringBuilder.append(realmGet$microModule() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{charger:");
        stringBuilder.append(realmGet$charger() != null ? "ApiDeviceBinaryState" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity is the realm path, table name and row index, not field values. Two proxies of one
     * row are equal, while two rows with identical links are not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // The exact class must match, so a plain ApiDeviceSwitch never equals a proxy.
        if (getClass() != obj.getClass()) return false;
        ApiDeviceSwitchProxy aApiDeviceSwitch = (ApiDeviceSwitchProxy)obj;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aApiDeviceSwitch.proxyState.getRealm$realm().getPath();
        // The null-safe comparison treats two null paths as equal and a null path with a non-null
        // one as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aApiDeviceSwitch.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table name match.
        if (proxyState.getRow$realm().getIndex() != aApiDeviceSwitch.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Uses the same three inputs as equals, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combined with multiplier 31 from seed 17. A null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, 5 stays 5, while 4294967297 (2^32+1)
        // becomes (2^32+1) XOR 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
