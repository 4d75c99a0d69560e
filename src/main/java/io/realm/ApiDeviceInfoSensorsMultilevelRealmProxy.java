/*
 * Maps a model with six columns (strings id, type, magnitude and unit, a nullable float value and
 * an int precision) onto rows of a Realm table. A static schema declares the columns, and the
 * nested ColumnInfo holds each column's index once it is resolved by name against a live schema.
 * Every accessor reads or writes the current row through proxyState using those indices. Static
 * helpers move data the other way: insert builds a row with OsObjectBuilder and wraps it in a new
 * proxy, insertRow and insertRows write columns through native Table calls, and createDetachedCopy
 * fills a plain unmanaged instance.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsMultilevel;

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
 * Field access on this subclass goes to a database row instead of Java fields; columnInfo and
 * proxyState stay null until a() fills them.
 */
public class ApiDeviceInfoSensorsMultilevelRealmProxy extends ApiDeviceInfoSensorsMultilevel
    implements RealmObjectProxy {

  /**
   * Built once when the class loads; getSchemaInfo hands out this same instance on every call.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();

  /**
   * Column indices are looked up by name in the constructor, so they follow the live schema rather
   * than the order of the declarations in createExpectedObjectSchema.
   */
  static final class ApiDeviceInfoSensorsMultilevelColumnInfo extends ColumnInfo {
    long idIndex;
    long typeIndex;
    long magnitudeIndex;
    long valueIndex;
    long precisionIndex;
    long unitIndex;
    // Passed to OsObjectBuilder when a new row is built.
    long maxColumnIndex;

    ApiDeviceInfoSensorsMultilevelColumnInfo(OsSchemaInfo schemaInfo) {
      // The 6 matches the six addColumnDetails calls below and the property count given to the
      // schema builder; adding a column means changing all three.
      super(6);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceInfoSensorsMultilevel");
      // The Java field name and the column name are passed separately, though both are the same
      // string for every column here.
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.magnitudeIndex = addColumnDetails("magnitude", "magnitude", objectSchemaInfo);
      this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
      this.precisionIndex = addColumnDetails("precision", "precision", objectSchemaInfo);
      this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.c();
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ApiDeviceInfoSensorsMultilevelColumnInfo src = (ApiDeviceInfoSensorsMultilevelColumnInfo) rawSrc;
      final ApiDeviceInfoSensorsMultilevelColumnInfo dst = (ApiDeviceInfoSensorsMultilevelColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.typeIndex = src.typeIndex;
      dst.magnitudeIndex = src.magnitudeIndex;
      dst.valueIndex = src.valueIndex;
      dst.precisionIndex = src.precisionIndex;
      dst.unitIndex = src.unitIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  private ApiDeviceInfoSensorsMultilevelColumnInfo columnInfo;
  private ProxyState<ApiDeviceInfoSensorsMultilevel> proxyState;

  ApiDeviceInfoSensorsMultilevelRealmProxy() {
    proxyState.p();
  }

  @Override
  public void a() {
    // Returns at once if setup already ran, so later calls never replace the state taken from the
    // first context.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    // The cast needs the context to hold this class's ColumnInfo; any other ColumnInfo throws
    // ClassCastException here.
    columnInfo = (ApiDeviceInfoSensorsMultilevelColumnInfo) context.c();
    proxyState = new ProxyState<>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // Two paths: when i() is true the write goes to the row's table H() at row key i() with a
    // trailing true flag, and is dropped with no error when d() is false; otherwise h() runs on
    // f() first and the row is written directly. A null goes through A or V so the column is
    // cleared rather than given a value.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.idIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.idIndex, row.i(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.idIndex);
      return;
    }
    proxyState.g().F(columnInfo.idIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.typeIndex);
  }

  @Override
  public void realmSet$type(String value) {
    // Same two paths as realmSet$id, for the type column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.typeIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.typeIndex, row.i(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.typeIndex);
      return;
    }
    proxyState.g().F(columnInfo.typeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$magnitude() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.magnitudeIndex);
  }

  @Override
  public void realmSet$magnitude(String value) {
    // Same two paths as realmSet$id, for the magnitude column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.magnitudeIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.magnitudeIndex, row.i(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.magnitudeIndex);
      return;
    }
    proxyState.g().F(columnInfo.magnitudeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public Float realmGet$value() {
    proxyState.f().h();
    // Q is checked before Z so that a null column comes back as null rather than as a number boxed
    // into the Float.
    if (proxyState.g().Q(columnInfo.valueIndex)) {
      return null;
    }
    return proxyState.g().Z(columnInfo.valueIndex);
  }

  @Override
  public void realmSet$value(Float value) {
    // The float column follows the setter pattern above, but non-null values go through x on the
    // table path and G on the direct path instead of the string calls.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.valueIndex, row.i(), true);
      } else {
        row.H().x(columnInfo.valueIndex, row.i(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.valueIndex);
      return;
    }
    proxyState.g().G(columnInfo.valueIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$precision() {
    proxyState.f().h();
    // K yields a long and the cast keeps only its low 32 bits, so a stored 4294967297 reads back
    // as 1.
    return (int) proxyState.g().K(columnInfo.precisionIndex);
  }

  @Override
  public void realmSet$precision(int value) {
    // There is no null branch because the parameter is a primitive int; both paths write it
    // straight away through z or O.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.H().z(columnInfo.precisionIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().O(columnInfo.precisionIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$unit() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.unitIndex);
  }

  @Override
  public void realmSet$unit(String value) {
    // Same two paths as realmSet$id, for the unit column.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.unitIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.unitIndex, row.i(), value, true);
      }
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.unitIndex);
      return;
    }
    proxyState.g().F(columnInfo.unitIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Six properties and a second count of 0; each name here must match the names that ColumnInfo
    // looks up.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoSensorsMultilevel", 6, 0);
    builder.b("id", RealmFieldType.STRING, false, false, false);
    builder.b("type", RealmFieldType.STRING, false, false, false);
    builder.b("magnitude", RealmFieldType.STRING, false, false, false);
    builder.b("value", RealmFieldType.FLOAT, false, false, false);
    // precision is the only property whose last argument is true, in line with it being a
    // primitive int that has no null path in its setter.
    builder.b("precision", RealmFieldType.INTEGER, false, false, true);
    builder.b("unit", RealmFieldType.STRING, false, false, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  public static ApiDeviceInfoSensorsMultilevelColumnInfo createColumnInfo(
      OsSchemaInfo schemaInfo) {
    return new ApiDeviceInfoSensorsMultilevelColumnInfo(schemaInfo);
  }

  public static ApiDeviceInfoSensorsMultilevel insert(Realm realm,
      ApiDeviceInfoSensorsMultilevelColumnInfo columnInfo,
      ApiDeviceInfoSensorsMultilevel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // An object already handled earlier in the same call graph returns its earlier proxy, so it is
    // given one row and never a second.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceInfoSensorsMultilevel) cachedRealmObject;
    }

    Table table = realm.B0(ApiDeviceInfoSensorsMultilevel.class);
    // The builder is sized by maxColumnIndex and receives the caller's import flags.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    // Values are read through the model's getters: strings go through i0, the Float through O and
    // the int through V.
    builder.i0(columnInfo.idIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$id());
    builder.i0(columnInfo.typeIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$type());
    builder.i0(columnInfo.magnitudeIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$magnitude());
    builder.O(columnInfo.valueIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$value());
    builder.V(columnInfo.precisionIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$precision());
    builder.i0(columnInfo.unitIndex, ((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) object).realmGet$unit());

    // The row comes into being only at k0, after every column value has been staged in the
    // builder.
    Row row = builder.k0();
    ApiDeviceInfoSensorsMultilevelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // The new proxy is cached under the source object so that later lookups in this graph reuse
    // it.
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  public static ApiDeviceInfoSensorsMultilevel insertOrUpdate(Realm realm,
      ApiDeviceInfoSensorsMultilevelColumnInfo columnInfo,
      ApiDeviceInfoSensorsMultilevel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null) {
        BaseRealm otherRealm = proxy.b().f();
        // An object whose realm differs from the target in f is refused with this exception
        // instead of being copied.
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When c0 matches, the object already lives in this realm and is returned unchanged, with
        // no row written.
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceInfoSensorsMultilevel) cachedRealmObject;
    } else {
      // Only objects missing from the cache reach insert, which adds a new row.
      return insert(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static ApiDeviceInfoSensorsMultilevel createDetachedCopy(
      ApiDeviceInfoSensorsMultilevel realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A depth beyond the limit yields null; for example, with maxDepth 2 a call at depth 3 returns
    // null and copies nothing.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceInfoSensorsMultilevel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiDeviceInfoSensorsMultilevel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // The cache remembers the shallowest depth seen. If the copy was made at depth 0 and the
      // object is met again at depth 1, 1 >= 0 returns it as is; if it was first made at depth 2
      // and is met at depth 1, the same instance is reused, depth 1 is recorded and the fields are
      // filled again.
      if (currentDepth >= cachedObject.a) {
        return (ApiDeviceInfoSensorsMultilevel) cachedObject.b;
      } else {
        unmanagedObject = (ApiDeviceInfoSensorsMultilevel) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // Values pass through the managed getters into the unmanaged setters, so the copy holds its
    // own field values.
    unmanagedObject.realmSet$id(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$id());
    unmanagedObject.realmSet$type(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$type());
    unmanagedObject.realmSet$magnitude(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$magnitude());
    unmanagedObject.realmSet$value(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$value());
    unmanagedObject.realmSet$precision(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$precision());
    unmanagedObject.realmSet$unit(((ApiDeviceInfoSensorsMultilevelRealmProxyInterface) realmObject).realmGet$unit());

    return unmanagedObject;
  }

  // Writes the object into a new row and returns its row key; an object already managed by this Realm keeps its row.
  public static long insertRow(Realm realm, ApiDeviceInfoSensorsMultilevel object,
      Map<RealmModel, Long> cache) {
    // For an object already managed by this realm, no row is written; the value returned is its
    // existing row key, i() of its row.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiDeviceInfoSensorsMultilevel.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceInfoSensorsMultilevelColumnInfo columnInfo =
        (ApiDeviceInfoSensorsMultilevelColumnInfo) realm.d0().b(ApiDeviceInfoSensorsMultilevel.class);
    long rowKey = OsObject.createRow(table);
    // The key is cached before any column is set, so the object maps to its row even while the
    // writes below are still running.
    cache.put(object, rowKey);

    // Each nullable column gets nativeSetNull when its value is null; every write passes false as
    // the last argument.
    String idValue = object.realmGet$id();
    if (idValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowKey, idValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowKey, false);
    }
    String typeValue = object.realmGet$type();
    if (typeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowKey, typeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowKey, false);
    }
    String magnitudeValue = object.realmGet$magnitude();
    if (magnitudeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.magnitudeIndex, rowKey, magnitudeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.magnitudeIndex, rowKey, false);
    }
    Float valueValue = object.realmGet$value();
    if (valueValue != null) {
      Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowKey, valueValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowKey, false);
    }
    // precision is always written, widened from int to long, since it has no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.precisionIndex, rowKey, object.realmGet$precision(), false);
    String unitValue = object.realmGet$unit();
    if (unitValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowKey, unitValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowKey, false);
    }
    return rowKey;
  }

  // Same as insertRow for every object of the iterator; objects already in the cache are skipped.
  public static void insertRows(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // The table, its native pointer and the column info are fetched once, then reused for every
    // object in the loop.
    Table table = realm.B0(ApiDeviceInfoSensorsMultilevel.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceInfoSensorsMultilevelColumnInfo columnInfo =
        (ApiDeviceInfoSensorsMultilevelColumnInfo) realm.d0().b(ApiDeviceInfoSensorsMultilevel.class);
    while (objects.hasNext()) {
      // Each element must be this model type; any other RealmModel throws ClassCastException here.
      ApiDeviceInfoSensorsMultilevelRealmProxyInterface object = (ApiDeviceInfoSensorsMultilevel) objects.next();
      // Objects already in the cache, from this loop or an earlier call, are skipped, so
      // duplicates in the iterator give one row.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // An object already managed by this realm adds its existing row key to the cache instead
        // of a new row.
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          cache.put((RealmModel) object, proxy.b().g().i());
          continue;
        }
      }
      // From here on, each column is written exactly as in insertRow.
      long rowKey = OsObject.createRow(table);
      cache.put((RealmModel) object, rowKey);

      String idValue = object.realmGet$id();
      if (idValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowKey, idValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowKey, false);
      }
      String typeValue = object.realmGet$type();
      if (typeValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowKey, typeValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowKey, false);
      }
      String magnitudeValue = object.realmGet$magnitude();
      if (magnitudeValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.magnitudeIndex, rowKey, magnitudeValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.magnitudeIndex, rowKey, false);
      }
      Float valueValue = object.realmGet$value();
      if (valueValue != null) {
        Table.nativeSetFloat(tableNativePtr, columnInfo.valueIndex, rowKey, valueValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.precisionIndex, rowKey, object.realmGet$precision(), false);
      String unitValue = object.realmGet$unit();
      if (unitValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowKey, unitValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowKey, false);
      }
    }
  }

  private static ApiDeviceInfoSensorsMultilevelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    // The context receives the realm, the row, this class's column info, false and an empty list
    // before the proxy is built; a() is called on the same context afterwards, so the constructor
    // runs between those two calls.
    objectContext.g(realm, row, realm.d0().b(ApiDeviceInfoSensorsMultilevel.class), false, Collections.emptyList());
    ApiDeviceInfoSensorsMultilevelRealmProxy proxyObject = new ApiDeviceInfoSensorsMultilevelRealmProxy();
    objectContext.a();
    return proxyObject;
  }

  @Override
  public String toString() {
    // An invalid object gets a fixed string, and no column is read from it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds a string like ApiDeviceInfoSensorsMultilevel =
    // proxy[{id:a},{type:null},...,{precision:3},{unit:null}], writing null values as the text
    // null.
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoSensorsMultilevel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{magnitude:");
    stringBuilder.append(realmGet$magnitude() != null ? realmGet$magnitude() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{value:");
    stringBuilder.append(realmGet$value() != null ? realmGet$value() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{precision:");
    stringBuilder.append(realmGet$precision());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unit:");
    stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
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
    // Hashes the same three parts that equals compares, so equal proxies give equal hashes.
    String realmName = proxyState.f().c0();
    String tableName = proxyState.g().H().n();
    long rowIndex = proxyState.g().i();

    // With both strings null and a row key of 5: 17*31 = 527, then 527*31 = 16337, then 16337*31 +
    // 5 = 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The upper and lower halves of the long key are folded together by XOR before the cast to
    // int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class is required, so a plain unmanaged model instance is never equal to a proxy.
    if (o == null || ApiDeviceInfoSensorsMultilevelRealmProxy.class != o.getClass()) return false;

    ApiDeviceInfoSensorsMultilevelRealmProxy aApiDeviceInfoSensorsMultilevel = (ApiDeviceInfoSensorsMultilevelRealmProxy)o;

    String path = proxyState.f().c0();
    String otherPath = aApiDeviceInfoSensorsMultilevel.proxyState.f().c0();
    // c0 values are compared with null treated as a value, so two nulls count as matching.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiDeviceInfoSensorsMultilevel.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Once the realm and the table match, proxies are equal only when their row keys match as
    // well.
    if (proxyState.g().i() != aApiDeviceInfoSensorsMultilevel.proxyState.g().i()) return false;

    return true;
  }
}
