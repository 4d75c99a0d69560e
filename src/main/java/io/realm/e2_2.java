/*
 * Backs the battery model with a Realm table row, so reads and writes of its three fields go
 * straight to columns. It also supplies the static helpers Realm uses to describe, copy and insert
 * that table. k fills the thread-local object context and then constructs the proxy, and
 * realm$injectObjectContext pulls the realm, row and column indices from that context into g and
 * f. Each getter checks that the realm is still valid, then reads the row by a column index held
 * in a_2. The copy helpers d and c build rows through OsObjectBuilder, while i and j write rows
 * through native table calls, and all four use a cache so one source object maps to one row.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoBattery;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class e2_2 extends ApiDeviceInfoBattery
    implements RealmObjectProxy {

    // Expected schema of the ApiDeviceInfoBattery table
    private static final OsObjectSchemaInfo h = g();

    // Column indices of this object's table
    private a_2 f;
    // Managed state (realm, row) of this proxy
    private ProxyState<ApiDeviceInfoBattery> g;

    /**
     * Relies on g having been set by realm$injectObjectContext before this body runs; with g still
     * null, setConstructionFinished would throw a NullPointerException.
     */
    e2_2() {
        g.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeated call returns early, so a proxy already bound to a row keeps that row and its
        // column info.
        if (this.g != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds only if the context was filled with this table's column info, as k does
        // through the schema lookup for ApiDeviceInfoBattery.
        this.f = (a_2) context.getColumnInfo();
        this.g = new ProxyState<ApiDeviceInfoBattery>(this);
        g.setRealm$realm(context.getRealm());
        g.setRow$realm(context.getRow());
        // Decides what the setters do with values written while the object is still under
        // construction.
        g.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        g.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasBattery() {
        g.getRealm$realm().checkIfValid();
        // hasBattery is a required column, so unlike the other two getters there is no null check.
        return (boolean) g.getRow$realm().getBoolean(f.f);
    }

    @Override
    public void realmSet$hasBattery(boolean value) {
        // During construction the value is either dropped (when defaults are not accepted, as k
        // arranges) or written through the table with the last argument true, marking it as a
        // default value.
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            row.getTable().setBoolean(f.f, row.getIndex(), value, true);
            return;
        }

        // After construction every write first checks that the realm is still valid, then goes
        // through the row.
        g.getRealm$realm().checkIfValid();
        g.getRow$realm().setBoolean(f.f, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$level() {
        g.getRealm$realm().checkIfValid();
        // level is nullable, so a null cell becomes a null Integer rather than 0.
        if (g.getRow$realm().isNull(f.g)) {
            return null;
        }
        // Stored as a long and narrowed back to int; values only ever arrive through the Integer
        // setter, so they fit.
        return (int) g.getRow$realm().getLong(f.g);
    }

    @Override
    public void realmSet$level(Integer value) {
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            // Null clears the cell; otherwise the Integer is unboxed and widened to long for
            // storage.
            if (value == null) {
                row.getTable().setNull(f.g, row.getIndex(), true);
            } else {
                row.getTable().setLong(f.g, row.getIndex(), (long) value, true);
            }
            return;
        }

        g.getRealm$realm().checkIfValid();
        if (value == null) {
            g.getRow$realm().setNull(f.g);
        } else {
            g.getRow$realm().setLong(f.g, (long) value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$lowBattery() {
        g.getRealm$realm().checkIfValid();
        // lowBattery is an optional boolean, so null is tested before reading.
        if (g.getRow$realm().isNull(f.h)) {
            return null;
        }
        return (boolean) g.getRow$realm().getBoolean(f.h);
    }

    @Override
    public void realmSet$lowBattery(Boolean value) {
        if (g.isUnderConstruction()) {
            if (!g.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = g.getRow$realm();
            if (value == null) {
                row.getTable().setNull(f.h, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(f.h, row.getIndex(), value, true);
            }
            return;
        }

        g.getRealm$realm().checkIfValid();
        if (value == null) {
            g.getRow$realm().setNull(f.h);
        } else {
            g.getRow$realm().setBoolean(f.h, value);
        }
    }

    // Creates an unmanaged copy of the object, reusing cached copies made at a lower depth
    @SuppressWarnings("cast")
    public static ApiDeviceInfoBattery f(ApiDeviceInfoBattery realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth yields null, which cuts off the copy at that
        // depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ApiDeviceInfoBattery unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceInfoBattery();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is; for example,
            // cached at minDepth 1 and now at depth 2, it is reused, but cached at 2 and now at 1,
            // it is refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApiDeviceInfoBattery) cachedObject.object;
            }
            unmanagedObject = (ApiDeviceInfoBattery) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The three fields are copied by value through the managed getters.
        unmanagedObject.realmSet$hasBattery(realmObject.realmGet$hasBattery());
        unmanagedObject.realmSet$level(realmObject.realmGet$level());
        unmanagedObject.realmSet$lowBattery(realmObject.realmGet$lowBattery());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed realm gives a fixed text instead of letting the getters fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoBattery = proxy[");
        stringBuilder.append("{hasBattery:");
        stringBuilder.append(realmGet$hasBattery());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        // Nullable fields print the word null when empty.
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowBattery:");
        stringBuilder.append(realmGet$lowBattery() != null ? realmGet$lowBattery() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return g;
    }

    @Override
    public int hashCode() {
        // The hash comes from realm path, table name and row index, not field values, so two
        // proxies on the same row hash alike even as their values change.
        String realmName = g.getRealm$realm().getPath();
        String tableName = g.getRow$realm().getTable().getName();
        long rowIndex = g.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; a small index such
        // as 5 adds just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison, so a plain ApiDeviceInfoBattery never equals a proxy.
        if (getClass() != o.getClass()) return false;

        e2_2 aApiDeviceInfoBattery = (e2_2)o;

        String path = g.getRealm$realm().getPath();
        String otherPath = aApiDeviceInfoBattery.g.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.getRow$realm().getTable().getName();
        String otherTableName = aApiDeviceInfoBattery.g.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality means same file, table and row; field values are not compared, matching
        // hashCode.
        if (g.getRow$realm().getIndex() != aApiDeviceInfoBattery.g.getRow$realm().getIndex()) return false;

        return true;
    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    private static OsObjectSchemaInfo g() {
        // Sized for three persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoBattery", 3, 0);
        // Only hasBattery is marked required, which matches its primitive boolean getter; level
        // and lowBattery are optional to hold nulls.
        builder.addPersistedProperty("hasBattery", RealmFieldType.BOOLEAN, Property.NO_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("level", RealmFieldType.INTEGER, Property.NO_PRIMARY_KEY, Property.NOT_INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lowBattery", RealmFieldType.BOOLEAN, Property.NO_PRIMARY_KEY, Property.NOT_INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Returns the object itself when it already belongs to this Realm, otherwise a cached or new managed copy
    @SuppressWarnings("cast")
    public static ApiDeviceInfoBattery d(Realm realm, a_2 columnInfo, ApiDeviceInfoBattery object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm may need no copy at all.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects from another thread's realm are rejected outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here and is returned
                // unchanged; a different path falls through to a full copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // The cache maps source objects to proxies already made in this copy pass, so a repeated
        // reference yields the same row.
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoBattery) cachedRealmObject;
        } else {
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Copies an object into the Realm as a new row and returns its managed proxy
    @SuppressWarnings("cast")
    public static ApiDeviceInfoBattery c(Realm realm, a_2 columnInfo, ApiDeviceInfoBattery newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiDeviceInfoBattery) cachedRealmObject;
        } else {
            Table table = realm.getTable(ApiDeviceInfoBattery.class);
            // The builder is sized by the table's highest column index held in e.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

            // Add all non-"object reference" fields
            builder.addBoolean(columnInfo.f, newObject.realmGet$hasBattery());
            builder.addInteger(columnInfo.g, newObject.realmGet$level());
            builder.addBoolean(columnInfo.h, newObject.realmGet$lowBattery());

            // The row is inserted with all three values at once, then k wraps it in a fresh proxy.
            Row row = builder.createNewObject();
            e2_2 realmObject = k(realm, row);
            // Caching the new proxy lets later references to the same source object reuse this row
            // instead of inserting another.
            cache.put(newObject, realmObject);

            return realmObject;
        }
    }

    // Writes the object into a new row and returns the row index
    public static long i(Realm realm, ApiDeviceInfoBattery object, Map<RealmModel, Long> cache) {
        // An object already managed in this realm keeps its existing row index and no row is
        // inserted.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ApiDeviceInfoBattery.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ApiDeviceInfoBattery.class);
        // The row index is cached right after the row is created and before its fields are
        // written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The final false marks these writes as ordinary values, not defaults.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$hasBattery(), false);
        Integer levelValue = object.realmGet$level();
        // A null level writes an explicit null into the cell; otherwise the Integer is stored as a
        // long.
        if (levelValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, levelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Boolean lowBatteryValue = object.realmGet$lowBattery();
        if (lowBatteryValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, lowBatteryValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        return rowIndex;
    }

    // Writes every object not yet in the cache into a new row
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table pointer and column info are looked up once, outside the loop, and shared by every
        // object.
        Table table = realm.getTable(ApiDeviceInfoBattery.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ApiDeviceInfoBattery.class);
        ApiDeviceInfoBattery object = null;
        while (objects.hasNext()) {
            object = (ApiDeviceInfoBattery) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator gets only one row.
            if(!cache.containsKey(object)) {
                // A managed object of this realm records its existing row index instead of getting
                // a new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$hasBattery(), false);
                Integer levelValue = object.realmGet$level();
                if (levelValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, levelValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Boolean lowBatteryValue = object.realmGet$lowBattery();
                if (lowBatteryValue != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, lowBatteryValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
            }
        }
    }

    /**
     * Sets the thread-local context to this realm and row, constructs the proxy so it can read
     * them, then clears the context.
     */
    private static e2_2 k(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ApiDeviceInfoBattery.class), false, Collections.<String> emptyList());
        e2_2 obj = new e2_2();
        // Clearing right after construction keeps this realm and row from being picked up by a
        // later, unrelated construction on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Holds the column indices resolved from the live schema, which the getters, setters and
     * insert helpers pass to row and table calls.
     */
    static final class a_2 extends ColumnInfo {
        // column index of hasBattery
        long f;
        // column index of level
        long g;
        // column index of lowBattery
        long h;
        // highest column index of the table
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // Reserves room for three column entries, one per persisted field.
            super(3);
            // Looks up the table schema by class name; the three names below must match those used
            // in g().
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceInfoBattery");
            this.f = addColumnDetails("hasBattery", "hasBattery", objectSchemaInfo);
            this.g = addColumnDetails("level", "level", objectSchemaInfo);
            this.h = addColumnDetails("lowBattery", "lowBattery", objectSchemaInfo);
            // Stored so c can size its OsObjectBuilder for this table.
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        protected final void copy(ColumnInfo rawSrcColumnInfo, ColumnInfo rawDstColumnInfo) {
            // Both arguments must be a_2 instances, or the casts throw a ClassCastException.
            final a_2 src = (a_2) rawSrcColumnInfo;
            final a_2 dst = (a_2) rawDstColumnInfo;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.e = src.e;
        }
    }
}
