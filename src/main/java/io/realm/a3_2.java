/*
 * Proxy that ties an ApiDeviceInfoWifi object to a table row with five string columns: cleanMac,
 * ssid, ip, nodeId and childId. Any of them may hold null, so every setter, raw insert and
 * toString splits null from non-null values. The static helpers build the expected schema and the
 * a_2 index holder, make managed copies through OsObjectBuilder, make unmanaged copies limited by
 * depth, and write rows directly through Table native calls via setColumns. newProxyInstance fills
 * the context from BaseRealm.m before calling the constructor, and the instance's a() reads that
 * context to set columnInfo and proxyState. Identity for equals and hashCode is realm c0(), table
 * n() and row i().
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoWifi;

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

public class a3_2 extends ApiDeviceInfoWifi
    implements RealmObjectProxy {

  /**
   * Holds the index of each of the five string fields, each looked up by name in the
   * "ApiDeviceInfoWifi" schema, plus the c() value that copy hands to OsObjectBuilder; super(5)
   * matches the five tracked columns.
   */
  static final class a_2 extends ColumnInfo {
    long cleanMacIndex;
    long ssidIndex;
    long ipIndex;
    long nodeIdIndex;
    long childIdIndex;
    long maxColumnIndexValue;

    a_2(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfoWifi");
      this.cleanMacIndex = a("cleanMac", "cleanMac", objectSchemaInfo);
      this.ssidIndex = a("ssid", "ssid", objectSchemaInfo);
      this.ipIndex = a("ip", "ip", objectSchemaInfo);
      this.nodeIdIndex = a("nodeId", "nodeId", objectSchemaInfo);
      this.childIdIndex = a("childId", "childId", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    /**
     * Copies all six values from another a_2; either cast throws ClassCastException if an argument
     * is a different ColumnInfo type.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.cleanMacIndex = src.cleanMacIndex;
      dst.ssidIndex = src.ssidIndex;
      dst.ipIndex = src.ipIndex;
      dst.nodeIdIndex = src.nodeIdIndex;
      dst.childIdIndex = src.childIdIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and shared by every getExpectedObjectSchemaInfo call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<ApiDeviceInfoWifi> proxyState;

  a3_2() {
    proxyState.p();
  }

  /**
   * Sets up only once, because a non-null proxyState returns at once. It takes columnInfo and four
   * proxy settings from the context in BaseRealm.m, so it depends on newProxyInstance having
   * filled that context with g(...) before construction.
   */
  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<ApiDeviceInfoWifi>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Reads the row's a0(...) at cleanMacIndex as a String, which can be null; h() on the realm from
   * f() runs first. The other four getters follow the same pattern with their own index.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$cleanMac() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.cleanMacIndex);
  }

  /**
   * Null and non-null take separate calls on both paths. When proxyState.i() is true, the row's
   * table gets A(...) for null or B(...) for a value, keyed by the row's i(), and nothing happens
   * if d() is false. Otherwise h() runs on f(), then the row gets V(...) for null or F(...) for a
   * value.
   */
  @Override
  public void realmSet$cleanMac(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.cleanMacIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.cleanMacIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.cleanMacIndex);
      } else {
        proxyState.g().F(columnInfo.cleanMacIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$ssid() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.ssidIndex);
  }

  /**
   * Same null split and two paths as realmSet$cleanMac, applied to ssidIndex.
   */
  @Override
  public void realmSet$ssid(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.ssidIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.ssidIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.ssidIndex);
      } else {
        proxyState.g().F(columnInfo.ssidIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$ip() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.ipIndex);
  }

  /**
   * Same null split and two paths as realmSet$cleanMac, applied to ipIndex.
   */
  @Override
  public void realmSet$ip(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.ipIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.ipIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.ipIndex);
      } else {
        proxyState.g().F(columnInfo.ipIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$nodeId() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.nodeIdIndex);
  }

  /**
   * Same null split and two paths as realmSet$cleanMac, applied to nodeIdIndex.
   */
  @Override
  public void realmSet$nodeId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.nodeIdIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.nodeIdIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.nodeIdIndex);
      } else {
        proxyState.g().F(columnInfo.nodeIdIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$childId() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.childIdIndex);
  }

  /**
   * Same null split and two paths as realmSet$cleanMac, applied to childIdIndex.
   */
  @Override
  public void realmSet$childId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.childIdIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.childIdIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.childIdIndex);
      } else {
        proxyState.g().F(columnInfo.childIdIndex, value);
      }
    }
  }

  /**
   * All five fields are STRING with the same flags, declared in the same order as the indexes in
   * a_2.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoWifi", 5, 0);
    builder.b("cleanMac", RealmFieldType.STRING, false, false, false);
    builder.b("ssid", RealmFieldType.STRING, false, false, false);
    builder.b("ip", RealmFieldType.STRING, false, false, false);
    builder.b("nodeId", RealmFieldType.STRING, false, false, false);
    builder.b("childId", RealmFieldType.STRING, false, false, false);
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
  public static ApiDeviceInfoWifi copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceInfoWifi object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
      return (ApiDeviceInfoWifi) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Passes each of the five strings to i0 exactly as read, null included, then makes the row with
   * k0() and wraps it with newProxyInstance. Recording source → proxy in cache means a source met
   * twice in one pass yields one managed object.
   */
  public static ApiDeviceInfoWifi copy(Realm realm, a_2 columnInfo, ApiDeviceInfoWifi newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiDeviceInfoWifi) cachedRealmObject;
    }
    Table table = realm.B0(ApiDeviceInfoWifi.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.i0(columnInfo.cleanMacIndex, newObject.realmGet$cleanMac());
    builder.i0(columnInfo.ssidIndex, newObject.realmGet$ssid());
    builder.i0(columnInfo.ipIndex, newObject.realmGet$ip());
    builder.i0(columnInfo.nodeIdIndex, newObject.realmGet$nodeId());
    builder.i0(columnInfo.childIdIndex, newObject.realmGet$childId());
    a3_2 managedCopy = newProxyInstance(realm, builder.k0());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns null for null input or once currentDepth passes maxDepth. Each cache entry pairs a
   * depth (a) with the unmanaged object (b). For example, an entry cached at depth 2 and met again
   * at depth 0 keeps its instance, drops its depth to 0 and has all five fields copied again.
   * Meeting it at depth 2 or deeper returns it at once.
   */
  public static ApiDeviceInfoWifi createDetachedCopy(ApiDeviceInfoWifi realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceInfoWifi unmanagedObject;
    if (cachedObject == null) {
      // Create new object and cache it.
      unmanagedObject = new ApiDeviceInfoWifi();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        @SuppressWarnings("unchecked")
        ApiDeviceInfoWifi castCachedObject = (ApiDeviceInfoWifi) cachedObject.b;
        return castCachedObject;
      } else {
        unmanagedObject = (ApiDeviceInfoWifi) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$cleanMac(realmObject.realmGet$cleanMac());
    unmanagedObject.realmSet$ssid(realmObject.realmGet$ssid());
    unmanagedObject.realmSet$ip(realmObject.realmGet$ip());
    unmanagedObject.realmSet$nodeId(realmObject.realmGet$nodeId());
    unmanagedObject.realmSet$childId(realmObject.realmGet$childId());
    return unmanagedObject;
  }

  /**
   * A proxy already in a realm with the same c0() yields its own row's i() with no write.
   * Otherwise a new row is made, its index is cached, and then setColumns fills it. Unlike
   * insertAll, this does not check the cache first.
   */
  public static long insert(Realm realm, ApiDeviceInfoWifi object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiDeviceInfoWifi.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoWifi.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    setColumns(tableNativePtr, columnInfo, rowIndex, object);
    return rowIndex;
  }

  /**
   * Looks up table, native pointer and column info once for the loop. Objects already in cache are
   * skipped, so a duplicate adds one row only. Same-realm proxies are mapped to their existing row
   * index. The cast throws ClassCastException if the iterator yields another model type.
   */
  public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiDeviceInfoWifi.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoWifi.class);
    while (objects.hasNext()) {
      ApiDeviceInfoWifi object = (ApiDeviceInfoWifi) objects.next();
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
      setColumns(tableNativePtr, columnInfo, rowIndex, object);
    }
  }

  // Writes each string column of the row, storing null where the value is missing.
  private static void setColumns(long tableNativePtr, a_2 columnInfo, long rowIndex, ApiDeviceInfoWifi object) {
    // Each field is read once and routed by a null check. For example, ssid null and ip "x" send
    // nativeSetNull to ssidIndex and nativeSetString with "x" to ipIndex, and the other three
    // columns are handled the same way.
    String cleanMacValue = object.realmGet$cleanMac();
    if (cleanMacValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, cleanMacValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cleanMacIndex, rowIndex, false);
    }
    String ssidValue = object.realmGet$ssid();
    if (ssidValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ssidIndex, rowIndex, ssidValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ssidIndex, rowIndex, false);
    }
    String ipValue = object.realmGet$ip();
    if (ipValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, ipValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
    }
    String nodeIdValue = object.realmGet$nodeId();
    if (nodeIdValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nodeIdIndex, rowIndex, nodeIdValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nodeIdIndex, rowIndex, false);
    }
    String childIdValue = object.realmGet$childId();
    if (childIdValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.childIdIndex, rowIndex, childIdValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.childIdIndex, rowIndex, false);
    }
  }

  // Builds a managed proxy bound to the given row through the shared object context.
  private static a3_2 newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiDeviceInfoWifi.class), false, Collections.emptyList());
    // The constructor runs after g(...) has filled the context with this realm, row and column
    // info, and objectContext.a() is called only after the instance exists.
    a3_2 obj = new a3_2();
    objectContext.a();
    return obj;
  }

  /**
   * Checks e0_2.isValid before any read. For a valid row with cleanMac "a" and every other field
   * null, this gives "ApiDeviceInfoWifi =
   * proxy[{cleanMac:a},{ssid:null},{ip:null},{nodeId:null},{childId:null}]"; each non-null field
   * is read twice, once to test and once to append.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!e0_2.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoWifi = proxy[");
    stringBuilder.append("{cleanMac:");
    stringBuilder.append(realmGet$cleanMac() != null ? realmGet$cleanMac() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ssid:");
    stringBuilder.append(realmGet$ssid() != null ? realmGet$ssid() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ip:");
    stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nodeId:");
    stringBuilder.append(realmGet$nodeId() != null ? realmGet$nodeId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{childId:");
    stringBuilder.append(realmGet$childId() != null ? realmGet$childId() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Folds realm c0(), table n() and row i() with the 17/31 scheme; a null string adds 0, and the
   * long index is folded by XOR of its halves, so index 5 adds 5. These are the same three values
   * equals compares.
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
   * names and the same row index; the five string values play no part.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (a3_2.class != o.getClass()) return false;

    a3_2 aDeviceInfoWifi = (a3_2)o;

    String path = proxyState.f().c0();
    String otherPath = aDeviceInfoWifi.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aDeviceInfoWifi.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().i() != aDeviceInfoWifi.proxyState.g().i()) return false;

    return true;
  }
}
