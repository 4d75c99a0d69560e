/*
 * Backs the ApiExperience model with a database row: each realmGet$ and realmSet$ override reads
 * or writes one column of the row held in proxyState, using column indices resolved once into
 * ApiExperienceColumnInfo. The static methods move whole objects between Java and the database:
 * copyOrUpdate chooses between copy, which builds a new row, and update, which rewrites the row
 * found by the integer primary key id. insertOrUpdate writes rows through native table calls and
 * returns row indices, while createDetachedCopy goes the other way and produces plain
 * ApiExperience objects down to a depth limit. Every bulk path shares a caller-supplied cache map
 * that is filled before links are followed, so an object met twice maps to one row or one copy.
 * Proxies are constructed only while BaseRealm.objectContext holds the realm, row and column info,
 * and that context is cleared right after.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiBinarySensorTrigger;
import com.selranex.walia.data.network.vellania.ApiExperience;
import com.selranex.walia.data.network.vellania.ApiMultilevelSensorTriggers;
import com.selranex.walia.data.network.vellania.ApiSteps;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the model type so callers handle it as an ApiExperience, and implements RealmObjectProxy
 * so static helpers can reach its proxyState. All field values live in the row; the Java fields
 * here hold only cached column indices, the proxy state and lazily built list wrappers.
 */
