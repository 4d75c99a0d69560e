/*
 * Stores the APS model, with string fields essid and password, in a two-column table whose rows
 * are found by essid. A nested ColumnInfo subclass resolves both column indices, and the instance
 * accessors go through the row held in proxyState. The essid setter throws outside the i() state,
 * so a stored essid can't be changed. The static helpers copy unmanaged objects in: they insert a
 * row, or, when update is set and a row with the same essid exists, rebind to that row and rewrite
 * its fields. A caller-supplied cache maps each source object to a single result.
 */
package io.realm;

import com.selranex.walia.data.model.APS;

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

@SuppressWarnings("all")
class m0_2 extends APS
    implements RealmObjectProxy {

    /**
     * Holds the essid and password column indices, plus the schema's c() value that is handed to
     * each OsObjectBuilder.
     */
    static final class a_2 extends ColumnInfo {
        long essidIndex;
        long passwordIndex;
        long maxColumnIndexValue;

        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("APS");
            this.essidIndex = a("essid", "essid", objectSchemaInfo);
            this.passwordIndex = a("password", "password", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo other, ColumnInfo dest) {
            final a_2 src = (a_2) other;
            final a_2 dst = (a_2) dest;
            dst.essidIndex = src.essidIndex;
            dst.passwordIndex = src.passwordIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = buildSchemaInfo();

    private a_2 columnInfo;
    /**
     * Null until a() runs. The accessors reach the realm through f() and the row through g().
     */
    private ProxyState<APS> proxyState;

    m0_2() {
        proxyState.p();
    }

    /**
     * Adds a new row from object's essid and password, passing null strings to i0 as they are, and
     * returns a proxy bound to that row. A source already in cache returns its earlier proxy.
     */
    public static APS insertWithBuilder(Realm realm, a_2 columnInfo, APS object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy objError = cache.get(object);
        if(objError != null) {
            return (APS) objError;
        }

        Table table = realm.B0(APS.class);
        OsObjectBuilder builder = new OsObjectBuilder(table,
                columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        String _essidObj = object.realmGet$essid();
        builder.i0(columnInfo.essidIndex,_essidObj);
        String _passwordObj = object.realmGet$password();
        builder.i0(columnInfo.passwordIndex,_passwordObj);

        // Create the underlying object and cache it
        Row row = builder.k0();
        m0_2 _obj = newProxyFromRow(realm, row);
        cache.put(object, _obj);

        return _obj;
    }

    /**
     * A proxy from a realm with a different f field is rejected, and one whose realm has the same
     * c0() is returned as it is. The cache is checked before update is considered.
     */
    public static APS copyOrUpdate(Realm realm, a_2 columnInfo, APS object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objError = (RealmObjectProxy)object;
            if (objError.b().f() != null) {
                BaseRealm otherRealm = objError.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if(cachedRealmObject != null){
            return (APS) cachedRealmObject;
        }

        APS realmObject = null;
        boolean canUpdate = update;
        // The key is looked up with d() for a null essid and e() for a string, and -1 means no
        // match, which falls back to insertWithBuilder. Example: with update true and a row whose
        // essid is home already present, the proxy binds to that row and update() rewrites it.
        // With update false, a new row is always inserted.
        if (canUpdate) {
            Table table = realm.B0(APS.class);
            long pkColumnIndex = columnInfo.essidIndex;
            String value = object.realmGet$essid();
            long objectKey = value == null ? table.d(pkColumnIndex) : table.e(pkColumnIndex, value);
            if (objectKey == -1L) {
                canUpdate = false;
            } else {
                // The context holds this row only around new m0_2(). The finally block calls its
                // a() whether or not construction throws.
                try {
                    objectContext.g(realm, table.q(objectKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new m0_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : insertWithBuilder(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static APS createDetachedCopy(APS realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        APS unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (APS) cachedObject.b;
                } else {
                    unmanagedObject = (APS) cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            } else {
                unmanagedObject = new APS();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            }
            ((APS) unmanagedObject).realmSet$essid(((APS) realmObject).realmGet$essid());
            ((APS) unmanagedObject).realmSet$password(((APS) realmObject).realmGet$password());
            return unmanagedObject;
        }
    }

    /**
     * Passes newObject's essid and password to a fresh OsObjectBuilder and calls l0(). The managed
     * realmObject that copyOrUpdate found by essid is returned as the result.
     */
    static APS update(Realm realm, a_2 columnInfo, APS realmObject, APS newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(APS.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.i0(columnInfo.essidIndex, newObject.realmGet$essid());
        builder.i0(columnInfo.passwordIndex, newObject.realmGet$password());

        builder.l0();
        return realmObject;
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objError = BaseRealm.m.get();
        this.columnInfo = (a_2) objError.c();
        this.proxyState = new ProxyState<APS>(this);
        proxyState.r(objError.e());
        proxyState.s(objError.f());
        proxyState.o(objError.b());
        proxyState.q(objError.d());
    }


    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Declares two STRING fields. Only essid gets the two true flags, and the rest of this class
     * finds rows by essid.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("APS", 2, 0);
        builder.b("essid", RealmFieldType.STRING, true, true, false);
        builder.b("password", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Writes object without making a proxy and returns the row key. A proxy already managed by a
     * realm with the same c0() just returns its key. Otherwise the row whose essid matches is
     * reused, or a row is created with that essid. Example: inserting essid home twice rewrites
     * one row's password and does not add a second row.
     */
    public static long insert(Realm realm, APS object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(APS.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(APS.class);
        long pkColumnIndex = columnInfo.essidIndex;
        String primaryKeyValue = object.realmGet$essid();
        long objectKey;
        // A null essid still matches, against the first row whose essid is null.
        if (primaryKeyValue == null) {
            objectKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objectKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, objectKey);
        String realmGet$password = object.realmGet$password();
        // A null password is written as null, not skipped, so it replaces a value that an existing
        // row already had.
        if (realmGet$password != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, objectKey, realmGet$password, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, objectKey, false);
        }
        return objectKey;
    }

    /**
     * Applies the insert logic to each object from the iterator, resolving the table, the column
     * info and the key column once. Objects already in cache are skipped.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(APS.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(APS.class);
        long pkColumnIndex = columnInfo.essidIndex;
        APS object = null;
        while (objects.hasNext()) {
            object = (APS) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                String primaryKeyValue = ((n0_2) object).realmGet$essid();
                long objectKey;
                if (primaryKeyValue == null) {
                    objectKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    objectKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (objectKey == -1L) {
                    objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, objectKey);
                String realmGet$password = ((n0_2) object).realmGet$password();
                if (realmGet$password != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passwordIndex, objectKey, realmGet$password, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.passwordIndex, objectKey, false);
                }
            }
        }
    }

    /**
     * The context is filled with realm, row and the APS column info around new m0_2(), so that the
     * proxy's a() has values to bind from.
     */
    private static m0_2 newProxyFromRow(BaseRealm realm,Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(APS.class), false, Collections.<String> emptyList());
        m0_2 obj = new m0_2();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed message. Otherwise null fields print as null, for
        // example APS = proxy[{essid:home},{password:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("APS = proxy[");
        stringBuilder.append("{essid:");
        stringBuilder.append(realmGet$essid() != null ? realmGet$essid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{password:");
        stringBuilder.append(realmGet$password() != null ? realmGet$password() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (m0_2.class != o.getClass()) return false;

        m0_2 aAPS = (m0_2)o;

        String path = proxyState.f().c0();
        String otherPath = aAPS.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aAPS.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        //noinspection RedundantIfStatement
        if (proxyState.g().i() != aAPS.proxyState.g().i()) return false;

        return true;
    }


    @Override
    public String realmGet$essid() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.essidIndex);
    }

    @Override
    public void realmSet$essid(String value) {
        // In the i() state the incoming value is dropped. Outside it, the realm's h() runs and the
        // call always throws RealmException.
        if (proxyState.i()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.f().h();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'essid' cannot be changed after object was created.");

    }

    @Override
    public String realmGet$password() {
        proxyState.f().h();
        return (java.lang.String) proxyState.g().a0(columnInfo.passwordIndex);
    }

    @Override
    public void realmSet$password(String value) {
        // In the i() state the value is kept only when d() is true, and it is written through the
        // row's table: A for null, B for a string. Otherwise, after h(), the row's V handles null
        // and F handles a string.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.passwordIndex, row.i(), true);
            } else {
                row.H().B(columnInfo.passwordIndex, row.i(), (String)value, true);
            }
            return;
        }
        proxyState.f().h();
        if (value == null) {
            proxyState.g().V(columnInfo.passwordIndex);
        } else {
            proxyState.g().F(columnInfo.passwordIndex, (String)value);
        }
    }
}
