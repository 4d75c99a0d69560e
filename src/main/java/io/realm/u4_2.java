/*
 * Maps ApiMultilevelSensorTriggers objects onto rows of a Realm table with six columns: deviceId,
 * sensorId and condition as strings, delay as an integer, and value and hysteresis as floats. A
 * managed instance reads and writes its fields through the Row held by its ProxyState, using
 * column keys looked up once by name into an a_2. Static helpers move data both ways: d and c copy
 * a plain object into a new row and wrap it in a fresh proxy, f copies a managed one back out into
 * a plain object up to a depth limit, and i and j write rows straight through native table
 * setters. Column keys in a_2 must come from the same schema as the table the row lives in, since
 * the accessors index by them.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiMultilevelSensorTriggers;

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

public class u4_2 extends ApiMultilevelSensorTriggers
        implements RealmObjectProxy {

    /**
     * Holds the column keys for the six persisted fields, resolved by name from the schema entry
     * for ApiMultilevelSensorTriggers, plus e, taken from that entry's c() and later handed to
     * OsObjectBuilder in c.
     */
    static final class a_2 extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long e;

        a_2(OsSchemaInfo osSchemaInfo) {
            super(6);
            OsObjectSchemaInfo inf = osSchemaInfo.b("ApiMultilevelSensorTriggers");
            // Each name is passed twice to a, so renaming a field means changing both strings here
            // and the matching entry in g().
            this.f = this.a("deviceId", "deviceId", inf);
            this.g = this.a("sensorId", "sensorId", inf);
            this.h = this.a("delay", "delay", inf);
            this.i = this.a("value", "value", inf);
            this.j = this.a("condition", "condition", inf);
            this.k = this.a("hysteresis", "hysteresis", inf);
            this.e = inf.c();
        }

        /**
         * Copies all seven keys, e included, from src to dst; both arguments must be a_2 instances
         * or the casts throw ClassCastException.
         */
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2) src;
            a_2 dstInfo = (a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Column keys used by the accessors, set in a() from the shared object context.
     */
    private a_2 f;
    /**
     * Gives each accessor its Row and BaseRealm; created by a() and returned by b().
     */
    private ProxyState<ApiMultilevelSensorTriggers> g;
    /**
     * Built by g() when the class loads and shared by all instances through h().
     */
    private static final OsObjectSchemaInfo h = g();

    u4_2() {
        this.g.p();
    }

    /**
     * The body runs only while g is still null, so a second call keeps the first context's values.
     * Column info and the other four values come from the context returned by BaseRealm.m, so that
     * context must already hold this object's data, as k arranges.
     */
    public void a() {
        if(this.g == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.m.get();
            this.f = (a_2)context.c();
            this.g = new ProxyState(this);
            this.g.r(context.e());
            this.g.s(context.f());
            this.g.o(context.b());
            this.g.q(context.d());
        }
    }

    public ProxyState<?> b() {
        return this.g;
    }

    /**
     * Each getter first calls h() on the proxy's realm, then reads its column from the proxy's
     * row; the other getters follow the same two steps.
     */
    public String realmGet$deviceId() {
        this.g.f().h();
        return this.g.g().a0(this.f.f);
    }

    /**
     * When g.i() holds, the write goes through the row's table at the row's key and is dropped
     * without error if g.d() is false; otherwise h() runs on the realm first and the row is
     * written directly. On either path a null value takes the clear-to-null call instead of the
     * string call.
     */
    public void realmSet$deviceId(String value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            if (value == null) {
                row.H().A(this.f.f, row.i(), true);
            } else {
                row.H().B(this.f.f, row.i(), value, true);
            }

        } else {
            this.g.f().h();
            if (value == null) {
                this.g.g().V(this.f.f);
            } else {
                this.g.g().F(this.f.f, value);
            }
        }

    }

    public String realmGet$sensorId() {
        this.g.f().h();
        return this.g.g().a0(this.f.g);
    }

    public void realmSet$sensorId(String value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            if (value == null) {
                row.H().A(this.f.g, row.i(), true);
            } else {
                row.H().B(this.f.g, row.i(), value, true);
            }

        } else {
            this.g.f().h();
            if (value == null) {
                this.g.g().V(this.f.g);
            } else {
                this.g.g().F(this.f.g, value);
            }
        }

    }

    /**
     * The column is read as a long and narrowed to int, so only its low 32 bits survive: a stored
     * 4294967301 reads back as 5.
     */
    public int realmGet$delay() {
        this.g.f().h();
        return (int)this.g.g().K(this.f.h);
    }

    /**
     * The int is widened to long on both paths, so any int round-trips unchanged.
     */
    public void realmSet$delay(int value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            row.H().z(this.f.h, row.i(), (long)value, true);
        } else {
            this.g.f().h();
            this.g.g().O(this.f.h, (long)value);
        }

    }

    public float realmGet$value() {
        this.g.f().h();
        return this.g.g().Z(this.f.i);
    }

    /**
     * Floats have no null branch; the value is written as given on both paths.
     */
    public void realmSet$value(float value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            row.H().x(this.f.i, row.i(), value, true);
        } else {
            this.g.f().h();
            this.g.g().G(this.f.i, value);
        }

    }

    public String realmGet$condition() {
        this.g.f().h();
        return this.g.g().a0(this.f.j);
    }

    public void realmSet$condition(String value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            if (value == null) {
                row.H().A(this.f.j, row.i(), true);
            } else {
                row.H().B(this.f.j, row.i(), value, true);
            }

        } else {
            this.g.f().h();
            if (value == null) {
                this.g.g().V(this.f.j);
            } else {
                this.g.g().F(this.f.j, value);
            }
        }

    }

    public float realmGet$hysteresis() {
        this.g.f().h();
        return this.g.g().Z(this.f.k);
    }

    public void realmSet$hysteresis(float value) {
        if(this.g.i()) {
            if(!this.g.d()) {
                return;
            }

            Row row = this.g.g();
            row.H().x(this.f.k, row.i(), value, true);
        } else {
            this.g.f().h();
            this.g.g().G(this.f.k, value);
        }

    }

    public static OsObjectSchemaInfo h() {
        return h;
    }

    /**
     * Builds a fresh a_2 on each call; nothing is cached here.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Copies a managed object into a new plain ApiMultilevelSensorTriggers, returning null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache keeps one copy per source
     * with the shallowest depth seen: if a copy was recorded at depth 2 and the object is met
     * again at depth 3, the cached copy comes back untouched; met at depth 1, the same copy is
     * refilled and its recorded depth drops to 1.
     */
    public static ApiMultilevelSensorTriggers f(ApiMultilevelSensorTriggers realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        ApiMultilevelSensorTriggers unmanagedObject;
        if(currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = (CacheData)cache.get(realmObject);
            if(cachedObject == null) {
                unmanagedObject = new ApiMultilevelSensorTriggers();
                cache.put(realmObject, new CacheData(currentDepth, unmanagedObject));
            } else {
                if(currentDepth >= cachedObject.a) {
                    return (ApiMultilevelSensorTriggers)cachedObject.b;
                }

                unmanagedObject = (ApiMultilevelSensorTriggers)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            // All six fields are plain values, so the depth limits gate only the object itself and
            // no field recurses.
            unmanagedObject.realmSet$deviceId(realmObject.realmGet$deviceId());
            unmanagedObject.realmSet$sensorId(realmObject.realmGet$sensorId());
            unmanagedObject.realmSet$delay(realmObject.realmGet$delay());
            unmanagedObject.realmSet$value(realmObject.realmGet$value());
            unmanagedObject.realmSet$condition(realmObject.realmGet$condition());
            unmanagedObject.realmSet$hysteresis(realmObject.realmGet$hysteresis());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Returns the object unchanged when it is already a proxy whose realm has the same path as
     * realm; a proxy whose realm's f differs from realm's raises IllegalArgumentException before
     * the path is checked. Anything else is looked up in cache and, failing that, copied by c.
     */
    public static ApiMultilevelSensorTriggers d(Realm realm, a_2 columnInfo, ApiMultilevelSensorTriggers object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if(object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if(proxy.b().f() != null) {
                BaseRealm otherRealm = proxy.b().f();
                if(otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if(otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.m.get();
        // The cache is keyed by the source object, so passing the same plain object twice in one
        // copy yields the one proxy made the first time.
        Object realmObject = cache.get(object);
        return realmObject != null?(ApiMultilevelSensorTriggers)realmObject:c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the six values into a new row in one OsObjectBuilder pass, then wraps the row
     * returned by k0() in a new proxy through k.
     */
    public static ApiMultilevelSensorTriggers c(Realm realm, a_2 columnInfo, ApiMultilevelSensorTriggers newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if(cachedRealmObject != null) {
            return (ApiMultilevelSensorTriggers)cachedRealmObject;
        } else {
            Table table = realm.B0(ApiMultilevelSensorTriggers.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.i0(columnInfo.f, newObject.realmGet$deviceId());
            builder.i0(columnInfo.g, newObject.realmGet$sensorId());
            builder.V(columnInfo.h, Integer.valueOf(newObject.realmGet$delay()));
            builder.O(columnInfo.i, Float.valueOf(newObject.realmGet$value()));
            builder.i0(columnInfo.j, newObject.realmGet$condition());
            builder.O(columnInfo.k, Float.valueOf(newObject.realmGet$hysteresis()));
            u4_2 realmObjectCopy = k(realm, builder.k0());
            // Recording newObject here lets a later d or c with the same cache return this proxy
            // instead of adding a second row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object as a new row through the native setters and returns its row key,
     * bypassing proxies and the builder.
     */
    public static long i(Realm realm, ApiMultilevelSensorTriggers object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm keeps its row.
        if(object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if(proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                return proxy.b().g().i();
            }
        }

        Table table = realm.B0(ApiMultilevelSensorTriggers.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiMultilevelSensorTriggers.class);
        long rowKey = OsObject.createRow(table);
        // The key goes into cache before any field is written, so it is present even if a later
        // setter throws.
        cache.put(object, rowKey);

        // Null strings are stored as explicit nulls; delay, value and hysteresis have no null
        // branch.
        String deviceId = object.realmGet$deviceId();
        if(deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
        }

        String sensorId = object.realmGet$sensorId();
        if(sensorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sensorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object.realmGet$delay(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.i, rowKey, object.realmGet$value(), false);

        String condition = object.realmGet$condition();
        if(condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.k, rowKey, object.realmGet$hysteresis(), false);
        return rowKey;
    }

    /**
     * Bulk form of i over an iterator, resolving the table, its native pointer and column info
     * once for the whole batch. An object already in cache is skipped, so a repeat in the iterator
     * produces one row; a proxy from a realm with the same path only has its existing key
     * recorded.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiMultilevelSensorTriggers.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(ApiMultilevelSensorTriggers.class);

        while(objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            ApiMultilevelSensorTriggers object = (ApiMultilevelSensorTriggers)objects.next();
            if(cache.containsKey(object)) {
                continue;
            }

            if(object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy)object;
                if(proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                    cache.put(object, proxy.b().g().i());
                    continue;
                }
            }

            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);

            String deviceId = object.realmGet$deviceId();
            if(deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, deviceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
            }

            String sensorId = object.realmGet$sensorId();
            if(sensorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, sensorId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowKey, object.realmGet$delay(), false);
            Table.nativeSetFloat(tableNativePtr, columnInfo.i, rowKey, object.realmGet$value(), false);

            String condition = object.realmGet$condition();
            if(condition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowKey, condition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowKey, false);
            }

            Table.nativeSetFloat(tableNativePtr, columnInfo.k, rowKey, object.realmGet$hysteresis(), false);
        }
    }

    /**
     * Fills the shared context from BaseRealm.m with realm, row and this class's column info,
     * constructs the proxy, then calls a() on that context; the constructor therefore runs while
     * the context holds this row's data.
     */
    private static u4_2 k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(ApiMultilevelSensorTriggers.class), false, Collections.emptyList());
        u4_2 obj = new u4_2();
        objectContext.a();
        return obj;
    }

    /**
     * Declares the six columns in the order a_2 looks them up; the last boolean is true only for
     * the three numeric fields.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiMultilevelSensorTriggers", 6, 0);
        builder.b("deviceId", RealmFieldType.STRING, false, false, false);
        builder.b("sensorId", RealmFieldType.STRING, false, false, false);
        builder.b("delay", RealmFieldType.INTEGER, false, false, true);
        builder.b("value", RealmFieldType.FLOAT, false, false, true);
        builder.b("condition", RealmFieldType.STRING, false, false, false);
        builder.b("hysteresis", RealmFieldType.FLOAT, false, false, true);
        return builder.d();
    }

    /**
     * Two proxies are equal when their realm paths, table names and row keys all match, a null
     * path or table name matching only null. The getClass check means a plain
     * ApiMultilevelSensorTriggers is never equal to a proxy.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && u4_2.class == o.getClass()) {
            u4_2 aApiMultilevelSensorTriggers = (u4_2)o;
            String path = this.g.f().c0();
            String otherPath = aApiMultilevelSensorTriggers.g.f().c0();
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = this.g.g().H().n();
            String otherTableName = aApiMultilevelSensorTriggers.g.g().H().n();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            return this.g.g().i() == aApiMultilevelSensorTriggers.g.g().i();
        } else {
            return false;
        }
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. The 64-bit
     * row key is folded into an int by XOR with its upper half: key 5 gives 5, and key 4294967301
     * gives 5 XOR 1, which is 4.
     */
    public int hashCode() {
        String path = this.g.f().c0();
        String tableName = this.g.g().H().n();
        long objectIndex = this.g.g().i();
        int result = 17;
        int result1 = 31 * result + (path != null?path.hashCode():0);
        result1 = 31 * result1 + (tableName != null?tableName.hashCode():0);
        result1 = 31 * result1 + (int)(objectIndex ^ objectIndex >>> 32);
        return result1;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise one brace group per
     * field, for example ApiMultilevelSensorTriggers =
     * proxy[{deviceId:d1},{sensorId:null},{delay:5},{value:1.5},{condition:gt},{hysteresis:0.5}],
     * with a null string printed as the word null.
     */
    public String toString() {
        if(!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ApiMultilevelSensorTriggers = proxy[");
            stringBuilder.append("{deviceId:");
            stringBuilder.append(this.realmGet$deviceId() != null?this.realmGet$deviceId():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sensorId:");
            stringBuilder.append(this.realmGet$sensorId() != null?this.realmGet$sensorId():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{delay:");
            stringBuilder.append(this.realmGet$delay());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{value:");
            stringBuilder.append(this.realmGet$value());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{condition:");
            stringBuilder.append(this.realmGet$condition() != null?this.realmGet$condition():"null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{hysteresis:");
            stringBuilder.append(this.realmGet$hysteresis());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }
}
