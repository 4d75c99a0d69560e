/*
 * Maps the ApiDeviceInfoErrors model onto a stored row with four nullable string columns, id,
 * priority, errorTitle and errorDescription, and gives the proxy subclass whose accessors read and
 * write that row. Column positions are resolved by name into the nested a_2 holder, and every
 * accessor and insert path indexes the row through them. A proxy gets its column info and
 * ProxyState from the thread-local context BaseRealm.m in a(), so that context must hold this
 * type's values when a() runs. createUnmanagedCopy builds a detached ApiDeviceInfoErrors, while
 * copyOrUpdate, insert and the two insertOrUpdate overloads write objects into the table through a
 * caller-supplied cache keyed by source object.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoErrors;

import io.realm.internal.ColumnInfo;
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

public class g2_2 extends ApiDeviceInfoErrors
    implements RealmObjectProxy {

  /**
   * Holds the positions of the four string columns, looked up by name in the schema entry named
   * ApiDeviceInfoErrors; super(4) receives the count of columns added below.
   */
  static final class a_2 extends ColumnInfo {
    long idIndex;
    long priorityIndex;
    long errorTitleIndex;
    long errorDescriptionIndex;
    long maxColumnIndexValue;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfoErrors");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.priorityIndex = addColumnDetails("priority", "priority", objectSchemaInfo);
      this.errorTitleIndex = addColumnDetails("errorTitle", "errorTitle", objectSchemaInfo);
      this.errorDescriptionIndex = addColumnDetails("errorDescription", "errorDescription", objectSchemaInfo);
      // insert passes this value to the OsObjectBuilder constructor when it builds a new row.
      maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idIndex = src.idIndex;
      dst.priorityIndex = src.priorityIndex;
      dst.errorTitleIndex = src.errorTitleIndex;
      dst.errorDescriptionIndex = src.errorDescriptionIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands this same instance to every
   * caller.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private a_2 columnInfo;
  private ProxyState<ApiDeviceInfoErrors> proxyState;

  g2_2() {
    proxyState.p();
  }

  @Override
  public void a() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<ApiDeviceInfoErrors>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  public String realmGet$id() {
    // proxyState.f().h() runs before every read in this class; the string is returned as a0 gives
    // it, and toString treats a null result as a possible value.
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.idIndex);
  }

  public void realmSet$id(String value) {
    // Null and non-null values take separate calls. When proxyState.i() is true and proxyState.d()
    // is true, null goes to row.H().A and a string to row.H().B, both with the row position from
    // row.i() and true; when d() is false the value is dropped and the field keeps its old
    // contents. When i() is false, h() runs first, then null goes to V and a string to F.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.idIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.idIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.idIndex);
      } else {
        proxyState.g().F(columnInfo.idIndex, value);
      }
    }
  }

  public String realmGet$priority() {
    // Reads the priority column the same way realmGet$id reads id.
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.priorityIndex);
  }

  public void realmSet$priority(String value) {
    // Same dispatch as realmSet$id, applied to priorityIndex: A or V for null, B or F for a
    // string.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.priorityIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.priorityIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.priorityIndex);
      } else {
        proxyState.g().F(columnInfo.priorityIndex, value);
      }
    }
  }

  public String realmGet$errorTitle() {
    // Reads the errorTitle column the same way realmGet$id reads id.
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.errorTitleIndex);
  }

  public void realmSet$errorTitle(String value) {
    // Same dispatch as realmSet$id, applied to errorTitleIndex.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.errorTitleIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.errorTitleIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.errorTitleIndex);
      } else {
        proxyState.g().F(columnInfo.errorTitleIndex, value);
      }
    }
  }

  public String realmGet$errorDescription() {
    // Reads the errorDescription column the same way realmGet$id reads id.
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.errorDescriptionIndex);
  }

  public void realmSet$errorDescription(String value) {
    // Same dispatch as realmSet$id, applied to errorDescriptionIndex.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.errorDescriptionIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.errorDescriptionIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.errorDescriptionIndex);
      } else {
        proxyState.g().F(columnInfo.errorDescriptionIndex, value);
      }
    }
  }

  @SuppressWarnings("cast")
  private static g2_2 createOrUpdateRealm(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    context.g(realm, row, realm.d0().b(ApiDeviceInfoErrors.class), false, Collections.<String> emptyList());
    g2_2 obj = new g2_2();
    context.a();
    return obj;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Gives "Invalid object" when RealmObject.isValid fails. Otherwise a null field prints as the
    // text null, e.g. id "d1" with the other three fields null gives ApiDeviceInfoErrors =
    // proxy[{id:d1},{priority:null},{errorTitle:null},{errorDescription:null}]. Each getter is
    // called twice, once for the null test and once for the value.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoErrors = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{priority:");
    stringBuilder.append(realmGet$priority() != null ? realmGet$priority() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{errorTitle:");
    stringBuilder.append(realmGet$errorTitle() != null ? realmGet$errorTitle() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{errorDescription:");
    stringBuilder.append(realmGet$errorDescription() != null ? realmGet$errorDescription() : "null");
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
    if (g2_2.class != o.getClass()) return false;

    g2_2 aApiDeviceInfoErrors = (g2_2)o;

    String path = proxyState.f().c0();
    String otherPath = aApiDeviceInfoErrors.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiDeviceInfoErrors.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().i() != aApiDeviceInfoErrors.proxyState.g().i()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 4 passed to the builder equals the number of fields declared below; every field is
    // STRING with the same three false flags.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoErrors", 4, 0);
    builder.b("id", RealmFieldType.STRING, false, false, false);
    builder.b("priority", RealmFieldType.STRING, false, false, false);
    builder.b("errorTitle", RealmFieldType.STRING, false, false, false);
    builder.b("errorDescription", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static ApiDeviceInfoErrors createUnmanagedCopy(ApiDeviceInfoErrors realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceInfoErrors unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiDeviceInfoErrors();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // a copy made at the same or a shallower depth is reused as it is
      if (currentDepth >= cachedObject.a) {
        return (ApiDeviceInfoErrors) cachedObject.b;
      }
      unmanagedObject = (ApiDeviceInfoErrors) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    // The copy receives the same String instances as the source, nulls included; there is no
    // nested object, so the depth bound affects only this call.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$priority(realmObject.realmGet$priority());
    unmanagedObject.realmSet$errorTitle(realmObject.realmGet$errorTitle());
    unmanagedObject.realmSet$errorDescription(realmObject.realmGet$errorDescription());
    return unmanagedObject;
  }

  public static ApiDeviceInfoErrors copyOrUpdate(Realm realm,
      a_2 columnInfo, ApiDeviceInfoErrors realmObject,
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
      return (ApiDeviceInfoErrors) cachedRealmObject;
    }

    return insert(realm, columnInfo, realmObject, update, cache, flags);
  }

  public static ApiDeviceInfoErrors insert(Realm realm,
      a_2 columnInfo, ApiDeviceInfoErrors object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A source already in the cache returns its earlier proxy, so a second reference to the same
    // source in one call tree yields one row. Otherwise each string, null included, is handed to
    // the builder through i0 at its column position, k0() yields the Row, and createOrUpdateRealm
    // wraps it in a new proxy, which is then cached under the source.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceInfoErrors) cachedRealmObject;
    }

    Table table = realm.B0(ApiDeviceInfoErrors.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    builder.i0(columnInfo.idIndex, object.realmGet$id());
    builder.i0(columnInfo.priorityIndex, object.realmGet$priority());
    builder.i0(columnInfo.errorTitleIndex, object.realmGet$errorTitle());
    builder.i0(columnInfo.errorDescriptionIndex, object.realmGet$errorDescription());

    Row row = builder.k0();
    g2_2 realmObjectCopy = createOrUpdateRealm(realm, row);
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  public static long insertOrUpdate(Realm realm, ApiDeviceInfoErrors object,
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
    Table table = realm.B0(ApiDeviceInfoErrors.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoErrors.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // Each getter is called once and its result kept in a local, so the null test and the write
    // see the same value; a string is written with nativeSetString and null with nativeSetNull, so
    // every column of the new row is set explicitly.
    String realmGet$id = object.realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    String realmGet$priority = object.realmGet$priority();
    if (realmGet$priority != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, realmGet$priority, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.priorityIndex, rowIndex, false);
    }
    String realmGet$errorTitle = object.realmGet$errorTitle();
    if (realmGet$errorTitle != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.errorTitleIndex, rowIndex, realmGet$errorTitle, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.errorTitleIndex, rowIndex, false);
    }
    String realmGet$errorDescription = object.realmGet$errorDescription();
    if (realmGet$errorDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.errorDescriptionIndex, rowIndex, realmGet$errorDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.errorDescriptionIndex, rowIndex, false);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, its native pointer and the column info are looked up once for the whole batch.
    // Objects already in the cache are skipped, so a duplicate in the iterator yields one row, and
    // an object whose f().c0() matches this realm records its existing row position instead of a
    // new one. Each element is cast to ApiDeviceInfoErrors, so an element of another model type
    // throws ClassCastException.
    Table table = realm.B0(ApiDeviceInfoErrors.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceInfoErrors.class);
    ApiDeviceInfoErrors object = null;
    while (objects.hasNext()) {
      object = (ApiDeviceInfoErrors) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).b().f() != null
            && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
          cache.put(object, ((RealmObjectProxy) object).b().g().i());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // As in the single-object overload, each of the four columns gets either nativeSetString
        // or nativeSetNull, chosen by one getter call held in a local.
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$priority = object.realmGet$priority();
        if (realmGet$priority != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.priorityIndex, rowIndex, realmGet$priority, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.priorityIndex, rowIndex, false);
        }
        String realmGet$errorTitle = object.realmGet$errorTitle();
        if (realmGet$errorTitle != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.errorTitleIndex, rowIndex, realmGet$errorTitle, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.errorTitleIndex, rowIndex, false);
        }
        String realmGet$errorDescription = object.realmGet$errorDescription();
        if (realmGet$errorDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.errorDescriptionIndex, rowIndex, realmGet$errorDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.errorDescriptionIndex, rowIndex, false);
        }
      }
    }
  }
}