public class s4_2 extends ApiExperience implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted ApiExperience property, resolved once per schema
     * so accessors never look columns up by name on each call.
     */
    static final class ApiExperienceColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled from addColumnDetails under the property name it is assigned
         * from in the constructor below, and is passed as the column argument to every row read
         * and write in this class.
         */
        long deviceTriggersIndex;
        long binarySensorTriggersIndex;
        long multilevelSensorTriggersIndex;
        long startTimeIndex;
        long stopTimeIndex;
        long idIndex;
        long nameIndex;
        long statusIndex;
        long stepsIndex;
        long startWeekdaysIndex;
        long stopWeekdaysIndex;
        long typeIndex;
        long subtypeIndex;
        long enabledIndex;
        long iconIndex;
        long roomIdIndex;
        long malformedIndex;
        /**
         * Highest column index of the table; copy and update pass it to OsObjectBuilder to size
         * the builder's column slots.
         */
        long maxColumnIndex;

        /**
         * Registers all 17 properties in one place. addColumnDetails takes the Java field name,
         * the stored column name (identical for every property here) and the schema info, and
         * returns the column index. The size 17 passed to super matches the 17 calls below and the
         * 17 properties in createExpectedObjectSchema, so adding a property means changing all
         * three places.
         */
        ApiExperienceColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            // The class is looked up by the stored name "ApiExperience", which must agree with the
            // name createExpectedObjectSchema declares and with the table that
            // realm.getTable(ApiExperience.class) returns elsewhere.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiExperience");
            this.deviceTriggersIndex = addColumnDetails("deviceTriggers", "deviceTriggers", objectSchemaInfo);
            this.binarySensorTriggersIndex = addColumnDetails("binarySensorTriggers", "binarySensorTriggers", objectSchemaInfo);
            this.multilevelSensorTriggersIndex = addColumnDetails("multilevelSensorTriggers", "multilevelSensorTriggers", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.stopTimeIndex = addColumnDetails("stopTime", "stopTime", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.stepsIndex = addColumnDetails("steps", "steps", objectSchemaInfo);
            this.startWeekdaysIndex = addColumnDetails("startWeekdays", "startWeekdays", objectSchemaInfo);
            this.stopWeekdaysIndex = addColumnDetails("stopWeekdays", "stopWeekdays", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.subtypeIndex = addColumnDetails("subtype", "subtype", objectSchemaInfo);
            this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.iconIndex = addColumnDetails("icon", "icon", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.malformedIndex = addColumnDetails("malformed", "malformed", objectSchemaInfo);
            // Read after all columns are registered, so it reflects every column in the stored
            // class, not just the ones named here.
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all 18 index fields, maxColumnIndex included, from other into clone after casting
         * both to this class. A new index field has to be copied here as well, or the clone would
         * keep the Java default of 0 for it.
         */
        @Override
        protected final void b(ColumnInfo other, ColumnInfo clone) {
            final ApiExperienceColumnInfo src = (ApiExperienceColumnInfo) other;
            final ApiExperienceColumnInfo dst = (ApiExperienceColumnInfo) clone;
            dst.deviceTriggersIndex = src.deviceTriggersIndex;
            dst.binarySensorTriggersIndex = src.binarySensorTriggersIndex;
            dst.multilevelSensorTriggersIndex = src.multilevelSensorTriggersIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.stopTimeIndex = src.stopTimeIndex;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.statusIndex = src.statusIndex;
            dst.stepsIndex = src.stepsIndex;
            dst.startWeekdaysIndex = src.startWeekdaysIndex;
            dst.stopWeekdaysIndex = src.stopWeekdaysIndex;
            dst.typeIndex = src.typeIndex;
            dst.subtypeIndex = src.subtypeIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.iconIndex = src.iconIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.malformedIndex = src.malformedIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Column indices for the schema this proxy was built under; assigned only in
     * realmInjectObjectContext and read by every accessor.
     */
    @SuppressWarnings("all")
    private ApiExperienceColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and tracks whether construction is still running; null
     * until realmInjectObjectContext fills it, and every accessor dereferences it.
     */
    private ProxyState<ApiExperience> proxyState;
    /**
     * Lazily built list wrappers, one per list property, created on the first getter call and then
     * reused. The setters write through OsList directly and never reset these fields, so a wrapper
     * stays valid because it views the same stored list.
     */
    private RealmList<String> deviceTriggersRealmList;
    private RealmList<ApiBinarySensorTrigger> binarySensorTriggersRealmList;
    private RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersRealmList;
    private RealmList<ApiSteps> stepsRealmList;
    private RealmList<Integer> startWeekdaysRealmList;
    private RealmList<Integer> stopWeekdaysRealmList;
    /**
     * Expected class layout, built once when the class loads and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Package-private; within this file instances are made only in newProxyInstance and
     * copyOrUpdate, both of which set BaseRealm.objectContext before the new call. The body
     * dereferences proxyState, so it must already be set when it runs; marking construction
     * finished closes the window in which setters may skip writes or flag them as defaults.
     */
    s4_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy: column info, realm, row, whether
     * default values are accepted, and the set of field names to leave alone during construction.
     */
    @Override
    public void realmInjectObjectContext() {
        // Runs at most once per proxy; a later call keeps the realm and row from the first one.
        if (this.proxyState != null) {
            return;
        }
        // Per-thread context filled by the code that is constructing this proxy; the column info
        // stored in it is cast to this class's column info type.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ApiExperienceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ApiExperience>(this);
        proxyState.setRealm$(context.getRealm());
        proxyState.setRow$(context.getRow());
        proxyState.setAcceptDefaultValue$(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$(context.getExcludeFields());
    }

    /**
     * Exposes the proxy state so static helpers can reach another object's realm and row, as
     * copyOrUpdate, insertOrUpdate and the link-list setters do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the string list column as a live RealmList over the row's OsList. The first call
     * builds the wrapper and later calls return the same instance, so every caller on this proxy
     * shares one list view.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$deviceTriggers() {
        // The Realm is validated even when the cached wrapper is about to be returned, so a closed
        // or misused Realm fails here rather than on first list access.
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (deviceTriggersRealmList != null) {
            return deviceTriggersRealmList;
        } else {
            // STRING_LIST tells getValueList the element type, matching the value-list type
            // declared for deviceTriggers in createExpectedObjectSchema.
            OsList osList = proxyState.getRow$().getValueList(columnInfo.deviceTriggersIndex, RealmFieldType.STRING_LIST);
            deviceTriggersRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$());
            return deviceTriggersRealmList;
        }
    }

    /**
     * Replaces the whole string list: existing elements are removed, then each element of value is
     * appended in order, with null elements stored as nulls. A null value leaves the stored list
     * empty rather than null; for example [a, null] stores two entries and null stores none.
     */
    @Override
    public void realmSet$deviceTriggers(RealmList<String> value) {
        // While the object is still being built, the write is skipped if default values are not
        // accepted or if deviceTriggers is in the exclude set, so these early writes leave the
        // column as it is.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("deviceTriggers")) {
                return;
            }
        }
        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getValueList(columnInfo.deviceTriggersIndex, RealmFieldType.STRING_LIST);
        // Clearing before the null check is what turns a null argument into an empty stored list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Iterates the caller's list as given; its elements are written one by one, so the stored
        // list does not keep a reference to the argument.
        Iterator<String> it = value.iterator();
        while (it.hasNext()) {
            String item = it.next();
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Returns a live RealmList of the ApiBinarySensorTrigger objects this row links to;
     * getModelList gives the link list for the column and the wrapper is cached like the other
     * list getters.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiBinarySensorTrigger> realmGet$binarySensorTriggers() {
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (binarySensorTriggersRealmList != null) {
            return binarySensorTriggersRealmList;
        } else {
            OsList osList = proxyState.getRow$().getModelList(columnInfo.binarySensorTriggersIndex);
            binarySensorTriggersRealmList = new RealmList<ApiBinarySensorTrigger>(ApiBinarySensorTrigger.class, osList, proxyState.getRealm$());
            return binarySensorTriggersRealmList;
        }
    }

    /**
     * Stores value as the ordered links of this row. Each element must pass checkValidObject and
     * is linked by the row index read from its own proxy state, so by the time the link loops run
     * every element has to be a managed proxy.
     */
    @Override
    public void realmSet$binarySensorTriggers(RealmList<ApiBinarySensorTrigger> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("binarySensorTriggers")) {
                return;
            }
            // During construction an unmanaged list is rebuilt item by item: null and already
            // managed items are kept as they are, while unmanaged ones are replaced by the result
            // of realm.copyToRealm, so the link loops below see proxies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$();
                final RealmList<ApiBinarySensorTrigger> original = value;
                // value is pointed at a fresh list, so the caller's list is read but not changed.
                value = new RealmList<ApiBinarySensorTrigger>();
                for (ApiBinarySensorTrigger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validation happens after the construction branch, so it covers both construction-time
        // and later writes.
        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getModelList(columnInfo.binarySensorTriggersIndex);
        // Sizes decide the strategy: equal lengths reuse the stored slots, anything else clears
        // and rebuilds. Example: 3 stored links and a 3-item value give 3 setRow calls; a 2-item
        // value gives removeAll followed by 2 addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiBinarySensorTrigger linkedObject = value.get(i);
                // Confirms the element can be linked from this object's Realm before its row index
                // is read through the proxy cast.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        } else {
            osList.removeAll();
            // Only the rebuild branch can see null, because the in-place branch requires a
            // non-null value; the list is left empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiBinarySensorTrigger linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        }
    }

    /**
     * Live view of the ApiMultilevelSensorTriggers links, built on first call through getModelList
     * and cached for later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiMultilevelSensorTriggers> realmGet$multilevelSensorTriggers() {
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (multilevelSensorTriggersRealmList != null) {
            return multilevelSensorTriggersRealmList;
        } else {
            OsList osList = proxyState.getRow$().getModelList(columnInfo.multilevelSensorTriggersIndex);
            multilevelSensorTriggersRealmList = new RealmList<ApiMultilevelSensorTriggers>(ApiMultilevelSensorTriggers.class, osList, proxyState.getRealm$());
            return multilevelSensorTriggersRealmList;
        }
    }

    /**
     * Same steps as realmSet$binarySensorTriggers, for the multilevel trigger links: unmanaged
     * items are copied into the Realm only during construction, then links are overwritten in
     * place when sizes match or cleared and rebuilt otherwise.
     */
    @Override
    public void realmSet$multilevelSensorTriggers(RealmList<ApiMultilevelSensorTriggers> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("multilevelSensorTriggers")) {
                return;
            }
            // Rebuilds an unmanaged argument during construction so that every non-null item is a
            // managed object before linking.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$();
                final RealmList<ApiMultilevelSensorTriggers> original = value;
                value = new RealmList<ApiMultilevelSensorTriggers>();
                for (ApiMultilevelSensorTriggers item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getModelList(columnInfo.multilevelSensorTriggersIndex);
        // Example: value of 4 items against 4 stored links rewrites the 4 slots; against 0 stored
        // links it clears and appends 4.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiMultilevelSensorTriggers linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        } else {
            osList.removeAll();
            // A null argument ends as an empty link list, not a null one.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiMultilevelSensorTriggers linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        }
    }

    /**
     * Reads the nullable string column; a stored null comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.startTimeIndex);
    }

    /**
     * Writes the nullable startTime column. During construction the write goes through the table
     * with the trailing flag true, which marks it as a default value; afterwards the Realm is
     * validated and the row written directly. A null argument stores null in both cases.
     */
    @Override
    public void realmSet$startTime(String value) {
        // Construction-time writes ignore the exclude set; only acceptDefaultValue can suppress
        // them for scalar columns.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }
        // The Realm is validated only on this path; the construction branch returns above without
        // the check.
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.startTimeIndex, value);
    }

    /**
     * Reads the nullable stopTime string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$stopTime() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.stopTimeIndex);
    }

    /**
     * Same write rules as realmSet$startTime, applied to the stopTime column: default-flagged
     * table writes during construction, direct row writes afterwards, null stored as null.
     */
    @Override
    public void realmSet$stopTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.stopTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stopTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.stopTimeIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.stopTimeIndex, value);
    }

    /**
     * Reads the primary key, which the row holds as a long and this getter casts to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$().checkIfValid();
        return (int) proxyState.getRow$().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change once the row exists. After construction any call validates the
     * Realm and then throws RealmException, even when value equals the current id; new ids are set
     * only when rows are created, as in copy and insertOrUpdate.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable name string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name with the shared scalar rules: skipped during construction unless defaults are
     * accepted, written with the default flag during construction, validated and written directly
     * afterwards.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the nullable status string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.statusIndex);
    }

    /**
     * Writes status with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.statusIndex, value);
    }

    /**
     * Live view of the ApiSteps links, built from getModelList on first call and reused
     * afterwards.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiSteps> realmGet$steps() {
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (stepsRealmList != null) {
            return stepsRealmList;
        } else {
            OsList osList = proxyState.getRow$().getModelList(columnInfo.stepsIndex);
            stepsRealmList = new RealmList<ApiSteps>(ApiSteps.class, osList, proxyState.getRealm$());
            return stepsRealmList;
        }
    }

    /**
     * Same link-list rules as realmSet$binarySensorTriggers applied to steps: construction-time
     * copying of unmanaged items, in-place overwrite on equal sizes, clear and rebuild otherwise.
     */
    @Override
    public void realmSet$steps(RealmList<ApiSteps> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("steps")) {
                return;
            }
            // Only an unmanaged argument list is rebuilt; a managed list is linked as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$();
                final RealmList<ApiSteps> original = value;
                value = new RealmList<ApiSteps>();
                for (ApiSteps item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getModelList(columnInfo.stepsIndex);
        // Example: a value of 1 step against 3 stored links takes the rebuild branch and leaves
        // exactly 1 link.
        if (value != null && value.size() == osList.size()) {
            // Equal lengths: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiSteps linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiSteps linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$().getIndex());
            }
        }
    }

    /**
     * Live view of the integer list, cached after the first call; elements are read through the
     * RealmList wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$startWeekdays() {
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (startWeekdaysRealmList != null) {
            return startWeekdaysRealmList;
        } else {
            // INTEGER_LIST matches the value-list type declared for startWeekdays in
            // createExpectedObjectSchema.
            OsList osList = proxyState.getRow$().getValueList(columnInfo.startWeekdaysIndex, RealmFieldType.INTEGER_LIST);
            startWeekdaysRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$());
            return startWeekdaysRealmList;
        }
    }

    /**
     * Replaces the integer list in full. Integers are stored as longs via longValue and null
     * elements are kept; example: [1, null, 5] becomes addLong(1), addNull(), addLong(5). A null
     * argument leaves the stored list empty.
     */
    @Override
    public void realmSet$startWeekdays(RealmList<Integer> value) {
        // As with deviceTriggers, construction-time writes can be suppressed either by refusing
        // defaults or by listing the field in the exclude set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("startWeekdays")) {
                return;
            }
        }
        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getValueList(columnInfo.startWeekdaysIndex, RealmFieldType.INTEGER_LIST);
        // Clearing comes before the null check, so null empties the list.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<Integer> it = value.iterator();
        while (it.hasNext()) {
            Integer item = it.next();
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Live view of the stopWeekdays integer list, cached after the first call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Integer> realmGet$stopWeekdays() {
        proxyState.getRealm$().checkIfValid();
        // use the cached value if available
        if (stopWeekdaysRealmList != null) {
            return stopWeekdaysRealmList;
        } else {
            OsList osList = proxyState.getRow$().getValueList(columnInfo.stopWeekdaysIndex, RealmFieldType.INTEGER_LIST);
            stopWeekdaysRealmList = new RealmList<Integer>(Integer.class, osList, proxyState.getRealm$());
            return stopWeekdaysRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$startWeekdays for the stopWeekdays column: clear first,
     * then append each element, longs for values and nulls for null elements.
     */
    @Override
    public void realmSet$stopWeekdays(RealmList<Integer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            if (proxyState.getExcludeFields$().contains("stopWeekdays")) {
                return;
            }
        }
        proxyState.getRealm$().checkIfValid();
        OsList osList = proxyState.getRow$().getValueList(columnInfo.stopWeekdaysIndex, RealmFieldType.INTEGER_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<Integer> it = value.iterator();
        while (it.hasNext()) {
            Integer item = it.next();
            if (item == null) {
                osList.addNull();
            } else {
                osList.addLong(item.longValue());
            }
        }
    }

    /**
     * Reads the nullable type string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.typeIndex);
    }

    /**
     * Writes type with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.typeIndex, value);
    }

    /**
     * Reads the nullable subtype string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtype() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.subtypeIndex);
    }

    /**
     * Writes subtype with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$subtype(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.subtypeIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.subtypeIndex, value);
    }

    /**
     * Reads the required boolean column; no null check is made because the schema marks enabled as
     * required.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$enabled() {
        proxyState.getRealm$().checkIfValid();
        return (boolean) proxyState.getRow$().getBoolean(columnInfo.enabledIndex);
    }

    /**
     * Primitive boolean, so there is no null branch; during construction the write is flagged as a
     * default like the other setters.
     */
    @Override
    public void realmSet$enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        proxyState.getRow$().setBoolean(columnInfo.enabledIndex, value);
    }

    /**
     * Reads the nullable icon string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$icon() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.iconIndex);
    }

    /**
     * Writes icon with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.iconIndex, value);
    }

    /**
     * Reads the nullable roomId string column after validating the Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$roomId() {
        proxyState.getRealm$().checkIfValid();
        return (java.lang.String) proxyState.getRow$().getString(columnInfo.roomIdIndex);
    }

    /**
     * Writes roomId with the same construction and null handling as the other string setters.
     */
    @Override
    public void realmSet$roomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.roomIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.roomIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.roomIdIndex);
            return;
        }
        proxyState.getRow$().setString(columnInfo.roomIdIndex, value);
    }

    /**
     * Nullable Boolean: the null check has to come first, because getBoolean returns a primitive
     * and cannot express a stored null.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$malformed() {
        proxyState.getRealm$().checkIfValid();
        if (proxyState.getRow$().isNull(columnInfo.malformedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$().getBoolean(columnInfo.malformedIndex);
    }

    /**
     * Writes null or the unboxed boolean; among the columns here, malformed is the only boolean
     * that accepts null.
     */
    @Override
    public void realmSet$malformed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$()) {
                return;
            }
            final Row row = proxyState.getRow$();
            if (value == null) {
                row.getTable().setNull(columnInfo.malformedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.malformedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$().checkIfValid();
        if (value == null) {
            proxyState.getRow$().setNull(columnInfo.malformedIndex);
            return;
        }
        proxyState.getRow$().setBoolean(columnInfo.malformedIndex, value);
    }

    /**
     * Declares the expected class layout in the same property order as the column-info
     * constructor: string and integer value lists, link lists to ApiBinarySensorTrigger,
     * ApiMultilevelSensorTriggers and ApiSteps, and the scalar columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Capacities for 17 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiExperience", 17, 0);
        // The trailing false marks list elements as not required, which is why the list setters
        // may store null elements.
        builder.addPersistedValueListProperty("deviceTriggers", RealmFieldType.STRING_LIST, false);
        // Link lists name their target class by its stored name.
        builder.addPersistedLinkProperty("binarySensorTriggers", RealmFieldType.LIST, "ApiBinarySensorTrigger");
        builder.addPersistedLinkProperty("multilevelSensorTriggers", RealmFieldType.LIST, "ApiMultilevelSensorTriggers");
        // The three flags are primary key, indexed and required; plain strings set none of them,
        // so they accept null.
        builder.addPersistedProperty("startTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stopTime", RealmFieldType.STRING, false, false, false);
        // id is primary key, indexed and required, which lets copyOrUpdate and insertOrUpdate find
        // an existing row by id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("steps", RealmFieldType.LIST, "ApiSteps");
        builder.addPersistedValueListProperty("startWeekdays", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedValueListProperty("stopWeekdays", RealmFieldType.INTEGER_LIST, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtype", RealmFieldType.STRING, false, false, false);
        // enabled is required, matching its primitive getter and setter.
        builder.addPersistedProperty("enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("icon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("roomId", RealmFieldType.STRING, false, false, false);
        // malformed is not required, matching its Boolean getter and setter.
        builder.addPersistedProperty("malformed", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the layout built once in createExpectedObjectSchema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the given schema info; each call resolves the indices again.
     */
    public static ApiExperienceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ApiExperienceColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed ApiExperience for object in realm. Objects managed by a Realm at the same
     * path come back unchanged, and objects already in cache return their earlier result. With
     * update true and an existing row whose id matches, that row is rewritten through update;
     * otherwise copy creates a new row.
     */
    public static ApiExperience copyOrUpdate(Realm realm, ApiExperienceColumnInfo columnInfo, ApiExperience object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Thread ids are compared first, so a managed object from a Realm on another thread is
        // rejected with IllegalArgumentException even when its path matches.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this database; nothing is copied and no
        // cache entry is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit returns the proxy made earlier in this same operation, so an object reached twice
        // through links maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiExperience) cachedRealmObject;
        }

        ApiExperience realmObject = null;
        // canUpdate starts as the caller's choice and drops to false when no row has this id, so
        // an update request for a new id falls back to creating the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ApiExperience.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Looks up the first row whose primary key equals the object's id; Table.NO_MATCH
            // means there is none.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built under a context that accepts no
                    // defaults and excludes no fields, and it is cached before update runs, so
                    // links back to this object inside update resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new s4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the thread's context from holding this row after a
                    // failed construction.
                    objectContext.clear();
                }
            }
        }
        // update receives the existing proxy and the source object; copy receives the source
        // object and the original update flag for its nested calls.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject and returns its proxy. Scalar and value-list columns go
     * into the builder first; the row is then created, cached, and the three link lists filled
     * item by item. The update flag is only passed on to the nested copyOrUpdate calls.
     */
    public static ApiExperience copy(Realm realm, ApiExperienceColumnInfo columnInfo, ApiExperience newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second copy request for the same source within one operation returns the proxy created
        // the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiExperience) cachedRealmObject;
        }

        Table table = realm.getTable(ApiExperience.class);
        // maxColumnIndex sizes the builder's column slots, and flags carry the caller's import
        // options through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Value lists are written with the row itself; only link lists wait until the proxy
        // exists.
        builder.addStringList(columnInfo.deviceTriggersIndex, newObject.realmGet$deviceTriggers());
        builder.addString(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.addString(columnInfo.stopTimeIndex, newObject.realmGet$stopTime());
        // The primary key is supplied with the other columns at creation, since realmSet$id
        // refuses changes afterwards.
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.statusIndex, newObject.realmGet$status());
        builder.addIntegerList(columnInfo.startWeekdaysIndex, newObject.realmGet$startWeekdays());
        builder.addIntegerList(columnInfo.stopWeekdaysIndex, newObject.realmGet$stopWeekdays());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.subtypeIndex, newObject.realmGet$subtype());
        builder.addBoolean(columnInfo.enabledIndex, newObject.realmGet$enabled());
        builder.addString(columnInfo.iconIndex, newObject.realmGet$icon());
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());
        builder.addBoolean(columnInfo.malformedIndex, newObject.realmGet$malformed());

        // Create the underlying object and cache it before setting any object/objectlist references
        // to support circular references.
        Row row = builder.createNewObject();
        // Builds the proxy for the new row through newProxyInstance, which sets and clears the
        // thread's object context.
        s4_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A null source list skips the block, so the new row's link list is not touched; a
        // non-null list replaces its contents.
        RealmList<ApiBinarySensorTrigger> binarySensorTriggersRealmList = newObject.realmGet$binarySensorTriggers();
        if (binarySensorTriggersRealmList != null) {
            RealmList<ApiBinarySensorTrigger> binarySensorTriggersRealmList_1 = realmObjectCopy.realmGet$binarySensorTriggers();
            // Cleared first so the list ends with exactly the source items in source order.
            binarySensorTriggersRealmList_1.clear();
            for (int i = 0; i < binarySensorTriggersRealmList.size(); i++) {
                ApiBinarySensorTrigger binarySensorTriggersItem = binarySensorTriggersRealmList.get(i);
                // Items already handled in this operation reuse their cached proxy; the rest go
                // through e1_2.copyOrUpdate with the same realm, update flag, cache and flags,
                // using the column info registered for ApiBinarySensorTrigger.
                ApiBinarySensorTrigger cachebinarySensorTriggers = (ApiBinarySensorTrigger) cache.get(binarySensorTriggersItem);
                if (cachebinarySensorTriggers != null) {
                    binarySensorTriggersRealmList_1.add(cachebinarySensorTriggers);
                } else {
                    binarySensorTriggersRealmList_1.add(e1_2.copyOrUpdate(realm, (e1_2.ApiBinarySensorTriggerColumnInfo) realm.getSchema().getColumnInfo(ApiBinarySensorTrigger.class), binarySensorTriggersItem, update, cache, flags));
                }
            }
        }

        // Same fill pattern for the multilevel trigger links, with uncached items passed to
        // u4_2.copyOrUpdate.
        RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersRealmList = newObject.realmGet$multilevelSensorTriggers();
        if (multilevelSensorTriggersRealmList != null) {
            RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersRealmList_1 = realmObjectCopy.realmGet$multilevelSensorTriggers();
            multilevelSensorTriggersRealmList_1.clear();
            for (int i = 0; i < multilevelSensorTriggersRealmList.size(); i++) {
                ApiMultilevelSensorTriggers multilevelSensorTriggersItem = multilevelSensorTriggersRealmList.get(i);
                ApiMultilevelSensorTriggers cachemultilevelSensorTriggers = (ApiMultilevelSensorTriggers) cache.get(multilevelSensorTriggersItem);
                if (cachemultilevelSensorTriggers != null) {
                    multilevelSensorTriggersRealmList_1.add(cachemultilevelSensorTriggers);
                } else {
                    multilevelSensorTriggersRealmList_1.add(u4_2.copyOrUpdate(realm, (u4_2.ApiMultilevelSensorTriggersColumnInfo) realm.getSchema().getColumnInfo(ApiMultilevelSensorTriggers.class), multilevelSensorTriggersItem, update, cache, flags));
                }
            }
        }

        // Same fill pattern for the steps links, with uncached items passed to c5_2.copyOrUpdate.
        RealmList<ApiSteps> stepsRealmList = newObject.realmGet$steps();
        if (stepsRealmList != null) {
            RealmList<ApiSteps> stepsRealmList_1 = realmObjectCopy.realmGet$steps();
            stepsRealmList_1.clear();
            for (int i = 0; i < stepsRealmList.size(); i++) {
                ApiSteps stepsItem = stepsRealmList.get(i);
                ApiSteps cachesteps = (ApiSteps) cache.get(stepsItem);
                if (cachesteps != null) {
                    stepsRealmList_1.add(cachesteps);
                } else {
                    stepsRealmList_1.add(c5_2.copyOrUpdate(realm, (c5_2.ApiStepsColumnInfo) realm.getSchema().getColumnInfo(ApiSteps.class), stepsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the same instance stored in cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into realm without building proxies and returns its row index. An object
     * already managed at this path returns its own index untouched. Otherwise the row with the
     * same id is reused or created, recorded in cache, and every column is overwritten from the
     * object; linked objects are written through the linked classes' insertOrUpdate and referenced
     * by the index it returns.
     */
    public static long insertOrUpdate(Realm realm, ApiExperience object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$().getIndex();
        }
        Table table = realm.getTable(ApiExperience.class);
        // The native pointer lets the scalar writes below call Table's static native setters
        // directly.
        long tableNativePtr = table.getNativePtr();
        ApiExperienceColumnInfo columnInfo = (ApiExperienceColumnInfo) realm.getSchema().getColumnInfo(ApiExperience.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            // Finds the first row whose primary key equals the id; NO_MATCH leaves rowIndex to be
            // filled by the creation step below.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set, so the id column is not written
            // again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The index is recorded before any link is written, so a cycle that leads back to this
        // object reuses this row instead of inserting again.
        cache.put(object, rowIndex);

        // Value lists are always cleared and refilled, so the stored list ends equal to the
        // object's list, or empty when that list is null.
        OsList deviceTriggersRealmList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceTriggersIndex);
        deviceTriggersRealmList.removeAll();
        RealmList<String> deviceTriggersList = object.realmGet$deviceTriggers();
        if (deviceTriggersList != null) {
            for (String deviceTriggersListItem : deviceTriggersList) {
                if (deviceTriggersListItem == null) {
                    deviceTriggersRealmList.addNull();
                } else {
                    deviceTriggersRealmList.addString(deviceTriggersListItem);
                }
            }
        }

        OsList binarySensorTriggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.binarySensorTriggersIndex);
        RealmList<ApiBinarySensorTrigger> binarySensorTriggersList = object.realmGet$binarySensorTriggers();
        // Link lists follow the rule the proxy setters use: overwrite slot by slot when sizes
        // match, clear and rebuild otherwise. Each item's row index comes from cache if present,
        // else from e1_2.insertOrUpdate.
        if (binarySensorTriggersList != null && binarySensorTriggersList.size() == binarySensorTriggersOsList.size()) {
            int objectCount = binarySensorTriggersList.size();
            for (int i = 0; i < objectCount; i++) {
                ApiBinarySensorTrigger binarySensorTriggersItemObj = binarySensorTriggersList.get(i);
                Long cacheItemIndexbinarySensorTriggers = cache.get(binarySensorTriggersItemObj);
                if (cacheItemIndexbinarySensorTriggers == null) {
                    cacheItemIndexbinarySensorTriggers = e1_2.insertOrUpdate(realm, binarySensorTriggersItemObj, cache);
                }
                binarySensorTriggersOsList.setRow(i, cacheItemIndexbinarySensorTriggers);
            }
        } else {
            // A null list ends here as an empty link list.
            binarySensorTriggersOsList.removeAll();
            if (binarySensorTriggersList != null) {
                for (ApiBinarySensorTrigger binarySensorTriggersItem : binarySensorTriggersList) {
                    Long cacheItemIndexbinarySensorTriggers = cache.get(binarySensorTriggersItem);
                    if (cacheItemIndexbinarySensorTriggers == null) {
                        cacheItemIndexbinarySensorTriggers = e1_2.insertOrUpdate(realm, binarySensorTriggersItem, cache);
                    }
                    binarySensorTriggersOsList.addRow(cacheItemIndexbinarySensorTriggers);
                }
            }
        }

        // Same link-list handling for multilevel triggers, with uncached items written through
        // u4_2.insertOrUpdate.
        OsList multilevelSensorTriggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multilevelSensorTriggersIndex);
        RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersList = object.realmGet$multilevelSensorTriggers();
        if (multilevelSensorTriggersList != null && multilevelSensorTriggersList.size() == multilevelSensorTriggersOsList.size()) {
            int objectCount = multilevelSensorTriggersList.size();
            for (int i = 0; i < objectCount; i++) {
                ApiMultilevelSensorTriggers multilevelSensorTriggersItemObj = multilevelSensorTriggersList.get(i);
                Long cacheItemIndexmultilevelSensorTriggers = cache.get(multilevelSensorTriggersItemObj);
                if (cacheItemIndexmultilevelSensorTriggers == null) {
                    cacheItemIndexmultilevelSensorTriggers = u4_2.insertOrUpdate(realm, multilevelSensorTriggersItemObj, cache);
                }
                multilevelSensorTriggersOsList.setRow(i, cacheItemIndexmultilevelSensorTriggers);
            }
        } else {
            multilevelSensorTriggersOsList.removeAll();
            if (multilevelSensorTriggersList != null) {
                for (ApiMultilevelSensorTriggers multilevelSensorTriggersItem : multilevelSensorTriggersList) {
                    Long cacheItemIndexmultilevelSensorTriggers = cache.get(multilevelSensorTriggersItem);
                    if (cacheItemIndexmultilevelSensorTriggers == null) {
                        cacheItemIndexmultilevelSensorTriggers = u4_2.insertOrUpdate(realm, multilevelSensorTriggersItem, cache);
                    }
                    multilevelSensorTriggersOsList.addRow(cacheItemIndexmultilevelSensorTriggers);
                }
            }
        }

        // Each nullable string is written as a value or as an explicit null, so a field that is
        // null on the object clears the stored value. The trailing false marks these as ordinary
        // writes, not defaults.
        String realmGet$startTime = object.realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$stopTime = object.realmGet$stopTime();
        if (realmGet$stopTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, realmGet$stopTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$status = object.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        // Same link-list handling for steps, with uncached items written through
        // c5_2.insertOrUpdate.
        OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsIndex);
        RealmList<ApiSteps> stepsList = object.realmGet$steps();
        if (stepsList != null && stepsList.size() == stepsOsList.size()) {
            int objectCount = stepsList.size();
            for (int i = 0; i < objectCount; i++) {
                ApiSteps stepsItemObj = stepsList.get(i);
                Long cacheItemIndexsteps = cache.get(stepsItemObj);
                if (cacheItemIndexsteps == null) {
                    cacheItemIndexsteps = c5_2.insertOrUpdate(realm, stepsItemObj, cache);
                }
                stepsOsList.setRow(i, cacheItemIndexsteps);
            }
        } else {
            stepsOsList.removeAll();
            if (stepsList != null) {
                for (ApiSteps stepsItem : stepsList) {
                    Long cacheItemIndexsteps = cache.get(stepsItem);
                    if (cacheItemIndexsteps == null) {
                        cacheItemIndexsteps = c5_2.insertOrUpdate(realm, stepsItem, cache);
                    }
                    stepsOsList.addRow(cacheItemIndexsteps);
                }
            }
        }

        // The two integer lists are rebuilt like deviceTriggers, with each Integer stored as a
        // long and null elements kept.
        OsList startWeekdaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.startWeekdaysIndex);
        startWeekdaysOsList.removeAll();
        RealmList<Integer> startWeekdaysList = object.realmGet$startWeekdays();
        if (startWeekdaysList != null) {
            for (Integer startWeekdaysListItem : startWeekdaysList) {
                if (startWeekdaysListItem == null) {
                    startWeekdaysOsList.addNull();
                } else {
                    startWeekdaysOsList.addLong(startWeekdaysListItem.longValue());
                }
            }
        }

        OsList stopWeekdaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stopWeekdaysIndex);
        stopWeekdaysOsList.removeAll();
        RealmList<Integer> stopWeekdaysList = object.realmGet$stopWeekdays();
        if (stopWeekdaysList != null) {
            for (Integer stopWeekdaysListItem : stopWeekdaysList) {
                if (stopWeekdaysListItem == null) {
                    stopWeekdaysOsList.addNull();
                } else {
                    stopWeekdaysOsList.addLong(stopWeekdaysListItem.longValue());
                }
            }
        }

        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$subtype = object.realmGet$subtype();
        if (realmGet$subtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, rowIndex, false);
        }
        // enabled is primitive, so it is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, object.realmGet$enabled(), false);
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
        // malformed is the one nullable boolean, written as a value or as null like the strings.
        Boolean realmGet$malformed = object.realmGet$malformed();
        if (realmGet$malformed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.malformedIndex, rowIndex, realmGet$malformed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.malformedIndex, rowIndex, false);
        }
        // Callers use this index to link parent rows to this object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are resolved once,
     * then each object from the iterator is written. Objects already in cache are skipped
     * entirely, so repeats in the iterator and objects written earlier through links are written
     * once. Every element is cast to ApiExperience.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ApiExperience.class);
        long tableNativePtr = table.getNativePtr();
        ApiExperienceColumnInfo columnInfo = (ApiExperienceColumnInfo) realm.getSchema().getColumnInfo(ApiExperience.class);
        long pkColumnIndex = columnInfo.idIndex;
        ApiExperience object = null;
        while (objects.hasNext()) {
            object = (ApiExperience) objects.next();
            // Skipping cached objects also means this loop never rewrites a row already handled in
            // the same call.
            if(!cache.containsKey(object)) {
                // A managed object at this path is only recorded with its own row index; its
                // columns are not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                // As in the single-object form, a missing id creates a new row holding that
                // primary key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                // Recorded before its links are written so that cycles resolve to this row.
                cache.put(object, rowIndex);

                // From here on the writes match the single-object insertOrUpdate column by column;
                // a change to one has to be mirrored in the other.
                OsList deviceTriggersRealmList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.deviceTriggersIndex);
                deviceTriggersRealmList.removeAll();
                RealmList<String> deviceTriggersList = object.realmGet$deviceTriggers();
                if (deviceTriggersList != null) {
                    for (String deviceTriggersListItem : deviceTriggersList) {
                        if (deviceTriggersListItem == null) {
                            deviceTriggersRealmList.addNull();
                        } else {
                            deviceTriggersRealmList.addString(deviceTriggersListItem);
                        }
                    }
                }

                // Link lists use the same in-place or rebuild rule, with item indices taken from
                // cache or from the linked classes' insertOrUpdate.
                OsList binarySensorTriggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.binarySensorTriggersIndex);
                RealmList<ApiBinarySensorTrigger> binarySensorTriggersList = object.realmGet$binarySensorTriggers();
                if (binarySensorTriggersList != null && binarySensorTriggersList.size() == binarySensorTriggersOsList.size()) {
                    int objectCount = binarySensorTriggersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ApiBinarySensorTrigger binarySensorTriggersItemObj = binarySensorTriggersList.get(i);
                        Long cacheItemIndexbinarySensorTriggers = cache.get(binarySensorTriggersItemObj);
                        if (cacheItemIndexbinarySensorTriggers == null) {
                            cacheItemIndexbinarySensorTriggers = e1_2.insertOrUpdate(realm, binarySensorTriggersItemObj, cache);
                        }
                        binarySensorTriggersOsList.setRow(i, cacheItemIndexbinarySensorTriggers);
                    }
                } else {
                    binarySensorTriggersOsList.removeAll();
                    if (binarySensorTriggersList != null) {
                        for (ApiBinarySensorTrigger binarySensorTriggersItem : binarySensorTriggersList) {
                            Long cacheItemIndexbinarySensorTriggers = cache.get(binarySensorTriggersItem);
                            if (cacheItemIndexbinarySensorTriggers == null) {
                                cacheItemIndexbinarySensorTriggers = e1_2.insertOrUpdate(realm, binarySensorTriggersItem, cache);
                            }
                            binarySensorTriggersOsList.addRow(cacheItemIndexbinarySensorTriggers);
                        }
                    }
                }

                OsList multilevelSensorTriggersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.multilevelSensorTriggersIndex);
                RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersList = object.realmGet$multilevelSensorTriggers();
                if (multilevelSensorTriggersList != null && multilevelSensorTriggersList.size() == multilevelSensorTriggersOsList.size()) {
                    int objectCount = multilevelSensorTriggersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ApiMultilevelSensorTriggers multilevelSensorTriggersItemObj = multilevelSensorTriggersList.get(i);
                        Long cacheItemIndexmultilevelSensorTriggers = cache.get(multilevelSensorTriggersItemObj);
                        if (cacheItemIndexmultilevelSensorTriggers == null) {
                            cacheItemIndexmultilevelSensorTriggers = u4_2.insertOrUpdate(realm, multilevelSensorTriggersItemObj, cache);
                        }
                        multilevelSensorTriggersOsList.setRow(i, cacheItemIndexmultilevelSensorTriggers);
                    }
                } else {
                    multilevelSensorTriggersOsList.removeAll();
                    if (multilevelSensorTriggersList != null) {
                        for (ApiMultilevelSensorTriggers multilevelSensorTriggersItem : multilevelSensorTriggersList) {
                            Long cacheItemIndexmultilevelSensorTriggers = cache.get(multilevelSensorTriggersItem);
                            if (cacheItemIndexmultilevelSensorTriggers == null) {
                                cacheItemIndexmultilevelSensorTriggers = u4_2.insertOrUpdate(realm, multilevelSensorTriggersItem, cache);
                            }
                            multilevelSensorTriggersOsList.addRow(cacheItemIndexmultilevelSensorTriggers);
                        }
                    }
                }

                // Nullable strings are written as values or explicit nulls, with the default flag
                // false.
                String realmGet$startTime = object.realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$stopTime = object.realmGet$stopTime();
                if (realmGet$stopTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, realmGet$stopTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stopTimeIndex, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$status = object.realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                OsList stepsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stepsIndex);
                RealmList<ApiSteps> stepsList = object.realmGet$steps();
                if (stepsList != null && stepsList.size() == stepsOsList.size()) {
                    int objectCount = stepsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        ApiSteps stepsItemObj = stepsList.get(i);
                        Long cacheItemIndexsteps = cache.get(stepsItemObj);
                        if (cacheItemIndexsteps == null) {
                            cacheItemIndexsteps = c5_2.insertOrUpdate(realm, stepsItemObj, cache);
                        }
                        stepsOsList.setRow(i, cacheItemIndexsteps);
                    }
                } else {
                    stepsOsList.removeAll();
                    if (stepsList != null) {
                        for (ApiSteps stepsItem : stepsList) {
                            Long cacheItemIndexsteps = cache.get(stepsItem);
                            if (cacheItemIndexsteps == null) {
                                cacheItemIndexsteps = c5_2.insertOrUpdate(realm, stepsItem, cache);
                            }
                            stepsOsList.addRow(cacheItemIndexsteps);
                        }
                    }
                }

                OsList startWeekdaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.startWeekdaysIndex);
                startWeekdaysOsList.removeAll();
                RealmList<Integer> startWeekdaysList = object.realmGet$startWeekdays();
                if (startWeekdaysList != null) {
                    for (Integer startWeekdaysListItem : startWeekdaysList) {
                        if (startWeekdaysListItem == null) {
                            startWeekdaysOsList.addNull();
                        } else {
                            startWeekdaysOsList.addLong(startWeekdaysListItem.longValue());
                        }
                    }
                }

                OsList stopWeekdaysOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.stopWeekdaysIndex);
                stopWeekdaysOsList.removeAll();
                RealmList<Integer> stopWeekdaysList = object.realmGet$stopWeekdays();
                if (stopWeekdaysList != null) {
                    for (Integer stopWeekdaysListItem : stopWeekdaysList) {
                        if (stopWeekdaysListItem == null) {
                            stopWeekdaysOsList.addNull();
                        } else {
                            stopWeekdaysOsList.addLong(stopWeekdaysListItem.longValue());
                        }
                    }
                }

                String realmGet$type = object.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$subtype = object.realmGet$subtype();
                if (realmGet$subtype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, rowIndex, false);
                }
                // enabled is written unconditionally because it is a primitive.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, object.realmGet$enabled(), false);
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
                Boolean realmGet$malformed = object.realmGet$malformed();
                if (realmGet$malformed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.malformedIndex, rowIndex, realmGet$malformed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.malformedIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ApiExperience from a managed one, copying link lists down to maxDepth.
     * Returns null when realmObject is null or currentDepth is past maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth it was copied at, so shared and cyclic
     * links reuse one copy.
     */
    public static ApiExperience createDetachedCopy(ApiExperience realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looked up before any field is read, so a cycle back to an object in progress returns the
        // copy under construction.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiExperience unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApiExperience)cachedObject.object;
            }
            // Example: a copy made at depth 2 and reached again at depth 1 is refilled, because at
            // depth 1 its links may go one level deeper; reached again at depth 3 it is returned
            // as is. Refilling reuses the same object, so parents that already hold it see the
            // deeper lists.
            unmanagedObject = (ApiExperience)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached before any list is followed, so a link back to realmObject
            // returns this copy.
            unmanagedObject = new ApiExperience();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of deviceTriggers
        unmanagedObject.realmSet$deviceTriggers(new RealmList<String>());
        // Value lists are copied in full at every depth; only link lists depend on the depth
        // limit.
        unmanagedObject.realmGet$deviceTriggers().addAll(realmObject.realmGet$deviceTriggers());

        // Deep copy of binarySensorTriggers
        if (currentDepth == maxDepth) {
            // At the depth limit link lists are set to null rather than to empty lists. Example:
            // with maxDepth 0 the top object gets null for all three link lists; with maxDepth 1
            // it gets its linked items, each copied at depth 1.
            unmanagedObject.realmSet$binarySensorTriggers(null);
        } else {
            // The unmanaged list is attached before it is filled, so the object already holds it
            // while nested copies run.
            RealmList<ApiBinarySensorTrigger> managedbinarySensorTriggersList = realmObject.realmGet$binarySensorTriggers();
            RealmList<ApiBinarySensorTrigger> unmanagedbinarySensorTriggersList = new RealmList<ApiBinarySensorTrigger>();
            unmanagedObject.realmSet$binarySensorTriggers(unmanagedbinarySensorTriggersList);
            // Every nested item is copied one level deeper, with the same maxDepth and the same
            // shared cache.
            int nextDepth = currentDepth + 1;
            int size = managedbinarySensorTriggersList.size();
            for (int i = 0; i < size; i++) {
                // Elements are appended in the order of the managed list, one call per element.
                ApiBinarySensorTrigger item = e1_2.createDetachedCopy(managedbinarySensorTriggersList.get(i), nextDepth, maxDepth, cache);
                unmanagedbinarySensorTriggersList.add(item);
            }
        }

        // Deep copy of multilevelSensorTriggers
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$multilevelSensorTriggers(null);
        } else {
            RealmList<ApiMultilevelSensorTriggers> managedmultilevelSensorTriggersList = realmObject.realmGet$multilevelSensorTriggers();
            RealmList<ApiMultilevelSensorTriggers> unmanagedmultilevelSensorTriggersList = new RealmList<ApiMultilevelSensorTriggers>();
            unmanagedObject.realmSet$multilevelSensorTriggers(unmanagedmultilevelSensorTriggersList);
            int nextDepth = currentDepth + 1;
            int size = managedmultilevelSensorTriggersList.size();
            for (int i = 0; i < size; i++) {
                // Multilevel trigger elements are copied through u4_2.createDetachedCopy under the
                // same depth rules.
                ApiMultilevelSensorTriggers item = u4_2.createDetachedCopy(managedmultilevelSensorTriggersList.get(i), nextDepth, maxDepth, cache);
                unmanagedmultilevelSensorTriggersList.add(item);
            }
        }

        // Deep copy of startTime
        unmanagedObject.realmSet$startTime(realmObject.realmGet$startTime());

        // Deep copy of stopTime
        unmanagedObject.realmSet$stopTime(realmObject.realmGet$stopTime());

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of name
        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy of status
        unmanagedObject.realmSet$status(realmObject.realmGet$status());

        // Deep copy of steps
        if (currentDepth == maxDepth) {
            // Steps follow the same depth rule: null at the limit, otherwise a new list filled
            // through c5_2.createDetachedCopy.
            unmanagedObject.realmSet$steps(null);
        } else {
            RealmList<ApiSteps> managedstepsList = realmObject.realmGet$steps();
            RealmList<ApiSteps> unmanagedstepsList = new RealmList<ApiSteps>();
            unmanagedObject.realmSet$steps(unmanagedstepsList);
            int nextDepth = currentDepth + 1;
            int size = managedstepsList.size();
            for (int i = 0; i < size; i++) {
                ApiSteps item = c5_2.createDetachedCopy(managedstepsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstepsList.add(item);
            }
        }

        // Deep copy of startWeekdays
        unmanagedObject.realmSet$startWeekdays(new RealmList<Integer>());
        // startWeekdays and stopWeekdays are copied element by element like deviceTriggers, at
        // every depth.
        unmanagedObject.realmGet$startWeekdays().addAll(realmObject.realmGet$startWeekdays());

        // Deep copy of stopWeekdays
        unmanagedObject.realmSet$stopWeekdays(new RealmList<Integer>());
        unmanagedObject.realmGet$stopWeekdays().addAll(realmObject.realmGet$stopWeekdays());

        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());

        // Deep copy of subtype
        unmanagedObject.realmSet$subtype(realmObject.realmGet$subtype());

        // Deep copy of enabled
        unmanagedObject.realmSet$enabled(realmObject.realmGet$enabled());

        // Deep copy of icon
        unmanagedObject.realmSet$icon(realmObject.realmGet$icon());

        // Deep copy of roomId
        unmanagedObject.realmSet$roomId(realmObject.realmGet$roomId());

        // Deep copy of malformed
        unmanagedObject.realmSet$malformed(realmObject.realmGet$malformed());

        // Scalar fields are copied at every depth; only link lists are cut off by maxDepth.
        return unmanagedObject;
    }

    /**
     * Builds a proxy for an existing row: the thread's object context is set to this realm, the
     * row and the schema's column info, with defaults refused and no fields excluded; the proxy is
     * constructed and the context cleared.
     */
    private static s4_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiExperience.class), false, Collections.<String>emptyList());
        s4_2 proxy = new s4_2();
        // Cleared right after construction so the next proxy built on this thread does not pick up
        // this row.
        objectContext.clear();
        return proxy;
    }

    /**
     * Rewrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. Unlike copy, link lists go into the builder before the write, and a null source
     * list is written as an empty list, which clears the stored links. Nested objects are always
     * copied with update true, whatever the caller passed to copyOrUpdate.
     */
    static ApiExperience update(Realm realm, ApiExperienceColumnInfo columnInfo, ApiExperience realmObject, ApiExperience newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(ApiExperience.class);
        // A fresh builder sized by maxColumnIndex collects every column before a single update of
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.addStringList(columnInfo.deviceTriggersIndex, newObject.realmGet$deviceTriggers());
        RealmList<ApiBinarySensorTrigger> binarySensorTriggersList = newObject.realmGet$binarySensorTriggers();
        if (binarySensorTriggersList != null) {
            // Collects one managed proxy per source item, from cache or from e1_2.copyOrUpdate, in
            // source order.
            RealmList<ApiBinarySensorTrigger> binarySensorTriggersManagedCopy = new RealmList<ApiBinarySensorTrigger>();
            for (int i = 0; i < binarySensorTriggersList.size(); i++) {
                ApiBinarySensorTrigger binarySensorTriggersItem = binarySensorTriggersList.get(i);
                ApiBinarySensorTrigger cachebinarySensorTriggers = (ApiBinarySensorTrigger) cache.get(binarySensorTriggersItem);
                if (cachebinarySensorTriggers != null) {
                    binarySensorTriggersManagedCopy.add(cachebinarySensorTriggers);
                } else {
                    binarySensorTriggersManagedCopy.add(e1_2.copyOrUpdate(realm, (e1_2.ApiBinarySensorTriggerColumnInfo) realm.getSchema().getColumnInfo(ApiBinarySensorTrigger.class), binarySensorTriggersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.binarySensorTriggersIndex, binarySensorTriggersManagedCopy);
        } else {
            // A null source list is written as an empty list, so the stored links are removed.
            builder.addObjectList(columnInfo.binarySensorTriggersIndex, new RealmList<ApiBinarySensorTrigger>());
        }

        RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersList = newObject.realmGet$multilevelSensorTriggers();
        if (multilevelSensorTriggersList != null) {
            RealmList<ApiMultilevelSensorTriggers> multilevelSensorTriggersManagedCopy = new RealmList<ApiMultilevelSensorTriggers>();
            for (int i = 0; i < multilevelSensorTriggersList.size(); i++) {
                ApiMultilevelSensorTriggers multilevelSensorTriggersItem = multilevelSensorTriggersList.get(i);
                ApiMultilevelSensorTriggers cachemultilevelSensorTriggers = (ApiMultilevelSensorTriggers) cache.get(multilevelSensorTriggersItem);
                if (cachemultilevelSensorTriggers != null) {
                    multilevelSensorTriggersManagedCopy.add(cachemultilevelSensorTriggers);
                } else {
                    // Uncached multilevel triggers are copied through u4_2.copyOrUpdate with
                    // update fixed to true.
                    multilevelSensorTriggersManagedCopy.add(u4_2.copyOrUpdate(realm, (u4_2.ApiMultilevelSensorTriggersColumnInfo) realm.getSchema().getColumnInfo(ApiMultilevelSensorTriggers.class), multilevelSensorTriggersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.multilevelSensorTriggersIndex, multilevelSensorTriggersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.multilevelSensorTriggersIndex, new RealmList<ApiMultilevelSensorTriggers>());
        }

        builder.addString(columnInfo.startTimeIndex, newObject.realmGet$startTime());
        builder.addString(columnInfo.stopTimeIndex, newObject.realmGet$stopTime());
        // When called from copyOrUpdate, this is the same id the row was found by.
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.statusIndex, newObject.realmGet$status());
        RealmList<ApiSteps> stepsList = newObject.realmGet$steps();
        if (stepsList != null) {
            RealmList<ApiSteps> stepsManagedCopy = new RealmList<ApiSteps>();
            for (int i = 0; i < stepsList.size(); i++) {
                ApiSteps stepsItem = stepsList.get(i);
                ApiSteps cachesteps = (ApiSteps) cache.get(stepsItem);
                if (cachesteps != null) {
                    stepsManagedCopy.add(cachesteps);
                } else {
                    // Uncached steps are copied through c5_2.copyOrUpdate with update fixed to
                    // true.
                    stepsManagedCopy.add(c5_2.copyOrUpdate(realm, (c5_2.ApiStepsColumnInfo) realm.getSchema().getColumnInfo(ApiSteps.class), stepsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.stepsIndex, stepsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.stepsIndex, new RealmList<ApiSteps>());
        }

        // Integer lists and scalars are set from newObject as they stand, nulls included.
        builder.addIntegerList(columnInfo.startWeekdaysIndex, newObject.realmGet$startWeekdays());
        builder.addIntegerList(columnInfo.stopWeekdaysIndex, newObject.realmGet$stopWeekdays());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.subtypeIndex, newObject.realmGet$subtype());
        builder.addBoolean(columnInfo.enabledIndex, newObject.realmGet$enabled());
        builder.addString(columnInfo.iconIndex, newObject.realmGet$icon());
        builder.addString(columnInfo.roomIdIndex, newObject.realmGet$roomId());
        builder.addBoolean(columnInfo.malformedIndex, newObject.realmGet$malformed());

        // Applies the values collected in the builder to the existing row.
        builder.updateExistingObject();
        // Returns the proxy passed in, which copyOrUpdate already cached for newObject.
        return realmObject;
    }

    /**
     * Describes the object as ApiExperience = proxy[...] with one {name:value} pair per property.
     * Lists show only their type and size, for example {steps:RealmList<ApiSteps>[2]}, and null
     * strings print as null.
     */
    @Override
    public String toString() {
        // Checked first because every getter below reads the row; an invalid object prints only
        // Invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ApiExperience = proxy[");
        stringBuilder.append("{deviceTriggers:");
        // Only the size is printed, so building the text never walks list contents.
        stringBuilder.append("RealmList<String>[").append(realmGet$deviceTriggers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{binarySensorTriggers:");
        stringBuilder.append("RealmList<ApiBinarySensorTrigger>[").append(realmGet$binarySensorTriggers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{multilevelSensorTriggers:");
        stringBuilder.append("RealmList<ApiMultilevelSensorTriggers>[").append(realmGet$multilevelSensorTriggers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopTime:");
        stringBuilder.append(realmGet$stopTime() != null ? realmGet$stopTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        // id and enabled are primitives and are appended directly without a null check.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{steps:");
        stringBuilder.append("RealmList<ApiSteps>[").append(realmGet$steps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startWeekdays:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$startWeekdays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopWeekdays:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$stopWeekdays().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtype:");
        stringBuilder.append(realmGet$subtype() != null ? realmGet$subtype() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabled:");
        stringBuilder.append(realmGet$enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{malformed:");
        stringBuilder.append(realmGet$malformed() != null ? (Object) realmGet$malformed() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, the string n() returns for the row's table, and the row index, the
     * same three values equals compares, so equal proxies hash alike. Example: objKey 5
     * contributes 5; objKey 4294967299, which is 2^32 + 3, folds its high word 1 into its low word
     * 3 and contributes 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$().getPath();
        String tableName = proxyState.getRow$().getTable().n();
        long objKey = proxyState.getRow$().getIndex();

        // Combines with the usual multiplier 31 from a start of 17; a null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only other s4_2 instances can be equal; a plain ApiExperience with the same data is not.
        if (o == null || s4_2.class != o.getClass()) return false;

        s4_2 aApiExperience = (s4_2)o;

        String path = proxyState.getRealm$().getPath();
        String otherPath = aApiExperience.proxyState.getRealm$().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$().getTable().n();
        String otherTableName = aApiExperience.proxyState.getRow$().getTable().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm path, same table string and same row index mean the same stored object,
        // whatever its field values.
        if (proxyState.getRow$().getIndex() != aApiExperience.proxyState.getRow$().getIndex()) return false;

        return true;
    }
}
