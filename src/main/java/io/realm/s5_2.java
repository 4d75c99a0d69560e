/*
 * Maps the HealthReport type onto a two-column database table (deviceId as a string, status as an
 * integer) and makes instances behave as live views of one row. newProxyInstance fills the shared
 * object context taken from io.realm.a_2.m, builds the proxy (whose a() copies that context into
 * proxyState), and then clears it. copyOrUpdate and copy turn plain objects into managed rows,
 * insert and insertList write rows straight through native table calls, and createDetachedCopy
 * goes the other way. Every path uses the column indexes held in HealthReportColumnInfo.
 */
package io.realm;

import com.selranex.walia.data.network.installation.HealthReport;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class s5_2 extends HealthReport
    implements io.realm.internal.n_2 {

  /**
   * Built once at class load and shared by all instances; getExpectedObjectSchemaInfo hands out
   * this same object.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private HealthReportColumnInfo columnInfo;
  private v_2<HealthReport> proxyState;

  s5_2() {
    // proxyState is assigned only in a(), so a() must already have run on this instance before
    // this line, or this call throws a NullPointerException.
    proxyState.p();
  }

  @Override
  public void a() {
    // Returning early when proxyState is already set means the context is read at most once per
    // instance.
    if (this.proxyState != null) {
      return;
    }

    // Reads the context that newProxyInstance filled just before constructing the proxy, so a() is
    // only meaningful while that context is populated.
    final io.realm.a_2.e_2 context = io.realm.a_2.m.get();
    this.columnInfo = (HealthReportColumnInfo) context.c();
    this.proxyState = new v_2<HealthReport>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  public String realmGet$deviceId() {
    // Every accessor calls h() on the owning realm (proxyState.f()) before touching the row.
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.deviceIdIndex);
  }

  @SuppressWarnings("cast")
  public int realmGet$status() {
    proxyState.f().h();
    return (int) proxyState.g().K(columnInfo.statusIndex);
  }

  public void realmSet$deviceId(String value) {
    if (proxyState.i()) {
      // default value of the field is used
      if (!proxyState.d()) {
        return;
      }
      final io.realm.internal.p_2 row = proxyState.g();
      if (value == null) {
        // Writes go through the row's table (row.H()) using the row index, with a final true flag,
        // instead of through the row object as in the normal path below.
        row.H().A(columnInfo.deviceIdIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.deviceIdIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      // A null deviceId is stored by clearing the column to null rather than by writing a string.
      proxyState.g().V(columnInfo.deviceIdIndex);
      return;
    }
    proxyState.g().F(columnInfo.deviceIdIndex, value);
  }

  public void realmSet$status(int value) {
    if (proxyState.i()) {
      // default value of the field is used
      if (!proxyState.d()) {
        return;
      }
      final io.realm.internal.p_2 row = proxyState.g();
      // status is a primitive int, so unlike deviceId there is no null case to handle.
      row.H().z(columnInfo.statusIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().O(columnInfo.statusIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Declares the table name and its 2 properties; the property count matches the super(2) call
    // in HealthReportColumnInfo.
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("HealthReport", 2, 0);
    builder.b("deviceId", RealmFieldType.STRING, false, false, false);
    // status differs from deviceId only in the last flag, matching that status is a primitive int
    // while deviceId's setters accept null.
    builder.b("status", RealmFieldType.INTEGER, false, false, true);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static HealthReportColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HealthReportColumnInfo(schemaInfo);
  }

  private static s5_2 newProxyInstance(io.realm.a_2 realm, io.realm.internal.p_2 row) {
    final io.realm.a_2.e_2 objectContext = io.realm.a_2.m.get();
    // Loads the realm, row and this class's column info into the shared context; the constructor
    // reads it back through a(), and objectContext.a() afterwards resets it so later proxies do
    // not pick up stale values.
    objectContext.g(realm, row, realm.d0().b(HealthReport.class), false, Collections.emptyList());
    s5_2 proxy = new s5_2();
    objectContext.a();
    return proxy;
  }

  public static HealthReport copyOrUpdate(w_2 realm, HealthReportColumnInfo columnInfo, HealthReport object, boolean update, Map<c0_2, io.realm.internal.n_2> cache, Set<m_2> flags) {
    // A proxy already attached to a realm is checked first: a different f value throws, and the
    // same path (c0()) returns the object unchanged instead of copying it.
    if (object instanceof io.realm.internal.n_2) {
      io.realm.internal.n_2 proxy = (io.realm.internal.n_2) object;
      if (proxy.b().f() != null) {
        final io.realm.a_2 otherRealm = proxy.b().f();
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    final io.realm.a_2.e_2 objectContext = io.realm.a_2.m.get();
    // A cache hit returns the managed copy made earlier in the same operation, so an object
    // reached twice maps to one row.
    io.realm.internal.n_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HealthReport) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static HealthReport copy(w_2 realm, HealthReportColumnInfo columnInfo, HealthReport newObject, boolean update, Map<c0_2, io.realm.internal.n_2> cache, Set<m_2> flags) {
    io.realm.internal.n_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HealthReport) cachedRealmObject;
    }
    Table table = realm.B0(HealthReport.class);
    // Builds the row in a single step with both column values set, then k0() hands back the row
    // that the new proxy wraps.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.i0(columnInfo.deviceIdIndex, newObject.realmGet$deviceId());
    builder.V(columnInfo.statusIndex, newObject.realmGet$status());
    s5_2 managedCopy = newProxyInstance(realm, builder.k0());
    // Recording the copy under the source object lets later lookups in copyOrUpdate and copy reuse
    // it.
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  public static long insert(w_2 realm, HealthReport object, Map<c0_2, Long> cache) {
    if (object instanceof io.realm.internal.n_2) {
      io.realm.internal.n_2 proxy = (io.realm.internal.n_2) object;
      // An object already stored in this same realm (same path) is not inserted again; its
      // existing row index is returned.
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(HealthReport.class);
    long tableNativePtr = table.getNativePtr();
    HealthReportColumnInfo columnInfo = (HealthReportColumnInfo) realm.d0().b(HealthReport.class);
    long rowIndex = OsObject.createRow(table);
    // The row index goes into the cache right after the row is created, before any field is
    // written.
    cache.put(object, rowIndex);
    // The cast requires every object passed here to implement t5_2.
    String realmGet$deviceId = ((t5_2) object).realmGet$deviceId();
    if (realmGet$deviceId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((t5_2) object).realmGet$status(), false);
    return rowIndex;
  }

  public static void insertList(w_2 realm, Iterator<? extends c0_2> objects, Map<c0_2, Long> cache) {
    Table table = realm.B0(HealthReport.class);
    long tableNativePtr = table.getNativePtr();
    HealthReportColumnInfo columnInfo = (HealthReportColumnInfo) realm.d0().b(HealthReport.class);
    HealthReport object = null;
    while (objects.hasNext()) {
      object = (HealthReport) objects.next();
      // Objects already in the cache are skipped, so an iterator that yields the same object twice
      // inserts only one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof io.realm.internal.n_2) {
        io.realm.internal.n_2 proxy = (io.realm.internal.n_2) object;
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          // Objects already stored in this realm are recorded with their existing row index
          // instead of being copied.
          cache.put(object, proxy.b().g().i());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$deviceId = ((t5_2) object).realmGet$deviceId();
      if (realmGet$deviceId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((t5_2) object).realmGet$status(), false);
    }
  }

  public static HealthReport createDetachedCopy(HealthReport realmObject, int currentDepth, int maxDepth, Map<c0_2, io.realm.internal.n_2.a_2<c0_2>> cache) {
    // Depth limits the copy: with maxDepth 0, a call at depth 0 copies the object, while a call at
    // depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n_2.a_2<c0_2> cachedObject = cache.get(realmObject);
    HealthReport unmanagedObject;
    if (cachedObject == null) {
      // If the cache does not yet contain this object, create a new copy to store in the cache.
      unmanagedObject = new HealthReport();
      cache.put(realmObject, new io.realm.internal.n_2.a_2<c0_2>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (HealthReport) cachedObject.b;
      }
      unmanagedObject = (HealthReport) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // Copy the fields because we are either creating a new object or updating an existing one
    ((t5_2) unmanagedObject).realmSet$deviceId(((t5_2) realmObject).realmGet$deviceId());
    ((t5_2) unmanagedObject).realmSet$status(((t5_2) realmObject).realmGet$status());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A proxy whose row is no longer valid prints a fixed text instead of reading its fields.
    if (!e0_2.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as HealthReport = proxy[{deviceId:abc},{status:1}], with the word null
    // when deviceId is null.
    StringBuilder stringBuilder = new StringBuilder("HealthReport = proxy[");
    stringBuilder.append("{deviceId:");
    stringBuilder.append(realmGet$deviceId() != null ? realmGet$deviceId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public v_2<?> b() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Hashes the realm path, table name and row index, the same three values equals compares, so
    // equal proxies hash alike.
    String realmName = proxyState.f().c0();
    String tableName = proxyState.g().H().n();
    long rowIndex = proxyState.g().i();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int; for row 5 the high word is zero, so this adds 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test means a proxy never equals a plain HealthReport, even one with the same
    // field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    s5_2 aHealthReport = (s5_2)o;

    String path = proxyState.f().c0();
    String otherPath = aHealthReport.proxyState.f().c0();
    // Paths match when both are null or both are equal strings; the table name check below follows
    // the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) {
      return false;
    }

    String tableName = proxyState.g().H().n();
    String otherTableName = aHealthReport.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
      return false;
    }

    if (proxyState.g().i() != aHealthReport.proxyState.g().i()) {
      return false;
    }

    return true;
  }

  /**
   * Holds the table column indexes for deviceId and status, resolved by name from the schema, plus
   * the maximum column index used to size an OsObjectBuilder.
   */
  static final class HealthReportColumnInfo extends io.realm.internal.c_2 {
    long maxColumnIndexValue;
    long deviceIdIndex;
    long statusIndex;

    HealthReportColumnInfo(OsSchemaInfo schemaInfo) {
      // The count of 2 matches the two columns looked up below.
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("HealthReport");
      this.deviceIdIndex = a("deviceId", "deviceId", objectSchemaInfo);
      this.statusIndex = a("status", "status", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
      final HealthReportColumnInfo srcInfo = (HealthReportColumnInfo) src;
      final HealthReportColumnInfo dstInfo = (HealthReportColumnInfo) dst;
      dstInfo.deviceIdIndex = srcInfo.deviceIdIndex;
      dstInfo.statusIndex = srcInfo.statusIndex;
      dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
    }
  }
}
