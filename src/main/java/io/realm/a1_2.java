/*
 * Maps the InstallationUser model onto a stored table row, so property reads and writes go through
 * ProxyState and a Row instead of the inherited fields. a_2 resolves one column key per property
 * from the schema, and both the proxy's accessors and the static helpers index rows with those
 * keys. The static helpers take a model object into the realm: copyOrUpdate picks between
 * returning it as is, update and copy, and insertOrUpdate writes by row key without building a
 * proxy. createDetachedCopy goes the other way and fills a plain InstallationUser. A proxy gets
 * its realm, row and columnInfo in a(), from the context BaseRealm.m returns, so objectContext.g
 * must run before each new a1_2().
 */
package io.realm;

import com.selranex.walia.data.model.InstallationUser;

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

/**
 * Identity here is the stored row, not the values: hashCode and equals use the realm's c0()
 * string, the table name and the row key.
 */
public class a1_2 extends InstallationUser implements RealmObjectProxy {

    /**
     * Column keys for the seven InstallationUser properties, each taken from what a(...) returns
     * for that property name; every accessor and helper in this class indexes rows with them.
     */
    static final class a_2 extends ColumnInfo {

        long idColKey;
        long nameColKey;
        long lastNameColKey;
        long emailColKey;
        long roleColKey;
        long registeredColKey;
        long selectedColKey;
        /**
         * Passed together with the table to each OsObjectBuilder that copy and update create.
         */
        long maxColumnIndex;

        /**
         * super(7) matches the seven properties resolved below, and every key comes from the
         * InstallationUser entry of schemaInfo.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("InstallationUser");

            this.idColKey = a("id", "id", objectSchemaInfo);
            this.nameColKey = a("name", "name", objectSchemaInfo);
            this.lastNameColKey = a("lastName", "lastName", objectSchemaInfo);
            this.emailColKey = a("email", "email", objectSchemaInfo);
            this.roleColKey = a("role", "role", objectSchemaInfo);
            this.registeredColKey = a("registered", "registered", objectSchemaInfo);
            this.selectedColKey = a("selected", "selected", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.c();
        }

        /**
         * Copies all eight key fields from src into dst; both arguments must be a_2 instances or
         * the casts throw ClassCastException.
         */
        @Override
        protected final void b(final ColumnInfo src, final ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.nameColKey = srcInfo.nameColKey;
            dstInfo.lastNameColKey = srcInfo.lastNameColKey;
            dstInfo.emailColKey = srcInfo.emailColKey;
            dstInfo.roleColKey = srcInfo.roleColKey;
            dstInfo.registeredColKey = srcInfo.registeredColKey;
            dstInfo.selectedColKey = srcInfo.selectedColKey;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until a() runs; a() treats a non-null proxyState as already set up and
     * returns at once.
     */
    private a_2 columnInfo;
    private ProxyState<InstallationUser> proxyState;

    a1_2() {
        proxyState.p();
    }

    /**
     * Fills columnInfo and proxyState from the context that BaseRealm.m returns, so that context
     * must be set by objectContext.g first, as copyOrUpdate and newProxyFromRow do before
     * constructing a proxy.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The cast throws ClassCastException if the context carries any ColumnInfo other than an
        // a_2.
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Each getter calls h() on the proxy's BaseRealm before it reads the row, using the key cached
     * in columnInfo: a0 for string columns, J for booleans.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.idColKey);
    }

    /**
     * The id column is never written through this setter: one branch ignores the call and the
     * other throws RealmException. In this file id gets its values only from the builders in copy
     * and update and from createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        } else {
            proxyState.f().h();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.nameColKey);
    }

    /**
     * Two write paths chosen by proxyState.i(). The first writes through the row's table with the
     * row key row.i(), and does nothing when proxyState.d() is false. The second calls h() on the
     * BaseRealm and writes on the row directly. In both paths a null value takes its own call (A
     * or V) rather than the string call (B or F). lastName, email and role follow the same
     * pattern.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.nameColKey, row.i(), true);
            } else {
                row.H().B(columnInfo.nameColKey, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.nameColKey);
            } else {
                proxyState.g().F(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.lastNameColKey);
    }

    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.lastNameColKey, row.i(), true);
            } else {
                row.H().B(columnInfo.lastNameColKey, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.lastNameColKey);
            } else {
                proxyState.g().F(columnInfo.lastNameColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.emailColKey);
    }

    @Override
    public void realmSet$email(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.emailColKey, row.i(), true);
            } else {
                row.H().B(columnInfo.emailColKey, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.emailColKey);
            } else {
                proxyState.g().F(columnInfo.emailColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$role() {
        proxyState.f().h();
        return proxyState.g().a0(columnInfo.roleColKey);
    }

    @Override
    public void realmSet$role(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.H().A(columnInfo.roleColKey, row.i(), true);
            } else {
                row.H().B(columnInfo.roleColKey, row.i(), value, true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().V(columnInfo.roleColKey);
            } else {
                proxyState.g().F(columnInfo.roleColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$registered() {
        proxyState.f().h();
        return proxyState.g().J(columnInfo.registeredColKey);
    }

    @Override
    public void realmSet$registered(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.registeredColKey, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.registeredColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$selected() {
        proxyState.f().h();
        return proxyState.g().J(columnInfo.selectedColKey);
    }

    @Override
    public void realmSet$selected(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.H().w(columnInfo.selectedColKey, row.i(), value, true);
        } else {
            proxyState.f().h();
            proxyState.g().I(columnInfo.selectedColKey, value);
        }
    }

    /**
     * Returns "Invalid object" before any getter runs, so an invalid proxy never reaches the row
     * reads. With id u1, all other strings null and both flags false, the result is
     * InstallationUser =
     * proxy[{id:u1},{name:null},{lastName:null},{email:null},{role:null},{registered:false},{selected:false}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InstallationUser = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role() != null ? realmGet$role() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered:");
        stringBuilder.append(realmGet$registered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected:");
        stringBuilder.append(realmGet$selected());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. With both
     * strings null and row key 5 the result steps 17, 527, 16337 and ends at 16337*31 + 5 =
     * 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().c0();
        String tableName = proxyState.g().H().n();
        long rowIndex = proxyState.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the 64-bit key into an int; for a key below 2^32 the
        // upper half is zero, so 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so a plain InstallationUser or any other subclass is never equal,
        // even with identical values.
        if (a1_2.class != o.getClass()) return false;
        a1_2 aInstallationUser = (a1_2)o;

        String path = proxyState.f().c0();
        String otherPath = aInstallationUser.proxyState.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aInstallationUser.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies are equal when realm string, table name and row key all match, whatever their
        // field values.
        if (proxyState.g().i() != aInstallationUser.proxyState.g().i()) return false;

        return true;
    }

    /**
     * Returns one of four things: the object itself if it already belongs to this realm, a cached
     * result, the existing row updated (when update is true and a row with this id exists), or a
     * new copy. cache maps each source object to its result, so a source reached twice yields one
     * result.
     */
    public static InstallationUser copyOrUpdate(Realm realm, a_2 columnInfo, InstallationUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // Rejects the object with IllegalArgumentException when the two realms' f fields
                // differ.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same c0() string means the object is returned unchanged, and nothing is added to
                // cache.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();

        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InstallationUser) cachedRealmObject;
        }

        InstallationUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.B0(InstallationUser.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = object.realmGet$id();
            // A null id is searched with d and a non-null one with e. -1 means no row has this id;
            // canUpdate then turns false, and copy runs with the original update flag.
            long objKey = value == null ? table.d(pkColumnKey) : table.e(pkColumnKey, value);
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // g sets the context that the new proxy's a() reads, and the finally block pairs
                // objectContext.a() with it even when construction throws.
                try {
                    objectContext.g(realm, table.q(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a1_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all seven values of newObject and returns its proxy; if newObject
     * already has a cached result, that is returned instead of a second row.
     */
    public static InstallationUser copy(Realm realm, a_2 columnInfo, InstallationUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstallationUser) cachedRealmObject;
        }

        Table table = realm.B0(InstallationUser.class);
        // The builder is sized by maxColumnIndex, and every column, id included, is filled before
        // k0() produces the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.i0(columnInfo.idColKey, newObject.realmGet$id());
        builder.i0(columnInfo.nameColKey, newObject.realmGet$name());
        builder.i0(columnInfo.lastNameColKey, newObject.realmGet$lastName());
        builder.i0(columnInfo.emailColKey, newObject.realmGet$email());
        builder.i0(columnInfo.roleColKey, newObject.realmGet$role());
        builder.G(columnInfo.registeredColKey, newObject.realmGet$registered());
        builder.G(columnInfo.selectedColKey, newObject.realmGet$selected());

        // newProxyFromRow wraps the Row from k0(); caching it under newObject makes later
        // references to the same source reuse this proxy.
        a1_2 managedCopy = newProxyFromRow(realm, builder.k0());
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes object into the table without creating a proxy and returns its row key. An object
     * already belonging to this realm (same c0() string) returns its own row key, with nothing
     * written and nothing cached.
     */
    public static long insertOrUpdate(Realm realm, InstallationUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).b().f() != null
                && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        Table table = realm.B0(InstallationUser.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's registry rather than a parameter, so the cast needs
        // that registry to hold an a_2 for InstallationUser.
        a_2 columnInfo = (a_2) realm.d0().b(InstallationUser.class);
        String primaryKeyValue = object.realmGet$id();
        long objKey;
        // A row with the same id is reused; only when the lookup returns -1 is a new row created
        // with that id, so repeated calls overwrite one row instead of adding duplicates.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, columnInfo.idColKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, columnInfo.idColKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idColKey, primaryKeyValue);
        }
        // The row key is recorded before any field is written.
        cache.put(object, objKey);

        // Null strings are written as explicit nulls, so an update clears a column the object
        // leaves null instead of keeping the old value.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$lastName = object.realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
        }
        String realmGet$email = object.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
        }
        String realmGet$role = object.realmGet$role();
        if (realmGet$role != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, realmGet$role, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, objKey, false);
        }
        // Booleans are always written, so false overwrites an existing true.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, object.realmGet$registered(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, object.realmGet$selected(), false);
        return objKey;
    }

