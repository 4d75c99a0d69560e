/*
 * Proxy that ties an ApiDeviceConfigsLedInRepose object to a table row with a single boolean
 * column, "state". The static helpers build the expected schema and the a_2 column-index holder.
 * They also make managed copies through OsObjectBuilder, make unmanaged copies limited by depth,
 * and insert raw rows with Table.nativeSetBoolean. newProxyInstance fills the context from
 * BaseRealm.m before calling the constructor, and the instance's a() later reads that context to
 * set columnInfo and proxyState. equals and hashCode compare the realm's c0() string, the table's
 * n() name and the row's i() value, not the field contents.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigsLedInRepose;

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

public class a2_2 extends ApiDeviceConfigsLedInRepose
    implements RealmObjectProxy {

  /**
   * Holds the index of "state", looked up by name in the "ApiDeviceConfigsLedInRepose" schema,
   * plus the c() value that copy passes to OsObjectBuilder; super(1) matches the one tracked
   * column.
   */
  static final class a_2 extends ColumnInfo {
    long stateIndex;
    long maxColumnIndexValue;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceConfigsLedInRepose");
      this.stateIndex = a("state", "state", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    /**
     * Copies both indexes from another a_2; either cast throws ClassCastException if an argument
     * is a different ColumnInfo type.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.stateIndex = src.stateIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads, so getExpectedObjectSchemaInfo returns this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<ApiDeviceConfigsLedInRepose> proxyState;

  a2_2() {
    proxyState.p();
  }

  /**
   * Sets up only once, because a non-null proxyState returns at once. It takes columnInfo and four
   * proxy settings from the context in BaseRealm.m, so that context must already hold this
   * object's values, as newProxyInstance arranges through g(...).
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<ApiDeviceConfigsLedInRepose>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Reads the row's J(...) at stateIndex and casts it to boolean; h() on the realm from f() runs
   * before the row is touched.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$state() {
    proxyState.f().h();
    return (boolean) proxyState.g().J(columnInfo.stateIndex);
  }

  /**
   * Two write paths. When proxyState.i() is true, the value goes through the row's table with
   * w(...), keyed by the row's i(), and nothing is written if d() is false. Otherwise h() runs on
   * f() first and the row's own I(...) stores the value.
   */
  @Override
  @SuppressWarnings("cast")
  public void realmSet$state(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }

      Row row = proxyState.g();
      row.H().w(columnInfo.stateIndex, row.i(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().I(columnInfo.stateIndex, value);
    }
  }

  /**
   * Declares the one "state" field as BOOLEAN under the class name; the result is kept in
   * expectedObjectSchemaInfo.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceConfigsLedInRepose", 1, 0);
    builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Returns the object unchanged when it is a proxy whose realm has the same c0() as this realm.
   * Throws IllegalArgumentException when that realm's f field differs from this realm's. Otherwise
   * it returns the copy already in cache, or hands off to copy with the same arguments.
   */
  public static ApiDeviceConfigsLedInRepose copyOrUpdate(Realm realm, a_2 columnInfo,
      ApiDeviceConfigsLedInRepose object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null) {
        final BaseRealm otherRealm = proxy.b().f();
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceConfigsLedInRepose) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Fills an OsObjectBuilder with the state value, makes the row with k0() and wraps it with
   * newProxyInstance. Recording source → proxy in cache means a source met twice in one pass
   * yields one managed object.
   */
  public static ApiDeviceConfigsLedInRepose copy(Realm realm, a_2 columnInfo,
      ApiDeviceConfigsLedInRepose newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiDeviceConfigsLedInRepose) cachedRealmObject;
    }
    Table table = realm.B0(ApiDeviceConfigsLedInRepose.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.G(columnInfo.stateIndex, newObject.realmGet$state());
    a2_2 managedCopy = newProxyInstance(realm, builder.k0());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns null for null input or once currentDepth passes maxDepth. Each cache entry pairs a
   * depth (a) with the unmanaged object (b). For example, an object cached at depth 3 and met
   * again at depth 1 keeps the same instance, drops its depth to 1 and has its field copied again.
   * Meeting it at depth 3 or deeper returns it as is.
   */
  public static ApiDeviceConfigsLedInRepose createDetachedCopy(ApiDeviceConfigsLedInRepose realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceConfigsLedInRepose unmanagedObject;
    if (cachedObject == null) {
      // Create new object and cache it.
      unmanagedObject = new ApiDeviceConfigsLedInRepose();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        @SuppressWarnings("unchecked")
        ApiDeviceConfigsLedInRepose castCachedObject = (ApiDeviceConfigsLedInRepose) cachedObject.b;
        return castCachedObject;
      } else {
        unmanagedObject = (ApiDeviceConfigsLedInRepose) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$state(realmObject.realmGet$state());
    return unmanagedObject;
  }

  /**
   * A proxy already in a realm with the same c0() yields its own row's i() with no write.
   * Otherwise a new row is created, its index is cached, and then state is written. Unlike
   * insertAll, this does not check the cache first.
   */
  public static long insert(Realm realm, ApiDeviceConfigsLedInRepose object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiDeviceConfigsLedInRepose.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsLedInRepose.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
    return rowIndex;
  }

  /**
   * Looks up table, native pointer and column info once for the whole loop. An object already in
   * cache is skipped, so a duplicate in the iterator adds one row only. Same-realm proxies are
   * mapped to their existing row index. The cast throws ClassCastException if the iterator yields
   * another model type.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiDeviceConfigsLedInRepose.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceConfigsLedInRepose.class);
    while (objects.hasNext()) {
      ApiDeviceConfigsLedInRepose object = (ApiDeviceConfigsLedInRepose) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          cache.put(object, proxy.b().g().i());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
    }
  }

  // Builds a managed proxy bound to the given row through the shared object context.
  private static a2_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiDeviceConfigsLedInRepose.class), false, Collections.emptyList());
    // The constructor runs after g(...) has filled the context with this realm, row and column
    // info, and objectContext.a() is called only after the instance exists.
    a2_2 obj = new a2_2();
    objectContext.a();
    return obj;
  }

  /**
   * Checks e0_2.isValid before any field is read. For a valid row with state true, this gives
   * "ApiDeviceConfigsLedInRepose = proxy[{state:true}]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!e0_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceConfigsLedInRepose = proxy[");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Folds realm c0(), table n() and row i() into a hash with the 17/31 scheme; a null string adds
   * 0, and the long index is folded by XOR of its halves, so index 5 adds 5. These are the same
   * three values equals compares.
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
   * Needs the exact proxy class, then equal c0() strings (two nulls count as equal), equal table
   * names and the same row index; field values play no part.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (a2_2.class != o.getClass()) return false;

    a2_2 aDeviceConfigsLedInRepose = (a2_2)o;

    String path = proxyState.f().c0();
    String otherPath = aDeviceConfigsLedInRepose.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aDeviceConfigsLedInRepose.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().i() != aDeviceConfigsLedInRepose.proxyState.g().i()) return false;

    return true;
  }
}
