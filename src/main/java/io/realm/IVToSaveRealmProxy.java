/*
 * Backs an IVToSave object with a row that has a key string column and an iv binary column, and no
 * links to other types. The nested column-info class records both column indexes, and a() hands
 * them and the proxy state to each instance for the getters and setters. copyOrUpdate and copy
 * turn a plain object into a proxy backed by a new row. insertOrUpdate writes rows through native
 * table calls and returns keys. createDetachedCopy makes a plain copy down to a depth limit. Each
 * static path shares an identity cache, so an object met twice maps to one row or one copy.
 */
package io.realm;

import com.selranex.walia.data.model.IVToSave;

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

public class IVToSaveRealmProxy extends IVToSave
    implements RealmObjectProxy {

    /**
     * Holds the column indexes for this type. super(2) matches the two properties in
     * createExpectedObjectSchemaInfo, and maxColumnIndex sizes the OsObjectBuilder in copy.
     */
    static final class IVToSaveColumnInfo extends ColumnInfo {
        long keyIndex;
        long ivIndex;
        long maxColumnIndex;

        IVToSaveColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("IVToSave");
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.ivIndex = a("iv", "iv", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all three index fields from src to dst. A new column needs a line here, or dst
         * keeps a stale index.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final IVToSaveColumnInfo src_ = (IVToSaveColumnInfo) src;
            final IVToSaveColumnInfo dst_ = (IVToSaveColumnInfo) dst;
            dst_.keyIndex = src_.keyIndex;
            dst_.ivIndex = src_.ivIndex;
            dst_.maxColumnIndex = src_.maxColumnIndex;
        }
    }

    /**
     * Built once, when the class loads. Property names must match the ones the column-info
     * constructor reads: key and iv.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private IVToSaveColumnInfo columnInfo;
    private ProxyState<IVToSave> proxyState;

    IVToSaveRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs its body only when proxyState is still null, so later calls cannot replace the column
     * info or the state taken from the object context.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        columnInfo = (IVToSaveColumnInfo) objectContext.c();
        proxyState = new ProxyState<IVToSave>(this);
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
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.keyIndex);
    }

    /**
     * When proxyState.i() is true, the write goes through the table from row.H() and is dropped
     * unless proxyState.d() is true. Otherwise h() runs first and the row is written directly.
     * Null has its own call on both paths, so the column is stored as null.
     */
    @Override
    public void realmSet$key(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.keyIndex, row.i(), true);
                return;
            }
            row.H().B(columnInfo.keyIndex, row.i(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.keyIndex);
            return;
        }
        proxyState.g().F(columnInfo.keyIndex, value);
    }

    /**
     * Returns whatever W yields for ivIndex, cast to byte[]. A null column gives a null array.
     */
    @Override
    @SuppressWarnings("cast")
    public byte[] realmGet$iv() {
        proxyState.f().h();
        return (byte[]) proxyState.g().W(columnInfo.ivIndex);
    }

    /**
     * Follows the same two paths as realmSet$key, but the non-null write uses the binary calls v
     * and d0 instead of the string calls.
     */
    @Override
    public void realmSet$iv(byte[] value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.ivIndex, row.i(), true);
                return;
            }
            row.H().v(columnInfo.ivIndex, row.i(), value, true);
            return;
        }

        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.ivIndex);
            return;
        }
        proxyState.g().d0(columnInfo.ivIndex, value);
    }

    /**
     * Declares IVToSave with a count of 2: key as STRING and iv as BINARY, with the same three
     * false flags on each.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("IVToSave", 2, 0);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("iv", RealmFieldType.BINARY, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static IVToSaveColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IVToSaveColumnInfo(schemaInfo);
    }

    /**
     * Returns object unchanged, an earlier copy from cache, or the result of copy. update is only
     * passed through.
     */
    public static IVToSave copyOrUpdate(Realm realm, IVToSaveColumnInfo columnInfo, IVToSave object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // Objects whose realm has a different f value are refused with
                // IllegalArgumentException, whose message ties the mismatch to threads.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same c0 string on both realms means object already lives here, so it is returned
                // with no copy.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // A hit returns the proxy made earlier in this call tree, so one plain object never yields
        // two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IVToSave) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row with key and iv set through the builder. With no links to resolve, the
     * proxy is complete as soon as it is created.
     */
    public static IVToSave copy(Realm realm, IVToSaveColumnInfo columnInfo, IVToSave newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IVToSave) cachedRealmObject;
        }
        Table table = realm.B0(IVToSave.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.i0(columnInfo.keyIndex, newObject.realmGet$key());
        builder.I(columnInfo.ivIndex, newObject.realmGet$iv());
        IVToSaveRealmProxy managedCopy = newProxyInstance(realm, builder.k0());
        // Cached so a later copyOrUpdate or copy with the same newObject and cache returns this
        // proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * The context receives realm, row and this class's column info before construction, which is
     * where a() on the new proxy takes its values. objectContext.a() runs afterwards.
     */
    private static IVToSaveRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(IVToSave.class), false, Collections.emptyList());
        IVToSaveRealmProxy obj = new IVToSaveRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the row key for object. Anything not already in this realm gets a fresh row with key
     * and iv written through native setters, and no proxy is created.
     */
    public static long insertOrUpdate(Realm realm, IVToSave object, Map<RealmModel,Long> cache) {
        // An object already stored in this realm (same c0 string) is returned by its existing row
        // key and not written again.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(IVToSave.class);
        long tableNativePtr = table.getNativePtr();
        IVToSaveColumnInfo columnInfo = (IVToSaveColumnInfo) realm.d0().b(IVToSave.class);
        long objKey = OsObject.createRow(table);
        // The new key is cached before the fields are written, so callers sharing cache can look
        // it up.
        cache.put(object, objKey);
        String realmGet$key = object.realmGet$key();
        // A null key is stored through nativeSetNull, not as text. iv below follows the same rule
        // with nativeSetByteArray.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
        }
        byte[] realmGet$iv = object.realmGet$iv();
        if (realmGet$iv != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.ivIndex, objKey, realmGet$iv, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ivIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Writes each object from the iterator as the single-object form does, but leaves the keys in
     * cache instead of returning them.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(IVToSave.class);
        long tableNativePtr = table.getNativePtr();
        IVToSaveColumnInfo columnInfo = (IVToSaveColumnInfo) realm.d0().b(IVToSave.class);
        IVToSave object = null;
        while (objects.hasNext()) {
            object = (IVToSave) objects.next();
            // Skips objects already in cache, so an object repeated in the iterator gets only one
            // row.
            if(!cache.containsKey(object)) {
                // Already in this realm: its existing key is cached and nothing is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$key = object.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
                }
                byte[] realmGet$iv = object.realmGet$iv();
                if (realmGet$iv != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.ivIndex, objKey, realmGet$iv, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ivIndex, objKey, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. With no links, only the depth of this object
     * itself matters; e.g. currentDepth 2 with maxDepth 1 gives null.
     */
    public static IVToSave createDetachedCopy(IVToSave realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IVToSave unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (IVToSave)cachedObject.b;
            }
            unmanagedObject = (IVToSave) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new IVToSave();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$iv(realmObject.realmGet$iv());
        return unmanagedObject;
    }

    /**
     * Reports "Invalid object" when RealmObject.isValid fails. Otherwise it prints key and iv
     * inside an IVToSave = proxy[...] wrapper, with "null" for a missing value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IVToSave = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iv:");
        stringBuilder.append(realmGet$iv() != null ? realmGet$iv() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Matches only the exact proxy class. Equality rests on path string, table name string and row
     * key, not on key or iv values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IVToSaveRealmProxy.class != o.getClass()) return false;

        IVToSaveRealmProxy aIVToSave = (IVToSaveRealmProxy)o;

        String path = proxyState.f().c0();
        String otherPath = aIVToSave.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aIVToSave.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().i() != aIVToSave.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Hashes the same three values equals compares. E.g. row key 5 gives 5 ^ 0 = 5 as the last
     * term, added to 31 times the hash built from the two strings.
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
}
