/*
 * Binds the InstallationInfoUpdated model to a stored table with three columns: the string key
 * cleanMac, the integer savedDateTime and the nullable string installationInfo. Column indexes are
 * resolved once into a_2, and each proxy reads and writes its current row through ProxyState using
 * those indexes. Static helpers move plain objects in and out. copyOrUpdate looks up an existing
 * row by cleanMac and either overwrites it or creates a new one. insertOrUpdate and
 * insertOrUpdateList write straight to the native table, and createDetachedCopy copies values back
 * into a plain object. equals and hashCode rest on realm path, table name and row index, never on
 * field values.
 */
package io.realm;

import com.selranex.walia.data.model.InstallationInfoUpdated;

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
public class s0_2 extends InstallationInfoUpdated
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, found by name in the schema's
     * "InstallationInfoUpdated" entry, plus the value from objectSchemaInfo.c() that
     * OsObjectBuilder takes in copy and update; super(3) matches the three columns registered
     * here.
     */
    static final class a_2 extends ColumnInfo {
        long cleanMacIndex;
        long savedDateTimeIndex;
        long installationInfoIndex;
        long objectSchemaValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("InstallationInfoUpdated");
            this.cleanMacIndex = a("cleanMac", "cleanMac", objectSchemaInfo);
            this.savedDateTimeIndex = a("savedDateTime", "savedDateTime", objectSchemaInfo);
            this.installationInfoIndex = a("installationInfo", "installationInfo", objectSchemaInfo);
            this.objectSchemaValue = objectSchemaInfo.c();
        }

        /**
         * Copies every index from one a_2 to another; a field added to a_2 must also be copied
         * here, or the target keeps its old value.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.cleanMacIndex = src.cleanMacIndex;
            dst.savedDateTimeIndex = src.savedDateTimeIndex;
            dst.installationInfoIndex = src.installationInfoIndex;
            dst.objectSchemaValue = src.objectSchemaValue;
        }
    }

    /**
     * Stays null until a() runs, so every getter and setter depends on a() having filled it from
     * the context first.
     */
    private a_2 columnInfo;
    private ProxyState<InstallationInfoUpdated> proxyState;
    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    s0_2() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the per-thread context held in BaseRealm.m, so it must
     * run while that context is set, as newProxyInstance and copyOrUpdate arrange between
     * objectContext.g(...) and objectContext.a(). A second call returns early because proxyState
     * is no longer null.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<InstallationInfoUpdated>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$cleanMac() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.cleanMacIndex);
    }

    /**
     * When proxyState.i() is false the call throws whatever the value, so the key of a stored row
     * cannot change through the proxy; when it is true the call returns without writing anything.
     */
    @Override
    public void realmSet$cleanMac(String value) {
        // Primary Key are always read only.
        if (proxyState.i()) {
            return;
        }
        proxyState.f().h();
        throw new io.realm.exceptions.RealmException("Primary key field 'cleanMac' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$savedDateTime() {
        proxyState.f().h();
        return (long) proxyState.g().K(columnInfo.savedDateTimeIndex);
    }

    /**
     * Two write paths: if proxyState.i() holds, the value goes through the row's table with
     * z(...), and only when proxyState.d() also holds, otherwise nothing is written; if not, it
     * goes to the row with O(...) after the f().h() call.
     */
    @Override
    public void realmSet$savedDateTime(long value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                row.H().z(columnInfo.savedDateTimeIndex, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            proxyState.g().O(columnInfo.savedDateTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$installationInfo() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.installationInfoIndex);
    }

    /**
     * Same two paths as realmSet$savedDateTime, except null takes its own call (A on the table
     * path, V on the row path), because this column may hold null; a non-null string goes through
     * B or F.
     */
    @Override
    public void realmSet$installationInfo(String value) {
        if (proxyState.i()) {
            if (proxyState.d()) {
                final Row row = proxyState.g();
                if (value == null) {
                    row.H().A(columnInfo.installationInfoIndex, row.i(), true);
                } else {
                    row.H().B(columnInfo.installationInfoIndex, row.i(), value, true);
                }
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.installationInfoIndex);
            } else {
                proxyState.g().F(columnInfo.installationInfoIndex, value);
            }
        }
    }

    /**
     * Declares three properties and no computed ones; the flags differ per column (cleanMac sets
     * the first two, savedDateTime only the last, installationInfo none) and must agree with how
     * the setters and copy helpers treat each column, such as installationInfo accepting null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InstallationInfoUpdated", 3, 0);
        builder.b("cleanMac", RealmFieldType.STRING, true, true, false);
        builder.b("savedDateTime", RealmFieldType.INTEGER, false, false, true);
        builder.b("installationInfo", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Wraps the given row in a new proxy bound to the realm.
    private static s0_2 newProxyInstance(BaseRealm realm, Row row) {
        // The context must hold realm, row and column info before new s0_2() runs, because the
        // proxy takes its state from it in a(); objectContext.a() then resets it for the next use.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(InstallationInfoUpdated.class), false, Collections.<String> emptyList());
        s0_2 proxy = new s0_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Returns the object itself when it is already a proxy of a realm with the same path, and
     * throws when that realm's f field differs from this one's. Returns the cached proxy if this
     * object was already handled, and otherwise picks update or copy. Example: update true and key
     * "x" absent gives rowIndex -1, so canUpdate becomes false and copy inserts a new row.
     */
    public static InstallationInfoUpdated copyOrUpdate(Realm realm, a_2 columnInfo, InstallationInfoUpdated object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
            return (InstallationInfoUpdated) cachedRealmObject;
        }

        s0_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The row is looked up by key: a null key is searched with d(), any other with e(),
            // and -1 means no row holds it.
            Table table = realm.B0(InstallationInfoUpdated.class);
            long pkColumnIndex = columnInfo.cleanMacIndex;
            String value = object.realmGet$cleanMac();
            long rowIndex;
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.e(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is set only around constructing the proxy, and finally resets it
                // even if construction throws; the cache entry lets a repeat of the same source
                // object return this proxy.
                try {
                    objectContext.g(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new s0_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the three field values through OsObjectBuilder, where k0() yields the
     * row that newProxyInstance wraps. The cache maps the source object to the new proxy, so a
     * second copy of it in the same operation returns that proxy instead of inserting again.
     */
    public static InstallationInfoUpdated copy(Realm realm, a_2 columnInfo, InstallationInfoUpdated newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstallationInfoUpdated) cachedRealmObject;
        }

        Table table = realm.B0(InstallationInfoUpdated.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);

        builder.i0(columnInfo.cleanMacIndex, newObject.realmGet$cleanMac());
        builder.c0(columnInfo.savedDateTimeIndex, newObject.realmGet$savedDateTime());
        builder.i0(columnInfo.installationInfoIndex, newObject.realmGet$installationInfo());

        s0_2 realmObjectCopy = newProxyInstance(realm, builder.k0());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes without creating a proxy and returns the row index. An object already managed by a
     * realm with the same path returns its own row untouched; otherwise the row is found by key or
     * created with that key, then both other columns are overwritten. Example: key "a" stored at
     * row 4 returns 4 with the new values.
     */
    public static long insertOrUpdate(Realm realm, InstallationInfoUpdated object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(InstallationInfoUpdated.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(InstallationInfoUpdated.class);
        long pkColumnIndex = columnInfo.cleanMacIndex;
        String primaryKeyValue = object.realmGet$cleanMac();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.savedDateTimeIndex, rowIndex, object.realmGet$savedDateTime(), false);

        // A null value writes null rather than skipping the column, so an earlier installationInfo
        // on a matched row is cleared.
        String realmGet$installationInfo = object.realmGet$installationInfo();
        if (realmGet$installationInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installationInfoIndex, rowIndex, realmGet$installationInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.installationInfoIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each element, fetching table and column info once.
     * Objects already in the cache are skipped, so a duplicate in the iterator is written once,
     * and each element must be an InstallationInfoUpdated or the cast throws.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(InstallationInfoUpdated.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(InstallationInfoUpdated.class);
        long pkColumnIndex = columnInfo.cleanMacIndex;
        InstallationInfoUpdated object = null;
        while (objects.hasNext()) {
            object = (InstallationInfoUpdated) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                String primaryKeyValue = object.realmGet$cleanMac();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.savedDateTimeIndex, rowIndex, object.realmGet$savedDateTime(), false);

                String realmGet$installationInfo = object.realmGet$installationInfo();
                if (realmGet$installationInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installationInfoIndex, rowIndex, realmGet$installationInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.installationInfoIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null object. The cache keeps the depth at which each
     * source was first copied; a visit at that depth or deeper returns the cached copy, while a
     * shallower one refills it and records the new depth, such as cached at 2 and revisited at 1.
     */
    public static InstallationInfoUpdated createDetachedCopy(InstallationInfoUpdated realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InstallationInfoUpdated unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InstallationInfoUpdated();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (InstallationInfoUpdated)cachedObject.b;
            } else {
                unmanagedObject = (InstallationInfoUpdated)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        unmanagedObject.realmSet$cleanMac(realmObject.realmGet$cleanMac());
        unmanagedObject.realmSet$savedDateTime(realmObject.realmGet$savedDateTime());
        unmanagedObject.realmSet$installationInfo(realmObject.realmGet$installationInfo());

        return unmanagedObject;
    }

    /**
     * Writes all three fields onto the row that realmObject is already bound to, applying them
     * with l0(), and returns that same proxy; the key written equals the one used to find the row.
     */
    static InstallationInfoUpdated update(Realm realm, a_2 columnInfo, InstallationInfoUpdated realmObject, InstallationInfoUpdated newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(InstallationInfoUpdated.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.objectSchemaValue, flags);
        builder.i0(columnInfo.cleanMacIndex, newObject.realmGet$cleanMac());
        builder.c0(columnInfo.savedDateTimeIndex, newObject.realmGet$savedDateTime());
        builder.i0(columnInfo.installationInfoIndex, newObject.realmGet$installationInfo());

        builder.l0();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Reads each field through its getter; null strings print as "null", giving for example
        // InstallationInfoUpdated = proxy[{cleanMac:x},{savedDateTime:5},{installationInfo:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InstallationInfoUpdated = proxy[");
        stringBuilder.append("{cleanMac:");
        stringBuilder.append(realmGet$cleanMac() != null ? realmGet$cleanMac() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savedDateTime:");
        stringBuilder.append(realmGet$savedDateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{installationInfo:");
        stringBuilder.append(realmGet$installationInfo() != null ? realmGet$installationInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Starts from 17 and folds in realm path, table name and row index with the multiplier 31; the
     * long row index is reduced to an int by XOR of its two halves, so proxies of the same row
     * hash alike, as equals requires.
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
     * Only another s0_2 can match, and only when realm path, table name and row index all agree;
     * two rows with equal field values are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        s0_2 aInstallationInfoUpdated = (s0_2)o;

        String path = proxyState.f().c0();
        String otherPath = aInstallationInfoUpdated.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aInstallationInfoUpdated.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aInstallationInfoUpdated.proxyState.g().i()) return false;

        return true;
    }
}
