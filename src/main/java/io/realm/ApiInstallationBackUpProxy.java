/*
 * Maps the ApiInstallationBackUp model onto a Realm table of eleven columns: nine strings, an
 * integer, and a string list, keyed by the id field. The nested column-info class looks up each
 * field's column index from the schema. Proxy getters and setters read and write the object's row
 * through those indexes. A proxy is built by filling the shared object context with g(...) just
 * before construction and calling a() on that context afterwards; the proxy's own a() reads its
 * column info and state from that context. Static methods bring objects in through OsObjectBuilder
 * (copyOrUpdate, copy, update) or by writing native table cells (insertOrUpdate), and copy them
 * back out (createDetachedCopy).
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiInstallationBackUp;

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

public class ApiInstallationBackUpProxy extends ApiInstallationBackUp
    implements RealmObjectProxy {

  /**
   * Holds one column index per model field, resolved by name against the "ApiInstallationBackUp"
   * schema, plus the value that OsObjectBuilder needs for its column count.
   */
  static final class ApiInstallationBackUpColumnInfo extends ColumnInfo {
    long idIndex;
    long upDateTimeIndex;
    long filenameIndex;
    long md5sumIndex;
    long apiVersionIndex;
    long softwareVersionIndex;
    long hardwareTypeIndex;
    long hardwareSubtypeIndex;
    long hardwareVersionIndex;
    long devicesIndex;
    long technologiesIndex;
    /**
     * Taken from the schema, not counted here. It is passed to every OsObjectBuilder that this
     * class creates.
     */
    long maxColumnIndexValue;

    /**
     * Each field name is passed twice to a(...) and the result is stored in the matching index
     * field. A field missing from the schema would show up here, not later in a getter.
     */
    ApiInstallationBackUpColumnInfo(OsSchemaInfo schemaInfo) {
      // The 11 matches the eleven a(...) lookups below and the eleven fields declared in
      // createExpectedObjectSchemaInfo.
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiInstallationBackUp");
      this.idIndex = a("id", "id", objectSchemaInfo);
      this.upDateTimeIndex = a("upDateTime", "upDateTime", objectSchemaInfo);
      this.filenameIndex = a("filename", "filename", objectSchemaInfo);
      this.md5sumIndex = a("md5sum", "md5sum", objectSchemaInfo);
      this.apiVersionIndex = a("apiVersion", "apiVersion", objectSchemaInfo);
      this.softwareVersionIndex = a("softwareVersion", "softwareVersion", objectSchemaInfo);
      this.hardwareTypeIndex = a("hardwareType", "hardwareType", objectSchemaInfo);
      this.hardwareSubtypeIndex = a("hardwareSubtype", "hardwareSubtype", objectSchemaInfo);
      this.hardwareVersionIndex = a("hardwareVersion", "hardwareVersion", objectSchemaInfo);
      this.devicesIndex = a("devices", "devices", objectSchemaInfo);
      this.technologiesIndex = a("technologies", "technologies", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    /**
     * Copies every index, including maxColumnIndexValue, from src to dst. Both arguments are cast
     * to this class, so passing column info of another model throws ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ApiInstallationBackUpColumnInfo src = (ApiInstallationBackUpColumnInfo) rawSrc;
      final ApiInstallationBackUpColumnInfo dst = (ApiInstallationBackUpColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.upDateTimeIndex = src.upDateTimeIndex;
      dst.filenameIndex = src.filenameIndex;
      dst.md5sumIndex = src.md5sumIndex;
      dst.apiVersionIndex = src.apiVersionIndex;
      dst.softwareVersionIndex = src.softwareVersionIndex;
      dst.hardwareTypeIndex = src.hardwareTypeIndex;
      dst.hardwareSubtypeIndex = src.hardwareSubtypeIndex;
      dst.hardwareVersionIndex = src.hardwareVersionIndex;
      dst.devicesIndex = src.devicesIndex;
      dst.technologiesIndex = src.technologiesIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is initialised. getExpectedObjectSchemaInfo hands out this same
   * instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only in a(), from the shared object context. It is not assigned anywhere else in this
   * class.
   */
  private ApiInstallationBackUpColumnInfo columnInfo;
  /**
   * Null until a() runs. Every getter and setter dereferences it, so a proxy whose a() never ran
   * fails on first field access.
   */
  private ProxyState<ApiInstallationBackUp> proxyState;
  /**
   * Lazily filled by realmGet$technologies and then reused. It stays null until that getter is
   * first called.
   */
  private RealmList<String> technologiesList;

  /**
   * The body dereferences proxyState, so it must already be set when this runs. The field has no
   * initializer, so a value stored by a() during superclass construction survives into this body.
   */
  ApiInstallationBackUpProxy() {
    proxyState.p();
  }

  /**
   * Pulls columnInfo and four settings from the context object that newProxyInstance and
   * copyOrUpdate fill with g(...) just before calling this constructor.
   */
  @Override
  public void a() {
    // A second call returns here and keeps the existing state, so the context is read only once
    // per proxy.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (ApiInstallationBackUpColumnInfo) context.c();
    this.proxyState = new ProxyState<ApiInstallationBackUp>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Each getter calls h() on proxyState.f() before reading the row cell at its column index.
   * Strings come from a0(...).
   */
  @Override
  public String realmGet$id() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.idIndex);
  }

  @Override
  public String realmGet$upDateTime() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.upDateTimeIndex);
  }

  @Override
  public String realmGet$filename() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.filenameIndex);
  }

  @Override
  public String realmGet$md5sum() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.md5sumIndex);
  }

  @Override
  public String realmGet$apiVersion() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.apiVersionIndex);
  }

  @Override
  public String realmGet$softwareVersion() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.softwareVersionIndex);
  }

  @Override
  public String realmGet$hardwareType() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.hardwareTypeIndex);
  }

  @Override
  public String realmGet$hardwareSubtype() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.hardwareSubtypeIndex);
  }

  @Override
  public String realmGet$hardwareVersion() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.hardwareVersionIndex);
  }

  @Override
  public int realmGet$devices() {
    proxyState.f().h();
    // The cast narrows the read value to int. Writes from this class always start from an int, so
    // such values round-trip unchanged.
    return (int) proxyState.g().K(columnInfo.devicesIndex);
  }

  /**
   * h() runs on every call, even when the cached list is returned.
   */
  @Override
  public RealmList<String> realmGet$technologies() {
    proxyState.f().h();
    // use the cached value if available
    if (technologiesList != null) {
      return technologiesList;
    } else {
      // The first call wraps the row's string-list column in a RealmList and caches it. Later
      // calls return that same RealmList instance.
      OsList osList = proxyState.g().b0(columnInfo.technologiesIndex, RealmFieldType.STRING_LIST);
      technologiesList = new RealmList<String>(String.class, osList, proxyState.f());
      return technologiesList;
    }
  }

  /**
   * When proxyState.i() is true the value is ignored here. The id reaches storage through the
   * builder in copy/update or through createRowWithPrimaryKey in insertOrUpdate. In every other
   * state the call fails after h().
   */
  @Override
  public void realmSet$id(String value) {
    // the primary key may only be set while the object is being constructed
    if (!proxyState.i()) {
      proxyState.f().h();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * All nullable string setters follow this pattern. When i() is true, the write is skipped if d()
   * is false; otherwise it goes through the row's table H() with the row's i() as the row
   * argument. When i() is false, h() runs first and the row is written directly: V(...) for null,
   * F(...) for a value.
   */
  @Override
  public void realmSet$upDateTime(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.upDateTimeIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.upDateTimeIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.upDateTimeIndex);
      return;
    }
    proxyState.g().F(columnInfo.upDateTimeIndex, value);
  }

  @Override
  public void realmSet$filename(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.filenameIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.filenameIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.filenameIndex);
      return;
    }
    proxyState.g().F(columnInfo.filenameIndex, value);
  }

  @Override
  public void realmSet$md5sum(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.md5sumIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.md5sumIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.md5sumIndex);
      return;
    }
    proxyState.g().F(columnInfo.md5sumIndex, value);
  }

  @Override
  public void realmSet$apiVersion(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.apiVersionIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.apiVersionIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.apiVersionIndex);
      return;
    }
    proxyState.g().F(columnInfo.apiVersionIndex, value);
  }

  @Override
  public void realmSet$softwareVersion(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.softwareVersionIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.softwareVersionIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.softwareVersionIndex);
      return;
    }
    proxyState.g().F(columnInfo.softwareVersionIndex, value);
  }

  @Override
  public void realmSet$hardwareType(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.hardwareTypeIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.hardwareTypeIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.hardwareTypeIndex);
      return;
    }
    proxyState.g().F(columnInfo.hardwareTypeIndex, value);
  }

  @Override
  public void realmSet$hardwareSubtype(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.hardwareSubtypeIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.hardwareSubtypeIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.hardwareSubtypeIndex);
      return;
    }
    proxyState.g().F(columnInfo.hardwareSubtypeIndex, value);
  }

  @Override
  public void realmSet$hardwareVersion(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.hardwareVersionIndex, row.i(), true);
        return;
      }
      row.H().B(columnInfo.hardwareVersionIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    if (value == null) {
      proxyState.g().V(columnInfo.hardwareVersionIndex);
      return;
    }
    proxyState.g().F(columnInfo.hardwareVersionIndex, value);
  }

  /**
   * Same two paths as the string setters, but with no null branch because the value is a primitive
   * int.
   */
  @Override
  public void realmSet$devices(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.H().z(columnInfo.devicesIndex, row.i(), value, true);
      return;
    }

    proxyState.f().h();
    proxyState.g().O(columnInfo.devicesIndex, value);
  }

  @Override
  public void realmSet$technologies(RealmList<String> value) {
    if (proxyState.i()) {
      // In the i() branch the write is also skipped when e() lists "technologies". Otherwise
      // control falls through to the same code as the direct path.
      if (!proxyState.d() || proxyState.e().contains("technologies")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().b0(columnInfo.technologiesIndex, RealmFieldType.STRING_LIST);
    // w() runs before the null check, so a null value still returns only after this call on the
    // list.
    osList.w();
    if (value == null) {
      return;
    }
    // Items are added in list order. Null entries go through g() and non-null entries through
    // i(...), so a list like ["a", null] leads to i("a") then g().
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i(linkedObject);
      }
    }
  }

  /**
   * Declares all eleven fields in the order the column-info constructor looks them up. Only id
   * gets true in the third and fourth arguments, and only devices gets true in the last.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiInstallationBackUp", 11, 0);
    builder.b("id", RealmFieldType.STRING, true, true, false);
    builder.b("upDateTime", RealmFieldType.STRING, false, false, false);
    builder.b("filename", RealmFieldType.STRING, false, false, false);
    builder.b("md5sum", RealmFieldType.STRING, false, false, false);
    builder.b("apiVersion", RealmFieldType.STRING, false, false, false);
    builder.b("softwareVersion", RealmFieldType.STRING, false, false, false);
    builder.b("hardwareType", RealmFieldType.STRING, false, false, false);
    builder.b("hardwareSubtype", RealmFieldType.STRING, false, false, false);
    builder.b("hardwareVersion", RealmFieldType.STRING, false, false, false);
    builder.b("devices", RealmFieldType.INTEGER, false, false, true);
    // The string list is added with c(...) rather than b(...) and takes one flag instead of three.
    builder.c("technologies", RealmFieldType.STRING_LIST, false);
    return builder.d();
  }

  /**
   * Returns the shared static instance, not a fresh build.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a new column-info object on every call, resolving indexes against the given schema.
   */
  public static ApiInstallationBackUpColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ApiInstallationBackUpColumnInfo(schemaInfo);
  }

  /**
   * The context is filled with this realm, the row, and the column info registered for the model
   * class right before the constructor runs, because the proxy's a() reads it there.
   * objectContext.a() is then called on it.
   */
  private static ApiInstallationBackUpProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiInstallationBackUp.class), false, Collections.<String>emptyList());
    ApiInstallationBackUpProxy proxyObject = new ApiInstallationBackUpProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Follows these steps in order. A proxy already attached to a realm with an equal c0() is
   * returned unchanged. An object already in cache gets its earlier result. When update is true
   * and a row with the same id exists, that row is rewritten. Anything else is inserted by copy.
   */
  public static ApiInstallationBackUp copyOrUpdate(Realm realm,
      ApiInstallationBackUpColumnInfo columnInfo, ApiInstallationBackUp object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.b().f() != null) {
        BaseRealm realm$realm = objProxy.b().f();
        // The f fields of the two realms are compared. When they differ, the method throws, with a
        // message about objects from other threads.
        if (realm$realm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same check as at the top of insertOrUpdate. Such an object needs no copy, so the same
        // reference is returned.
        if (realm$realm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objContext = BaseRealm.m.get();
    // The cache maps input objects to the proxies already made for them, so an object reached
    // twice during one import is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiInstallationBackUp) cachedRealmObject;
    }

    ApiInstallationBackUpProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.B0(ApiInstallationBackUp.class);
      long pkColumnIndex = columnInfo.idIndex;
      String value = object.realmGet$id();
      long rowIndex;
      // A null id is looked up with d(...) and a non-null id with e(...). Either way, -1 means no
      // row holds that id.
      if (value == null) {
        rowIndex = table.d(pkColumnIndex);
      } else {
        rowIndex = table.e(pkColumnIndex, value);
      }
      // No matching row sends the call to copy below, with update still passed through as true.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          objContext.g(realm, table.q(rowIndex), columnInfo, false,
              Collections.<String> emptyList());
          realmObject = new io.realm.ApiInstallationBackUpProxy();
          // The proxy is cached before update writes its fields, so a later lookup of the same
          // input during this import gets this proxy.
          cache.put(object, realmObject);
        } finally {
          objContext.a();
        }
      }
    }

    // Example: update true and a row with id "x" found leads to update(...), which returns the
    // proxy over that row. update false, or no such row, leads to copy(...), which builds a new
    // row.
    return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Every field, including id and the technologies list, is staged in an OsObjectBuilder. k0()
   * then yields the new row, which newProxyInstance wraps.
   */
  public static ApiInstallationBackUp copy(Realm realm,
      ApiInstallationBackUpColumnInfo columnInfo, ApiInstallationBackUp newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A repeat of an object already handled in this import returns the earlier proxy without
    // building a second row.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiInstallationBackUp) cachedRealmObject;
    }

    Table table = realm.B0(ApiInstallationBackUp.class);
    // maxColumnIndexValue comes from the same column info that supplies the indexes used below.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    builder.i0(columnInfo.idIndex, newObject.realmGet$id());
    builder.i0(columnInfo.upDateTimeIndex, newObject.realmGet$upDateTime());
    builder.i0(columnInfo.filenameIndex, newObject.realmGet$filename());
    builder.i0(columnInfo.md5sumIndex, newObject.realmGet$md5sum());
    builder.i0(columnInfo.apiVersionIndex, newObject.realmGet$apiVersion());
    builder.i0(columnInfo.softwareVersionIndex, newObject.realmGet$softwareVersion());
    builder.i0(columnInfo.hardwareTypeIndex, newObject.realmGet$hardwareType());
    builder.i0(columnInfo.hardwareSubtypeIndex, newObject.realmGet$hardwareSubtype());
    builder.i0(columnInfo.hardwareVersionIndex, newObject.realmGet$hardwareVersion());
    builder.V(columnInfo.devicesIndex, newObject.realmGet$devices());
    builder.j0(columnInfo.technologiesIndex, newObject.realmGet$technologies());

    // The proxy is made only after k0() has produced the row, and it is cached under the input
    // object.
    ApiInstallationBackUpProxy realmObject = newProxyInstance(realm, builder.k0());
    cache.put(newObject, realmObject);
    return realmObject;
  }

  /**
   * Writes one object's fields straight into the native table, creating the row when its id is
   * absent. Returns the row index it wrote. No proxy is made.
   */
  public static long insertOrUpdate(Realm realm, ApiInstallationBackUp object,
      Map<RealmModel, Long> cache) {
    // A proxy already belonging to a realm with equal c0() is not rewritten; only its row's i() is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
      return ((RealmObjectProxy)object).b().g().i();
    }
    Table table = realm.B0(ApiInstallationBackUp.class);
    long tableNativePtr = table.getNativePtr();
    ApiInstallationBackUpColumnInfo columnInfo = (ApiInstallationBackUpColumnInfo) realm.d0().b(ApiInstallationBackUp.class);
    long pkColumnIndex = columnInfo.idIndex;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    // nativeFindFirstNull is used for a null id and nativeFindFirstString for a non-null one. -1
    // means no match.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only a missing id creates a row. An existing row with that id is reused and every other
    // column is overwritten below.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The row index is cached before the fields are written.
    cache.put(object, rowIndex);
    String realmGet$upDateTime = object.realmGet$upDateTime();
    if (realmGet$upDateTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.upDateTimeIndex, rowIndex, realmGet$upDateTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.upDateTimeIndex, rowIndex, false);
    }
    String realmGet$filename = object.realmGet$filename();
    if (realmGet$filename != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
    }
    String realmGet$md5sum = object.realmGet$md5sum();
    if (realmGet$md5sum != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.md5sumIndex, rowIndex, realmGet$md5sum, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.md5sumIndex, rowIndex, false);
    }
    String realmGet$apiVersion = object.realmGet$apiVersion();
    if (realmGet$apiVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, realmGet$apiVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, false);
    }
    String realmGet$softwareVersion = object.realmGet$softwareVersion();
    if (realmGet$softwareVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, realmGet$softwareVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, false);
    }
    String realmGet$hardwareType = object.realmGet$hardwareType();
    if (realmGet$hardwareType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, realmGet$hardwareType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, false);
    }
    String realmGet$hardwareSubtype = object.realmGet$hardwareSubtype();
    if (realmGet$hardwareSubtype != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.hardwareSubtypeIndex, rowIndex, realmGet$hardwareSubtype, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.hardwareSubtypeIndex, rowIndex, false);
    }
    String realmGet$hardwareVersion = object.realmGet$hardwareVersion();
    if (realmGet$hardwareVersion != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, realmGet$hardwareVersion, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, false);
    }
    // devices has no null branch because the getter returns a primitive int, which is widened to
    // long here.
    Table.nativeSetLong(tableNativePtr, columnInfo.devicesIndex, rowIndex, object.realmGet$devices(), false);

    // w() is called on the list in both branches. A null list and an empty list therefore reach
    // the same end state, and a non-null list is then filled in order.
    OsList technologiesOsList = new OsList(table.q(rowIndex), columnInfo.technologiesIndex);
    RealmList<String> technologiesList = object.realmGet$technologies();
    if (technologiesList != null) {
      technologiesOsList.w();
      for (String technologiesItem : technologiesList) {
        if (technologiesItem == null) {
          technologiesOsList.g();
        } else {
          technologiesOsList.i(technologiesItem);
        }
      }
    } else {
      technologiesOsList.w();
    }

    return rowIndex;
  }

  /**
   * Same per-object logic as the single-object overload. The table, native pointer and column info
   * are looked up once before the loop.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiInstallationBackUp.class);
    long tableNativePtr = table.getNativePtr();
    ApiInstallationBackUpColumnInfo columnInfo = (ApiInstallationBackUpColumnInfo) realm.d0().b(ApiInstallationBackUp.class);
    long pkColumnIndex = columnInfo.idIndex;
    ApiInstallationBackUp object = null;
    while (objects.hasNext()) {
      object = (ApiInstallationBackUp) objects.next();
      // Objects already present in cache are skipped, so an object that the iterator yields twice
      // is written only once.
      if(!cache.containsKey(object)) {
        // Same-realm proxies only record their existing row index and are not rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
          cache.put(object, ((RealmObjectProxy)object).b().g().i());
          continue;
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$upDateTime = object.realmGet$upDateTime();
        if (realmGet$upDateTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.upDateTimeIndex, rowIndex, realmGet$upDateTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.upDateTimeIndex, rowIndex, false);
        }
        String realmGet$filename = object.realmGet$filename();
        if (realmGet$filename != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
        }
        String realmGet$md5sum = object.realmGet$md5sum();
        if (realmGet$md5sum != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.md5sumIndex, rowIndex, realmGet$md5sum, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.md5sumIndex, rowIndex, false);
        }
        String realmGet$apiVersion = object.realmGet$apiVersion();
        if (realmGet$apiVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, realmGet$apiVersion, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.apiVersionIndex, rowIndex, false);
        }
        String realmGet$softwareVersion = object.realmGet$softwareVersion();
        if (realmGet$softwareVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, realmGet$softwareVersion, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.softwareVersionIndex, rowIndex, false);
        }
        String realmGet$hardwareType = object.realmGet$hardwareType();
        if (realmGet$hardwareType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, realmGet$hardwareType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hardwareTypeIndex, rowIndex, false);
        }
        String realmGet$hardwareSubtype = object.realmGet$hardwareSubtype();
        if (realmGet$hardwareSubtype != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hardwareSubtypeIndex, rowIndex, realmGet$hardwareSubtype, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hardwareSubtypeIndex, rowIndex, false);
        }
        String realmGet$hardwareVersion = object.realmGet$hardwareVersion();
        if (realmGet$hardwareVersion != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, realmGet$hardwareVersion, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVersionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.devicesIndex, rowIndex, object.realmGet$devices(), false);

        OsList technologiesOsList = new OsList(table.q(rowIndex), columnInfo.technologiesIndex);
        RealmList<String> technologiesList = object.realmGet$technologies();
        if (technologiesList != null) {
          technologiesOsList.w();
          for (String technologiesItem : technologiesList) {
            if (technologiesItem == null) {
              technologiesOsList.g();
            } else {
              technologiesOsList.i(technologiesItem);
            }
          }
        } else {
          technologiesOsList.w();
        }
      }
    }
  }

  /**
   * Copies the managed object into a new plain ApiInstallationBackUp. The cache keeps an object
   * reached again during the same detach from being copied twice.
   */
  public static ApiInstallationBackUp createDetachedCopy(ApiInstallationBackUp realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Returns null past maxDepth. For example, maxDepth 0 with currentDepth 1 gives null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiInstallationBackUp unmanagedObject;
    // The first visit records currentDepth with the new copy before any field is filled.
    if (cachedObject == null) {
      unmanagedObject = new ApiInstallationBackUp();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A repeat visit at a depth no smaller than the recorded a returns the cached copy as is.
      // For example, recorded 1 and now 2 returns early.
      if (currentDepth >= cachedObject.a) {
        return (ApiInstallationBackUp) cachedObject.b;
      }
      // A repeat visit at a smaller depth, such as recorded 3 and now 1, reuses the same copy,
      // lowers a to currentDepth and refills every field.
      unmanagedObject = (ApiInstallationBackUp) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$upDateTime(realmObject.realmGet$upDateTime());
    unmanagedObject.realmSet$filename(realmObject.realmGet$filename());
    unmanagedObject.realmSet$md5sum(realmObject.realmGet$md5sum());
    unmanagedObject.realmSet$apiVersion(realmObject.realmGet$apiVersion());
    unmanagedObject.realmSet$softwareVersion(realmObject.realmGet$softwareVersion());
    unmanagedObject.realmSet$hardwareType(realmObject.realmGet$hardwareType());
    unmanagedObject.realmSet$hardwareSubtype(realmObject.realmGet$hardwareSubtype());
    unmanagedObject.realmSet$hardwareVersion(realmObject.realmGet$hardwareVersion());
    unmanagedObject.realmSet$devices(realmObject.realmGet$devices());

    // Copy of technologies into a new unmanaged list
    unmanagedObject.realmSet$technologies(new RealmList<String>());
    // A fresh RealmList is set first and the managed items are copied into it, so the detached
    // object does not share the managed list.
    unmanagedObject.realmGet$technologies().addAll(realmObject.realmGet$technologies());
    return unmanagedObject;
  }

  /**
   * Stages every field of newObject, id included, in an OsObjectBuilder and commits with l0(). It
   * returns the realmObject proxy it was given rather than a new one.
   */
  static ApiInstallationBackUp update(Realm realm,
      ApiInstallationBackUpColumnInfo columnInfo, ApiInstallationBackUp realmObject,
      ApiInstallationBackUp newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    Table table = realm.B0(ApiInstallationBackUp.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    builder.i0(columnInfo.idIndex, newObject.realmGet$id());
    builder.i0(columnInfo.upDateTimeIndex, newObject.realmGet$upDateTime());
    builder.i0(columnInfo.filenameIndex, newObject.realmGet$filename());
    builder.i0(columnInfo.md5sumIndex, newObject.realmGet$md5sum());
    builder.i0(columnInfo.apiVersionIndex, newObject.realmGet$apiVersion());
    builder.i0(columnInfo.softwareVersionIndex, newObject.realmGet$softwareVersion());
    builder.i0(columnInfo.hardwareTypeIndex, newObject.realmGet$hardwareType());
    builder.i0(columnInfo.hardwareSubtypeIndex, newObject.realmGet$hardwareSubtype());
    builder.i0(columnInfo.hardwareVersionIndex, newObject.realmGet$hardwareVersion());
    builder.V(columnInfo.devicesIndex, newObject.realmGet$devices());
    builder.j0(columnInfo.technologiesIndex, newObject.realmGet$technologies());

    // l0() is used here, where copy calls k0(). This method needs no new row because it returns
    // realmObject.
    builder.l0();

    return realmObject;
  }

  /**
   * Returns the state set in a(). It is null if a() has not run.
   */
  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  /**
   * Produces a form like "ApiInstallationBackUp = proxy[{id:x},{upDateTime:null},...]", with
   * "null" for null strings.
   */
  @Override
  public String toString() {
    // The validity check runs first, so a proxy failing it never reaches the getters below.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiInstallationBackUp = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{upDateTime:");
    stringBuilder.append(realmGet$upDateTime() != null ? realmGet$upDateTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filename:");
    stringBuilder.append(realmGet$filename() != null ? realmGet$filename() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{md5sum:");
    stringBuilder.append(realmGet$md5sum() != null ? realmGet$md5sum() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{apiVersion:");
    stringBuilder.append(realmGet$apiVersion() != null ? realmGet$apiVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{softwareVersion:");
    stringBuilder.append(realmGet$softwareVersion() != null ? realmGet$softwareVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hardwareType:");
    stringBuilder.append(realmGet$hardwareType() != null ? realmGet$hardwareType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hardwareSubtype:");
    stringBuilder.append(realmGet$hardwareSubtype() != null ? realmGet$hardwareSubtype() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hardwareVersion:");
    stringBuilder.append(realmGet$hardwareVersion() != null ? realmGet$hardwareVersion() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{devices:");
    stringBuilder.append(realmGet$devices());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{technologies:");
    // Only the list size is printed. A list of three items gives "RealmList<String>[3]".
    stringBuilder.append("RealmList<String>[").append(realmGet$technologies().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Combines c0() of the realm, the table name and the row index, the same three values that
   * equals compares, so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().c0();
    String tableName = proxyState.g().H().n();
    long rowIndex = proxyState.g().i();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The XOR folds the high 32 bits of the row index into the low ones before the cast. With both
    // names null and row index 5, the result is 31*(31*(31*17)) + 5 = 506452.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a plain ApiInstallationBackUp instance never equals a proxy.
    if (o == null || ApiInstallationBackUpProxy.class != o.getClass()) return false;

    ApiInstallationBackUpProxy aApiInstallationBackUp = (ApiInstallationBackUpProxy)o;

    String path = proxyState.f().c0();
    String otherPath = aApiInstallationBackUp.proxyState.f().c0();
    // A null on both sides counts as equal. A null on only one side does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiInstallationBackUp.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies over the same row in the same table and realm are equal even when they are
    // different Java objects.
    if (proxyState.g().i() != aApiInstallationBackUp.proxyState.g().i()) return false;

    return true;
  }
}
