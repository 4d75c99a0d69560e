/*
 * Maps the ApiBulkChangesErrors model onto a stored row with an integer column "total" and a
 * string-list column "devices", and gives the proxy subclass whose accessors read and write that
 * row. Column positions are resolved by name into the nested a_2 holder, and every accessor and
 * insert path indexes the row through those positions. A proxy gets its column info and ProxyState
 * from the thread-local context BaseRealm.m in a(), so that context must hold this type's values
 * when a() runs. createUnmanagedCopy builds a detached ApiBulkChangesErrors from a stored one,
 * while copyOrUpdate, insert and the two insertOrUpdate overloads write objects into the table,
 * each using a caller-supplied cache keyed by source object.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiBulkChangesErrors;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class g1_2 extends ApiBulkChangesErrors
    implements RealmObjectProxy {

  /**
   * Holds the column positions for "total" and "devices", looked up by name in the schema entry
   * named ApiBulkChangesErrors; super(2) receives the count of columns added below.
   */
  static final class a_2 extends ColumnInfo {
    long totalIndex;
    long devicesIndex;
    long maxColumnIndexValue;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiBulkChangesErrors");
      this.totalIndex = addColumnDetails("total", "total", objectSchemaInfo);
      this.devicesIndex = addColumnDetails("devices", "devices", objectSchemaInfo);
      // insert passes this value to the OsObjectBuilder constructor when it builds a new row.
      maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.totalIndex = src.totalIndex;
      dst.devicesIndex = src.devicesIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands this same instance to every
   * caller.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<ApiBulkChangesErrors> proxyState;
  /**
   * Filled by the first realmGet$devices call and returned by every later one, so the stored list
   * is wrapped only once per proxy.
   */
  private RealmList<java.lang.String> devicesRealmList;

  g1_2() {
    proxyState.p();
  }

  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<ApiBulkChangesErrors>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  public int realmGet$total() {
    proxyState.f().h();
    return (int) proxyState.g().K(columnInfo.totalIndex);
  }

  public void realmSet$total(int value) {
    // When proxyState.i() is true, the write goes through row.H().z with the row position from
    // row.i() and only if proxyState.d() is true; otherwise the value is dropped and the field
    // keeps its old contents. When i() is false, h() runs first and the value is written directly
    // with O.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      row.H().z(columnInfo.totalIndex, row.i(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().O(columnInfo.totalIndex, value);
    }
  }

  public RealmList<java.lang.String> realmGet$devices() {
    // The first call wraps the STRING_LIST column in a RealmList and stores it in
    // devicesRealmList; later calls skip b0 entirely and return that same wrapper.
    proxyState.f().h();
    // use the cached value if available
    if (devicesRealmList != null) {
      return devicesRealmList;
    } else {
      OsList osList = proxyState.g().b0(columnInfo.devicesIndex, RealmFieldType.STRING_LIST);
      devicesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.f());
      return devicesRealmList;
    }
  }

  public void realmSet$devices(RealmList<java.lang.String> value) {
    // In the i() branch the write is skipped when d() is false or when the collection from e()
    // contains "devices"; otherwise the method falls through to the same path as a direct write.
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("devices")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().b0(columnInfo.devicesIndex, RealmFieldType.STRING_LIST);
    // w() is called before the null check, so a null value still reaches w() and then adds
    // nothing. Elements are then added in iteration order: null through g() and any other string
    // through i(), so ["a", null] makes one i("a") call and then one g() call.
    osList.w();
    if (value == null) {
      return;
    }
    Iterator<java.lang.String> it = value.iterator();
    while (it.hasNext()) {
      java.lang.String linkedObject = it.next();
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i(linkedObject);
      }
    }
  }

  @SuppressWarnings("cast")
  private static g1_2 createOrUpdateRealm(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    context.g(realm, row, realm.d0().b(ApiBulkChangesErrors.class), false, Collections.<String> emptyList());
    g1_2 obj = new g1_2();
    context.a();
    return obj;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiBulkChangesErrors = proxy[");
    stringBuilder.append("{total:");
    stringBuilder.append(realmGet$total());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{devices:");
    stringBuilder.append("RealmList<String>[").append(realmGet$devices().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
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
    if (g1_2.class != o.getClass()) return false;

    g1_2 aApiBulkChangesErrors = (g1_2)o;

    String path = proxyState.f().c0();
    String otherPath = aApiBulkChangesErrors.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiBulkChangesErrors.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().i() != aApiBulkChangesErrors.proxyState.g().i()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 2 passed to the builder equals the number of fields declared below: total as INTEGER
    // with its last flag true, and devices as STRING_LIST.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiBulkChangesErrors", 2, 0);
    builder.b("total", RealmFieldType.INTEGER, false, false, true);
    builder.c("devices", RealmFieldType.STRING_LIST, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static ApiBulkChangesErrors createUnmanagedCopy(ApiBulkChangesErrors realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiBulkChangesErrors unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiBulkChangesErrors();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // a copy made at the same or a shallower depth is reused as it is
      if (currentDepth >= cachedObject.a) {
        return (ApiBulkChangesErrors) cachedObject.b;
      }
      unmanagedObject = (ApiBulkChangesErrors) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$total(realmObject.realmGet$total());
    // devices gets a fresh RealmList filled with the source's elements, so the copy never shares
    // the source's list object.
    unmanagedObject.realmSet$devices(new RealmList<java.lang.String>());
    unmanagedObject.realmGet$devices().addAll(realmObject.realmGet$devices());
    return unmanagedObject;
  }

  public static ApiBulkChangesErrors copyOrUpdate(Realm realm,
      a_2 columnInfo, ApiBulkChangesErrors realmObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source whose ProxyState has a non-null f() is checked against this realm: a differing
    // field f throws, and equal c0() strings return the source itself without copying. Any other
    // source is looked up in the cache before insert is called.
    if (realmObject instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
      if (proxy.b().f() != null) {
        BaseRealm otherRealm = proxy.b().f();
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return realmObject;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(realmObject);
    if (cachedRealmObject != null) {
      return (ApiBulkChangesErrors) cachedRealmObject;
    }

    return insert(realm, columnInfo, realmObject, update, cache, flags);
  }

  public static ApiBulkChangesErrors insert(Realm realm,
      a_2 columnInfo, ApiBulkChangesErrors object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already in the cache returns its earlier proxy, so a second reference to the same
    // source in one call tree yields one row. Otherwise the builder receives total and devices at
    // their column positions, k0() yields the Row, and createOrUpdateRealm wraps it in a new
    // proxy, which is then cached under the source.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiBulkChangesErrors) cachedRealmObject;
    }

    Table table = realm.B0(ApiBulkChangesErrors.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    builder.V(columnInfo.totalIndex, object.realmGet$total());
    builder.j0(columnInfo.devicesIndex, object.realmGet$devices());

    Row row = builder.k0();
    g1_2 realmObjectCopy = createOrUpdateRealm(realm, row);
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  public static long insertOrUpdate(Realm realm, ApiBulkChangesErrors object,
      Map<RealmModel, Long> cache) {
    // A source whose f().c0() equals this realm's c0() is not written again; its existing row
    // position is returned. Any other source gets a new row, recorded in the cache before any
    // field is written. This overload does not consult the cache first, so each such call creates
    // another row.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).b().f() != null
        && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
      return ((RealmObjectProxy) object).b().g().i();
    }
    Table table = realm.B0(ApiBulkChangesErrors.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiBulkChangesErrors.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);

    // The list is bound to the new row through table.q(rowIndex) and w() is called on it first; a
    // null devices list then adds no elements.
    OsList devicesOsList = new OsList(table.q(rowIndex), columnInfo.devicesIndex);
    devicesOsList.w();
    RealmList<java.lang.String> devicesList = object.realmGet$devices();
    if (devicesList != null) {
      for (java.lang.String devicesItem : devicesList) {
        if (devicesItem == null) {
          devicesOsList.g();
        } else {
          devicesOsList.i(devicesItem);
        }
      }
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiBulkChangesErrors.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiBulkChangesErrors.class);
    ApiBulkChangesErrors object = null;
    while (objects.hasNext()) {
      object = (ApiBulkChangesErrors) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).b().f() != null
            && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
          cache.put(object, ((RealmObjectProxy) object).b().g().i());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);

        OsList devicesOsList = new OsList(table.q(rowIndex), columnInfo.devicesIndex);
        devicesOsList.w();
        RealmList<java.lang.String> devicesList = object.realmGet$devices();
        if (devicesList != null) {
          for (java.lang.String devicesItem : devicesList) {
            if (devicesItem == null) {
              devicesOsList.g();
            } else {
              devicesOsList.i(devicesItem);
            }
          }
        }

      }
    }
  }
}
