/*
 * Backs an ApiBulkChanges object with a stored row, so its five properties (config, state,
 * totalDevices, currentDevice and the errors link) are read and written through proxyState and
 * column indices rather than held in memory. The nested column info resolves each column index
 * once by property name, and every accessor and static helper uses those indices. copyOrUpdate and
 * copy build a new row with OsObjectBuilder, insert and insertList write columns directly through
 * native Table calls, and createDetachedCopy builds plain ApiBulkChanges objects down to a depth
 * limit. Each of these helpers follows the errors link into ApiBulkChangesErrorsRealmProxy and
 * passes along a shared identity cache, so each source object is written or copied once. Proxies
 * are created through newProxyInstance, which fills the per-call context before construction so
 * that a() can pick up column info and state.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiBulkChanges;
import com.selranex.walia.data.network.vellania.ApiBulkChangesErrors;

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

public class ApiBulkChangesRealmProxy extends ApiBulkChanges
    implements RealmObjectProxy {

  /**
   * Set only by a(), from the context; every accessor depends on it, so it must be set before any
   * getter or setter runs.
   */
  private ApiBulkChangesColumnInfo columnInfo;
  private ProxyState<ApiBulkChanges> proxyState;

  /**
   * Built once when the class loads; the property list here must match the names that
   * ApiBulkChangesColumnInfo looks up.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds one column index per property plus maxColumnIndexValue, which copy passes to
   * OsObjectBuilder to size its column buffer.
   */
  static final class ApiBulkChangesColumnInfo extends ColumnInfo {
    long configIndex;
    long stateIndex;
    long totalDevicesIndex;
    long currentDeviceIndex;
    long errorsIndex;
    long maxColumnIndexValue;

    ApiBulkChangesColumnInfo(OsSchemaInfo schemaInfo) {
      // The 5 matches the five properties resolved below; adding a property means raising this
      // count and adding its lookup.
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiBulkChanges");
      this.configIndex = a("config", "config", objectSchemaInfo);
      this.stateIndex = a("state", "state", objectSchemaInfo);
      this.totalDevicesIndex = a("totalDevices", "totalDevices", objectSchemaInfo);
      this.currentDeviceIndex = a("currentDevice", "currentDevice", objectSchemaInfo);
      this.errorsIndex = a("errors", "errors", objectSchemaInfo);
      // Taken from the object schema rather than from the five indices above, so it reflects the
      // schema's own column count.
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    /**
     * Copies all six values, including maxColumnIndexValue, from src to dst; both arguments must
     * really be ApiBulkChangesColumnInfo or the casts throw ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final ApiBulkChangesColumnInfo srcInfo = (ApiBulkChangesColumnInfo) src;
      final ApiBulkChangesColumnInfo dstInfo = (ApiBulkChangesColumnInfo) dst;
      dstInfo.configIndex = srcInfo.configIndex;
      dstInfo.stateIndex = srcInfo.stateIndex;
      dstInfo.totalDevicesIndex = srcInfo.totalDevicesIndex;
      dstInfo.currentDeviceIndex = srcInfo.currentDeviceIndex;
      dstInfo.errorsIndex = srcInfo.errorsIndex;
      dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }
  }

  /**
   * p() is called on proxyState here, so a() must already have set proxyState before this body
   * runs; otherwise this line throws NullPointerException.
   */
  ApiBulkChangesRealmProxy() {
    proxyState.p();
  }

  /**
   * A non-null proxyState means set-up has already happened, so repeat calls change nothing. The
   * context's column info is cast to ApiBulkChangesColumnInfo, so the context must have been
   * filled for this class, as newProxyInstance does.
   */
  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (ApiBulkChangesColumnInfo) context.c();
    this.proxyState = new ProxyState<ApiBulkChanges>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  public String realmGet$config() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.configIndex);
  }

  /**
   * In the first branch, nothing is written while d() is false, and the write goes through the
   * row's table H() at index row.i(). In the second branch, h() is called before writing on the
   * row itself. A null value always goes to the separate null call (A or V), never to the string
   * calls.
   */
  public void realmSet$config(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.configIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.configIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.configIndex);
      } else {
        proxyState.g().F(columnInfo.configIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$state() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.stateIndex);
  }

  public void realmSet$state(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.stateIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.stateIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.stateIndex);
      } else {
        proxyState.g().F(columnInfo.stateIndex, value);
      }
    }
  }

  /**
   * The stored number is narrowed with an (int) cast, which keeps only its low 32 bits; a stored
   * 4294967297 would read back as 1.
   */
  @SuppressWarnings("cast")
  public int realmGet$totalDevices() {
    proxyState.f().h();
    return (int) proxyState.g().K(columnInfo.totalDevicesIndex);
  }

  /**
   * Unlike the string setters there is no null path, since the parameter is a primitive int.
   */
  public void realmSet$totalDevices(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.H().z(columnInfo.totalDevicesIndex, row.i(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().O(columnInfo.totalDevicesIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$currentDevice() {
    proxyState.f().h();
    return (int) proxyState.g().K(columnInfo.currentDeviceIndex);
  }

  public void realmSet$currentDevice(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.H().z(columnInfo.currentDeviceIndex, row.i(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().O(columnInfo.currentDeviceIndex, value);
    }
  }

  /**
   * Returns null when U reports nothing at the errors column; otherwise builds an
   * ApiBulkChangesErrors for the index returned by Y, with an empty list of excluded fields.
   */
  public ApiBulkChangesErrors realmGet$errors() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.errorsIndex)) {
      return null;
    }
    return proxyState.f().I(ApiBulkChangesErrors.class, proxyState.g().Y(columnInfo.errorsIndex), false, Collections.<String>emptyList());
  }

  public void realmSet$errors(ApiBulkChangesErrors value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      // In this branch a property name found in proxyState.e() is skipped, so an errors value
      // listed there is left unwritten.
      if (proxyState.e().contains("errors")) {
        return;
      }
      // A value for which e0_2.isManaged returns false is first replaced by the result of p0 on
      // the realm, so the link below is made to that returned object rather than to the caller's
      // instance.
      if (value != null) {
        boolean isManaged = e0_2.isManaged((RealmModel) value);
        if (!isManaged) {
          value = (ApiBulkChangesErrors) ((Realm) proxyState.f()).p0(value);
        }
      }

      Row row = proxyState.g();
      if (value == null) {
        row.S(columnInfo.errorsIndex);
      } else {
        // The linked object is passed to proxyState.c before its row index is stored; the stored
        // link is the index that the value's own proxy state reports.
        proxyState.c(value);
        row.H().y(columnInfo.errorsIndex, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.errorsIndex);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.errorsIndex, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ApiBulkChangesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ApiBulkChangesColumnInfo(schemaInfo);
  }

  /**
   * Column order and types here define the table shape. The string columns get false as their last
   * flag and the int columns get true; errors is an OBJECT link to the ApiBulkChangesErrors table.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiBulkChanges", 5, 0);
    builder.b("config", RealmFieldType.STRING, false, false, false);
    builder.b("state", RealmFieldType.STRING, false, false, false);
    builder.b("totalDevices", RealmFieldType.INTEGER, false, false, true);
    builder.b("currentDevice", RealmFieldType.INTEGER, false, false, true);
    builder.a("errors", RealmFieldType.OBJECT, "ApiBulkChangesErrors");
    return builder.d();
  }

  /**
   * The context is filled with the realm, the row and this class's column info before the
   * constructor runs, and a() on the proxy reads that context. The closing objectContext.a() call
   * runs only after construction, so this order must be kept.
   */
  private static ApiBulkChangesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().getColumnInfo(ApiBulkChanges.class), false, Collections.<String>emptyList());
    ApiBulkChangesRealmProxy obj = new ApiBulkChangesRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * An object that already has a realm is checked first: differing f fields throw, and a matching
   * c0() returns the object unchanged instead of copying it. Otherwise a cached copy is reused
   * before falling back to copy.
   */
  public static ApiBulkChanges copyOrUpdate(Realm realm, ApiBulkChangesColumnInfo columnInfo,
      ApiBulkChanges object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.b().f() != null) {
        final BaseRealm otherRealm = cachedRealmObject.b().f();
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      return (ApiBulkChanges) cachedProxy;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Scalar columns are written through the builder first, and the row is created afterwards by k0.
   */
  public static ApiBulkChanges copy(Realm realm, ApiBulkChangesColumnInfo columnInfo,
      ApiBulkChanges newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null) {
      return (ApiBulkChanges) cachedProxy;
    }

    Table table = realm.B0(ApiBulkChanges.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.i0(columnInfo.configIndex, newObject.realmGet$config());
    builder.i0(columnInfo.stateIndex, newObject.realmGet$state());
    builder.V(columnInfo.totalDevicesIndex, newObject.realmGet$totalDevices());
    builder.V(columnInfo.currentDeviceIndex, newObject.realmGet$currentDevice());

    // Create the underlying object and cache it before setting the object reference
    Row row = builder.k0();
    ApiBulkChangesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The copy is cached before errors is followed, so an errors graph that leads back to
    // newObject finds this copy instead of recursing forever.
    cache.put(newObject, realmObjectCopy);

    // Then set the field that references another Realm object
    ApiBulkChangesErrors errorsObj = newObject.realmGet$errors();
    if (errorsObj == null) {
      realmObjectCopy.realmSet$errors(null);
    } else {
      ApiBulkChangesErrors cacheerrors = (ApiBulkChangesErrors) cache.get(errorsObj);
      if (cacheerrors != null) {
        realmObjectCopy.realmSet$errors(cacheerrors);
      } else {
        // A linked object that has no copy yet is copied or reused through the errors proxy's own
        // copyOrUpdate, sharing the same cache and update flag.
        realmObjectCopy.realmSet$errors(ApiBulkChangesErrorsRealmProxy.copyOrUpdate(realm, (ApiBulkChangesErrorsRealmProxy.ApiBulkChangesErrorsColumnInfo) realm.d0().getColumnInfo(ApiBulkChangesErrors.class), errorsObj, update, cache, flags));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Returns the existing row index without writing when the object's realm has the same c0() as
   * the target; otherwise it creates a new row and returns that row's index.
   */
  public static long insert(Realm realm, ApiBulkChanges object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).b().f() != null
        && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
      return ((RealmObjectProxy)object).b().g().i();
    }
    Table table = realm.B0(ApiBulkChanges.class);
    long tableNativePtr = table.getNativePtr();
    ApiBulkChangesColumnInfo columnInfo = (ApiBulkChangesColumnInfo) realm.d0().getColumnInfo(ApiBulkChanges.class);
    long rowIndex = OsObject.createRow(table);
    // Caching the row index before any link is written lets a nested insert that reaches this
    // object again reuse this row instead of creating a second one.
    cache.put(object, rowIndex);
    String realmGet$config = object.realmGet$config();
    // A null string is stored through nativeSetNull rather than passed to nativeSetString.
    if (realmGet$config != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.configIndex, rowIndex, false);
    }
    String realmGet$state = object.realmGet$state();
    if (realmGet$state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.totalDevicesIndex, rowIndex, object.realmGet$totalDevices(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentDeviceIndex, rowIndex, object.realmGet$currentDevice(), false);
    ApiBulkChangesErrors errorsObj = object.realmGet$errors();
    if (errorsObj != null) {
      Long cacheerrors = cache.get(errorsObj);
      if (cacheerrors == null) {
        cacheerrors = ApiBulkChangesErrorsRealmProxy.insert(realm, errorsObj, cache);
      }
      // The link target is either a row already cached in this insert run or one just created by
      // the errors proxy's insert.
      Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Table, native pointer and column info are looked up once for the whole iterator. Every element
   * must be an ApiBulkChanges or the cast throws ClassCastException.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.B0(ApiBulkChanges.class);
    long tableNativePtr = table.getNativePtr();
    ApiBulkChangesColumnInfo columnInfo = (ApiBulkChangesColumnInfo) realm.d0().getColumnInfo(ApiBulkChanges.class);
    ApiBulkChanges object = null;
    while (objects.hasNext()) {
      object = (ApiBulkChanges) objects.next();
      // An object already in the cache, such as a duplicate in the iterator or one reached through
      // an earlier link, is skipped, so each is inserted once.
      if(!cache.containsKey(object)) {
        // An object from the same realm is recorded under its existing row index and no new row is
        // made for it.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy)object).b().f() != null
            && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
          cache.put(object, ((RealmObjectProxy)object).b().g().i());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$config = object.realmGet$config();
        if (realmGet$config != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.configIndex, rowIndex, realmGet$config, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.configIndex, rowIndex, false);
        }
        String realmGet$state = object.realmGet$state();
        if (realmGet$state != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.stateIndex, rowIndex, realmGet$state, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.stateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalDevicesIndex, rowIndex, object.realmGet$totalDevices(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentDeviceIndex, rowIndex, object.realmGet$currentDevice(), false);
        ApiBulkChangesErrors errorsObj = object.realmGet$errors();
        if (errorsObj != null) {
          Long cacheerrors = cache.get(errorsObj);
          if (cacheerrors == null) {
            cacheerrors = ApiBulkChangesErrorsRealmProxy.insert(realm, errorsObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
        }
      }
    }
  }

  /**
   * A null input, or a depth past maxDepth, gives null. With maxDepth 1 and currentDepth 0, this
   * object and its errors (at depth 1) are copied, while anything errors links to (at depth 2)
   * comes back null.
   */
  public static ApiBulkChanges createDetachedCopy(ApiBulkChanges realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiBulkChanges unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiBulkChanges();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reaching a cached object again at the same or a deeper level returns it as is; reaching it
      // at a shallower level fills it again so deeper links now fit within maxDepth. For example,
      // an object cached at depth 2 and later reached at depth 1 is refilled.
      if (currentDepth >= cachedObject.a) {
        return (ApiBulkChanges) cachedObject.b;
      }
      // Reuse the cached object and record the lower depth it was reached at.
      unmanagedObject = (ApiBulkChanges) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$config(realmObject.realmGet$config());
    unmanagedObject.realmSet$state(realmObject.realmGet$state());
    unmanagedObject.realmSet$totalDevices(realmObject.realmGet$totalDevices());
    unmanagedObject.realmSet$currentDevice(realmObject.realmGet$currentDevice());

    // Deep copy of errors
    unmanagedObject.realmSet$errors(ApiBulkChangesErrorsRealmProxy.createDetachedCopy(realmObject.realmGet$errors(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  /**
   * Gives "Invalid object" when e0_2.isValid is false. For errors it prints only the type name,
   * not the linked object's fields.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!e0_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiBulkChanges = proxy[");
    stringBuilder.append("{config:");
    stringBuilder.append(realmGet$config() != null ? realmGet$config() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalDevices:");
    stringBuilder.append(realmGet$totalDevices());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentDevice:");
    stringBuilder.append(realmGet$currentDevice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{errors:");
    stringBuilder.append(realmGet$errors() != null ? "ApiBulkChangesErrors" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Built from the same three parts that equals compares (the c0() string, table name and row
   * index), so equal proxies share a hash. The long row index is folded to 32 bits with rowIndex ^
   * (rowIndex >>> 32); index 5 contributes 5.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // The exact class must match, so a plain ApiBulkChanges or a subclass never equals a proxy.
    if (ApiBulkChangesRealmProxy.class != o.getClass()) return false;

    ApiBulkChangesRealmProxy aApiBulkChanges = (ApiBulkChangesRealmProxy)o;

    String path = proxyState.f().c0();
    String otherPath = aApiBulkChanges.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiBulkChanges.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After the c0() strings and table names agree, two proxies are equal only when they point at
    // the same row index.
    return proxyState.g().i() == aApiBulkChanges.proxyState.g().i();

  }
}