    /**
     * Batch form of the single insertOrUpdate. Table, native pointer and column keys are fetched
     * once and reused for every element, and each element must be an InstallationUser or the cast
     * throws ClassCastException.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(InstallationUser.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().b(InstallationUser.class);
        long pkColumnKey = columnInfo.idColKey;
        InstallationUser object = null;
        while (objects.hasNext()) {
            object = (InstallationUser) objects.next();
            // Objects already in cache, including repeats earlier in the same iterator, are
            // skipped, so each is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).b().f() != null
                    && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                // Unlike the single form, an object already belonging to this realm is recorded in
                // cache under its own row key.
                cache.put(object, ((RealmObjectProxy) object).b().g().i());
                continue;
            }
            // Each remaining element goes through the same lookup, create and field-write steps as
            // the single insertOrUpdate.
            String primaryKeyValue = object.realmGet$id();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$lastName = object.realmGet$lastName();
            if (realmGet$lastName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, realmGet$lastName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
            }
            String realmGet$email = object.realmGet$email();
            if (realmGet$email != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, realmGet$email, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
            }
            String realmGet$role = object.realmGet$role();
            if (realmGet$role != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, realmGet$role, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.registeredColKey, objKey, object.realmGet$registered(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, object.realmGet$selected(), false);
        }
    }

    /**
     * Returns a plain InstallationUser holding all seven values, or null when realmObject is null
     * or currentDepth exceeds maxDepth. With maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static InstallationUser createDetachedCopy(InstallationUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InstallationUser unmanagedObject;
        // On the first visit the copy is cached with its depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new InstallationUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; if it was reached deeper than now, refill it at this depth.
            if (currentDepth >= cachedObject.a) {
                return (InstallationUser) cachedObject.b;
            }
            // Example: an object cached at depth 2 and reached now at depth 1 fails 1 >= 2, so the
            // same instance is refilled and its depth lowered to 1. Reached at depth 3, it is
            // returned as is.
            unmanagedObject = (InstallationUser) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The target is a plain InstallationUser, so this calls the model's own realmSet$id, not
        // the proxy's setter that refuses id writes.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
        unmanagedObject.realmSet$email(realmObject.realmGet$email());
        unmanagedObject.realmSet$role(realmObject.realmGet$role());
        unmanagedObject.realmSet$registered(realmObject.realmGet$registered());
        unmanagedObject.realmSet$selected(realmObject.realmGet$selected());

        return unmanagedObject;
    }

    /**
     * Writes all seven values of newObject, id included, through a builder and returns
     * realmObject, the proxy copyOrUpdate made for the existing row; l0() applies the builder,
     * where copy uses k0().
     */
    static InstallationUser update(Realm realm, a_2 columnInfo, InstallationUser realmObject, InstallationUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.B0(InstallationUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.i0(columnInfo.idColKey, newObject.realmGet$id());
        builder.i0(columnInfo.nameColKey, newObject.realmGet$name());
        builder.i0(columnInfo.lastNameColKey, newObject.realmGet$lastName());
        builder.i0(columnInfo.emailColKey, newObject.realmGet$email());
        builder.i0(columnInfo.roleColKey, newObject.realmGet$role());
        builder.G(columnInfo.registeredColKey, newObject.realmGet$registered());
        builder.G(columnInfo.selectedColKey, newObject.realmGet$selected());

        builder.l0();
        return realmObject;
    }

    /**
     * Describes the expected InstallationUser schema: seven properties, matching a_2's super(7)
     * and the names a_2 looks up. id is the column that copyOrUpdate and insertOrUpdate search by.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InstallationUser", 7, 0);
        builder.b("id", RealmFieldType.STRING, true, true, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("lastName", RealmFieldType.STRING, false, false, false);
        builder.b("email", RealmFieldType.STRING, false, false, false);
        builder.b("role", RealmFieldType.STRING, false, false, false);
        builder.b("registered", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("selected", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Hands out the instance built at class load rather than building a schema per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new a_2 on each call, with keys resolved from the given schemaInfo.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy; g must set the context before new a1_2() because a() reads
     * it from BaseRealm.m, and objectContext.a() follows once the proxy exists.
     */
    private static a1_2 newProxyFromRow(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row,
                realm.d0().b(InstallationUser.class),
                false, Collections.<String>emptyList());
        a1_2 obj = new a1_2();
        objectContext.a();
        return obj;
    }
}
