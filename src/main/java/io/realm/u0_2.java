/*
 * Proxy that backs an InstallationInfoWithUsers with a database row holding a string id, an
 * optional cleanMac string and a list of InstallationUser links. Every accessor reaches the row
 * through the ProxyState in g, resolving columns through the keys in f. Both are filled by a()
 * from the thread's object context, which k() and d() set just before constructing a proxy and
 * clear right after. The static methods build the schema, copy or update objects (d, c, l), insert
 * them by row index (i, j) and make detached copies (f), all sharing an identity map so each
 * source object is handled once.
 */
package io.realm;

import com.selranex.walia.data.model.InstallationInfoWithUsers;
import com.selranex.walia.data.model.InstallationUser;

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

@SuppressWarnings("all")
public class u0_2 extends InstallationInfoWithUsers
  implements RealmObjectProxy {

  // Column keys: f = id, g = cleanMac, h = users; e is handed to OsObjectBuilder.
  static final class a_2 extends ColumnInfo {
    long f;
    long g;
    long h;
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      // Three columns are registered here, matching the three properties declared in g().
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("InstallationInfoWithUsers");
      this.f = addColumnDetails("id", "id", objectSchemaInfo);
      this.g = addColumnDetails("cleanMac", "cleanMac", objectSchemaInfo);
      this.h = addColumnDetails("users", "users", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    /**
     * Copies all four keys, including e, so a copied column info can serve the builder as well as
     * the accessors.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.e = src.e;
    }
  }

  /**
   * Built once when the class loads; h() hands out this same instance.
   */
  private static final OsObjectSchemaInfo i = g();

  private a_2 f;
  private ProxyState<InstallationInfoWithUsers> g;
  /**
   * Caches the list wrapper from realmGet$users so repeated calls return the same RealmList.
   */
  private RealmList<InstallationUser> h;

  u0_2() {
    // Relies on a() having already filled g from the thread's object context; marking construction
    // finished here makes later setter calls leave the under-construction path.
    g.setConstructionFinished();
  }

  @SuppressWarnings("cast")
  @Override
  public void a() {
    // Makes the injection idempotent: a second call keeps the existing state rather than reading a
    // context that may since have been cleared.
    if (g != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    f = (a_2) context.c();
    g = new ProxyState<InstallationInfoWithUsers>(this);
    g.r(context.e());
    g.s(context.f());
    g.o(context.b());
    g.q(context.d());
  }

  @Override
  public ProxyState<?> b() {
    return g;
  }

  @Override
  public String realmGet$id() {
    g.f().checkIfValid();
    return g.g().getString(f.f);
  }

  @Override
  public void realmSet$id(String value) {
    // During construction the builder has already written the key, so the value is dropped; after
    // construction any call throws once the realm is checked.
    if (g.isUnderConstruction()) {
      // the primary key can only be set while the object is being created.
      return;
    }
    g.f().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$cleanMac() {
    g.f().checkIfValid();
    return g.g().getString(f.g);
  }

  @Override
  public void realmSet$cleanMac(String value) {
    if (g.isUnderConstruction()) {
      // When g.d() is false the value is ignored while under construction.
      if (!g.d()) {
        return;
      }
      final Row row = g.g();
      if (value == null) {
        // The trailing true flag is passed only on this construction path; the managed path below
        // goes through the row setters instead.
        row.getTable().setNull(f.g, row.getIndex(), true);
      } else {
        row.getTable().setString(f.g, row.getIndex(), value, true);
      }
      return;
    }

    g.f().checkIfValid();
    // A null value writes a null cell rather than an empty string.
    if (value == null) {
      g.g().setNull(f.g);
    } else {
      g.g().setString(f.g, value);
    }
  }

  @Override
  public RealmList<InstallationUser> realmGet$users() {
    g.f().checkIfValid();
    // use the cached value if available
    if (h != null) {
      return h;
    } else {
      OsList osList = g.g().getModelList(f.h);
      h = new RealmList<InstallationUser>(InstallationUser.class, osList, g.f());
      return h;
    }
  }

  @Override
  public void realmSet$users(RealmList<InstallationUser> value) {
    if (g.isUnderConstruction()) {
      if (!g.d()) {
        return;
      }
      // A field named in g.e() is skipped while under construction.
      if (g.e().contains("users")) {
        return;
      }
      // unmanaged items are copied into the realm first
      if (value != null && !value.isManaged()) {
        // Unmanaged elements are copied into the realm so that each element has a row index to
        // link; null and already managed items are kept as they are.
        final Realm realm = (Realm) g.f();
        final RealmList<InstallationUser> original = value;
        value = new RealmList<InstallationUser>();
        for (InstallationUser item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Either branch below ends up with the stored list in the same order as value; for example,
    // three items against a stored list of three go through osList.E three times, while two items
    // against three go through osList.w() and then osList.h twice.
    g.f().checkIfValid();
    OsList osList = g.g().getModelList(f.h);
    // lists of equal length are updated element by element
    if (value != null && value.size() == osList.G()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        InstallationUser linkedObject = value.get(i);
        // Each element is checked before its row index is read through its proxy state.
        g.checkValidObject(linkedObject);
        osList.E(i, ((RealmObjectProxy) linkedObject).b().g().getIndex());
      }
    } else {
      osList.w();
      // A null value leaves the stored list after osList.w() and adds nothing.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        InstallationUser linkedObject = value.get(i);
        g.checkValidObject(linkedObject);
        osList.h(((RealmObjectProxy) linkedObject).b().g().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  private static OsObjectSchemaInfo g() {
    // Declares three properties and no computed ones, with users linking to the InstallationUser
    // class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InstallationInfoWithUsers", 3, 0);
    builder.b("id", RealmFieldType.STRING, true, true, false);
    builder.b("cleanMac", RealmFieldType.STRING, false, false, false);
    builder.a("users", RealmFieldType.LIST, "InstallationUser");
    return builder.d();
  }

  public static OsObjectSchemaInfo h() {
    return i;
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  // Creates a proxy bound to the given row.
  private static u0_2 k(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.g(realm, row, realm.getSchema().b(InstallationInfoWithUsers.class), false, Collections.<String>emptyList());
    u0_2 obj = new u0_2();
    objectContext.a();
    return obj;
  }

  public static InstallationInfoWithUsers d(Realm realm,
      a_2 columnInfo, InstallationInfoWithUsers object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // An object already managed by this realm's file is returned as is; a managed object from a
    // realm on another thread is rejected before any cache lookup.
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A cache hit returns the copy made earlier in the same operation, so an object reached twice
    // becomes one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InstallationInfoWithUsers) cachedRealmObject;
    } else {
      InstallationInfoWithUsers realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(InstallationInfoWithUsers.class);
        long pkColumnIndex = columnInfo.f;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        // The existing row is found by primary key; a null id is looked up with table.d, any other
        // value with table.e.
        if (primaryKeyValue == null) {
          rowIndex = table.d(pkColumnIndex);
        } else {
          rowIndex = table.e(pkColumnIndex, primaryKeyValue);
        }
        // With update true but no matching row (for example id "x" absent), canUpdate turns false
        // and the object is created through c().
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            // A proxy is bound to the found row and cached before l() runs, and the finally clears
            // the context even if construction throws.
            objectContext.g(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
            realmObject = new u0_2();
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            objectContext.a();
          }
        }
      }
      if (canUpdate) {
        return l(realm, columnInfo, realmObject, object, cache, flags);
      } else {
        return c(realm, columnInfo, object, update, cache, flags);
      }
    }
  }

  public static InstallationInfoWithUsers c(Realm realm,
      a_2 columnInfo, InstallationInfoWithUsers newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (InstallationInfoWithUsers) cachedRealmObject;
    } else {
      Table table = realm.getTable(InstallationInfoWithUsers.class);
      // Both scalar columns go through the builder, and k0() yields the row the new proxy is bound
      // to.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
      builder.i0(columnInfo.f, newObject.realmGet$id());
      builder.i0(columnInfo.g, newObject.realmGet$cleanMac());
      u0_2 realmObject = k(realm, builder.k0());
      // The proxy is cached before the users are processed, so an element that leads back to this
      // object reuses it instead of copying it again.
      cache.put(newObject, realmObject);

      RealmList<InstallationUser> usersList = newObject.realmGet$users();
      if (usersList != null) {
        RealmList<InstallationUser> usersRealmList = realmObject.realmGet$users();
        // The new row's list is cleared, then filled in source order; each element comes from the
        // cache or from a1_2.d with the same update flag.
        usersRealmList.clear();
        for (int i = 0; i < usersList.size(); i++) {
          InstallationUser _item = usersList.get(i);
          InstallationUser cachedItem = (InstallationUser) cache.get(_item);
          if (cachedItem != null) {
            usersRealmList.add(cachedItem);
          } else {
            InstallationUser item = a1_2.d(realm, (a1_2.a_2) realm.getSchema().b(InstallationUser.class), _item, update, cache, flags);
            usersRealmList.add(item);
          }
        }
      }
      return realmObject;
    }
  }

  public static long i(Realm realm, InstallationInfoWithUsers object,
      Map<RealmModel, Long> cache) {
    // An object managed in this realm's file just returns its own row index, without writing
    // anything or adding it to the cache.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).b().g().getIndex();
    }
    Table table = realm.getTable(InstallationInfoWithUsers.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().b(InstallationInfoWithUsers.class);
    long pkColumnIndex = columnInfo.f;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing primary key creates a new row; an existing row is overwritten in place, so the
    // same id never yields two rows.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The index is cached before the users are written, so an element that points back to this
    // object resolves to this row.
    cache.put(object, rowIndex);
    String realmGet$cleanMac = object.realmGet$cleanMac();
    if (realmGet$cleanMac != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cleanMac, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }

    // Same list sync as realmSet$users, except elements are resolved to row indexes through the
    // cache or a1_2.i, which fills the same cache.
    OsList osList = new OsList(table.q(rowIndex), columnInfo.h);
    RealmList<InstallationUser> usersList = object.realmGet$users();
    if (usersList != null && usersList.size() == osList.G()) {
      int objectCount = usersList.size();
      for (int i = 0; i < objectCount; i++) {
        InstallationUser usersItem = usersList.get(i);
        Long cacheItemIndexusers = cache.get(usersItem);
        if (cacheItemIndexusers == null) {
          cacheItemIndexusers = a1_2.i(realm, usersItem, cache);
        }
        osList.E(i, cacheItemIndexusers);
      }
    } else {
      osList.w();
      if (usersList != null) {
        for (InstallationUser usersItem : usersList) {
          Long cacheItemIndexusers = cache.get(usersItem);
          if (cacheItemIndexusers == null) {
            cacheItemIndexusers = a1_2.i(realm, usersItem, cache);
          }
          osList.h(cacheItemIndexusers);
        }
      }
    }

    return rowIndex;
  }

  public static void j(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Table, pointer and column info are looked up once and reused for every object in the
    // iterator.
    Table table = realm.getTable(InstallationInfoWithUsers.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.getSchema().b(InstallationInfoWithUsers.class);
    long pkColumnIndex = columnInfo.f;
    InstallationInfoWithUsers object = null;
    while (objects.hasNext()) {
      object = (InstallationInfoWithUsers) objects.next();
      // Objects already in the cache were written earlier in this batch or reached through another
      // object's list, so they are skipped.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
          // Managed objects of this realm only record their existing row index.
          cache.put(object, ((RealmObjectProxy) object).b().g().getIndex());
          continue;
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$cleanMac = object.realmGet$cleanMac();
        if (realmGet$cleanMac != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$cleanMac, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        OsList osList = new OsList(table.q(rowIndex), columnInfo.h);
        RealmList<InstallationUser> usersList = object.realmGet$users();
        if (usersList != null && usersList.size() == osList.G()) {
          int objectCount = usersList.size();
          for (int i = 0; i < objectCount; i++) {
            InstallationUser usersItem = usersList.get(i);
            Long cacheItemIndexusers = cache.get(usersItem);
            if (cacheItemIndexusers == null) {
              cacheItemIndexusers = a1_2.i(realm, usersItem, cache);
            }
            osList.E(i, cacheItemIndexusers);
          }
        } else {
          osList.w();
          if (usersList != null) {
            for (InstallationUser usersItem : usersList) {
              Long cacheItemIndexusers = cache.get(usersItem);
              if (cacheItemIndexusers == null) {
                cacheItemIndexusers = a1_2.i(realm, usersItem, cache);
              }
              osList.h(cacheItemIndexusers);
            }
          }
        }
      }
    }
  }

  public static InstallationInfoWithUsers f(InstallationInfoWithUsers realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null beyond maxDepth; with maxDepth 1 the root is copied at depth 0, its users at
    // depth 1, and their own links stop there.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    InstallationInfoWithUsers unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new InstallationInfoWithUsers();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // An object already copied at this depth or shallower is returned unchanged; one first
      // reached deeper is refilled now, since the shallower visit can follow more links.
      if (currentDepth >= cachedObject.minDepth) {
        return (InstallationInfoWithUsers) cachedObject.object;
      }
      // Reuse cached object because it was encountered at a lower depth.
      unmanagedObject = (InstallationInfoWithUsers) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$cleanMac(realmObject.realmGet$cleanMac());

    // Deep copy of users
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$users(null);
    } else {
      RealmList<InstallationUser> managedusersList = realmObject.realmGet$users();
      RealmList<InstallationUser> unmanagedusersList = new RealmList<InstallationUser>();
      // The empty list is attached before it is filled, and each element is copied one level
      // deeper with the same cache.
      unmanagedObject.realmSet$users(unmanagedusersList);
      int nextDepth = currentDepth + 1;
      int size = managedusersList.size();
      for (int i = 0; i < size; i++) {
        InstallationUser item = a1_2.f(managedusersList.get(i), nextDepth, maxDepth, cache);
        unmanagedusersList.add(item);
      }
    }

    return unmanagedObject;
  }

  // Writes the values of newObject into the existing row behind realmObject.
  static InstallationInfoWithUsers l(Realm realm, a_2 columnInfo,
      InstallationInfoWithUsers realmObject, InstallationInfoWithUsers newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.getTable(InstallationInfoWithUsers.class);
    // All values are written into the row through the builder, and nothing is stored until l0()
    // runs.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
    builder.i0(columnInfo.f, newObject.realmGet$id());
    builder.i0(columnInfo.g, newObject.realmGet$cleanMac());

    RealmList<InstallationUser> usersList = newObject.realmGet$users();
    if (usersList != null) {
      RealmList<InstallationUser> managedUsersList = new RealmList<InstallationUser>();
      for (int i = 0; i < usersList.size(); i++) {
        InstallationUser usersItem = usersList.get(i);
        InstallationUser cachedItem = (InstallationUser) cache.get(usersItem);
        // Elements missing from the cache are copied or updated with update forced to true, so
        // linked users with existing keys are overwritten too.
        if (cachedItem == null) {
          cachedItem = a1_2.d(realm, (a1_2.a_2) realm.getSchema().b(InstallationUser.class), usersItem, true, cache, flags);
        }
        managedUsersList.add(cachedItem);
      }
      builder.h0(columnInfo.h, managedUsersList);
    } else {
      // A null users list is written as an empty list, which leaves the stored list empty.
      builder.h0(columnInfo.h, new RealmList<InstallationUser>());
    }

    builder.l0();
    return realmObject;
  }

  @SuppressWarnings("cast")
  @Override
  public String toString() {
    // An invalid object prints a fixed marker without touching the row, since its getters would
    // fail the validity check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("InstallationInfoWithUsers = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cleanMac:");
    stringBuilder.append(realmGet$cleanMac() != null ? realmGet$cleanMac() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{users:");
    // Only the size of the list is printed; for example an object with id abc, no cleanMac and two
    // users prints InstallationInfoWithUsers =
    // proxy[{id:abc},{cleanMac:null},{users:RealmList<InstallationUser>[2]}].
    stringBuilder.append("RealmList<InstallationUser>[").append(realmGet$users().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash comes from realm path, table name and row index, not field values, so it agrees
    // with equals and is unchanged when fields change.
    String realmName = g.f().getPath();
    String tableName = g.g().getTable().getName();
    long rowIndex = g.g().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit index is folded into an int; for row 5 the high word is zero and 5 is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only proxies of exactly this class compare equal; an unmanaged InstallationInfoWithUsers
    // with the same values is not.
    if (o == null || u0_2.class != o.getClass()) return false;

    u0_2 aInstallationInfoWithUsers = (u0_2)o;

    String path = g.f().getPath();
    String otherPath = aInstallationInfoWithUsers.g.f().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = g.g().getTable().getName();
    String otherTableName = aInstallationInfoWithUsers.g.g().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal when they point at the same row of the same table in the same realm
    // file.
    if (g.g().getIndex() != aInstallationInfoWithUsers.g.g().getIndex()) return false;

    return true;
  }
}
