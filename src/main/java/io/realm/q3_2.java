/*
 * Realm proxy for ApiDeviceSocketDefault that maps its two fields, a boolean state and a string
 * plugType that may be null, onto table columns whose indexes are held by the nested a_2 column
 * info. Static helpers copy or insert unmanaged objects into a Realm, build detached unmanaged
 * copies and declare the expected schema. Each helper takes a cache map from the caller, so an
 * object met twice in one pass maps to one row or one copy. In this file instances are built only
 * by newProxyInstance, which fills the shared object context that a() reads to set columnInfo and
 * proxyState; the accessors then go through that row.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceSocketDefault;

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

public class q3_2 extends ApiDeviceSocketDefault
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo =
      createExpectedObjectSchemaInfo();
  /**
   * Both fields stay null until a() runs, and every accessor dereferences them, so a() must run
   * before any get or set.
   */
  private a_2 columnInfo;
  private ProxyState<ApiDeviceSocketDefault> proxyState;

  /**
   * Relies on proxyState having been assigned by a() before this body runs; if it is still null
   * this call throws NullPointerException.
   */
  q3_2() {
    proxyState.p();
  }

  /**
   * Returns the argument itself when it is a proxy whose realm's c0() equals this realm's c0(),
   * and otherwise returns a cached or fresh copy, so callers must use the return value.
   */
  public static ApiDeviceSocketDefault copyOrUpdate(Realm realm, a_2 columnInfo, ApiDeviceSocketDefault object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags)
      {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      io.realm.BaseRealm otherRealm = objProxy.b().f();
      if (otherRealm != null) {
        // Objects whose realm field f differs from this realm's are rejected before any copy is
        // made.
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    // A hit means this object was already copied earlier in the same pass, so it is reused instead
    // of getting a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceSocketDefault) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  public static ApiDeviceSocketDefault copy(Realm realm, a_2 columnInfo, ApiDeviceSocketDefault object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceSocketDefault) cachedRealmObject;
    }

    Table table = realm.B0(ApiDeviceSocketDefault.class);
    // maxColumnIndexValue sizes the builder to the column range read from the schema in a_2.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.G(columnInfo.stateColumnIndex, object.realmGet$state());
    builder.i0(columnInfo.plugTypeColumnIndex, object.realmGet$plugType());

    // Create the the ApiDeviceSocketDefault and cache it
    q3_2 realmObj = newProxyInstance(realm, builder.k0());
    // The cache entry is stored only after the row exists, keyed by the unmanaged source object.
    cache.put(object, realmObj);

    return realmObj;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Depth limits the copy: for example, with maxDepth 2 a call at depth 3 returns null. The cache
   * records the shallowest depth at which each source was copied.
   */
  public static ApiDeviceSocketDefault createDetachedCopy(ApiDeviceSocketDefault realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceSocketDefault unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiDeviceSocketDefault();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Taken when the object was already copied at the same or a shallower depth. For example,
        // a cached depth of 1 and a current depth of 3 return the cached copy as it is.
        return (ApiDeviceSocketDefault) cachedObject.b;
      } else {
        // Taken when the object is now met shallower, for example cached at 3 and now at 1. The
        // same instance is kept, its depth becomes 1 and its fields are copied again below.
        unmanagedObject = (ApiDeviceSocketDefault) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$state(realmObject.realmGet$state());
    unmanagedObject.realmSet$plugType(realmObject.realmGet$plugType());
    return unmanagedObject;
  }

  /**
   * Declares two properties, BOOLEAN state and STRING plugType, under the class name
   * ApiDeviceSocketDefault. The flag arguments passed to b are left as given.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceSocketDefault", 2, 0);

    builder.b("state", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("plugType", RealmFieldType.STRING, false, false, false);

    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static long insert(Realm realm, ApiDeviceSocketDefault object, Map<RealmModel,Long> cache) {
    // Same test as in copyOrUpdate: an object already in this realm is not inserted again, and its
    // existing row index g().i() is returned.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).b().f() != null
        && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
      return ((RealmObjectProxy) object).b().g().i();
    }
    Table table = realm.B0(ApiDeviceSocketDefault.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceSocketDefault.class);
    long rowIndex = OsObject.createRow(table);
    // The row index is cached before the values are written, so later lookups of this object in
    // the same pass find its row.
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, object.realmGet$state(), false);
    String realmGet$plugType = object.realmGet$plugType();
    long plugTypeColumnIndex = columnInfo.plugTypeColumnIndex;
    // A null plugType is stored through nativeSetNull, never passed to nativeSetString.
    if (realmGet$plugType != null) {
      Table.nativeSetString(tableNativePtr, plugTypeColumnIndex, rowIndex, realmGet$plugType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, plugTypeColumnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Writes each object through the native table directly and creates no proxies. Row indexes go
   * into the cache, and nothing is returned.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.B0(ApiDeviceSocketDefault.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDeviceSocketDefault.class);
    ApiDeviceSocketDefault object = null;
    while (objects.hasNext()) {
      object = (ApiDeviceSocketDefault) objects.next();
      // Duplicates in the iterator, or objects already inserted earlier with the same cache, are
      // written only once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy) object).b().f() != null
          && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
        // An object already in this realm gets its existing row index cached instead of a new row.
        cache.put(object, ((RealmObjectProxy) object).b().g().i());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, object.realmGet$state(), false);
      String realmGet$plugType = object.realmGet$plugType();
      long plugTypeColumnIndex = columnInfo.plugTypeColumnIndex;
      if (realmGet$plugType != null) {
        Table.nativeSetString(tableNativePtr, plugTypeColumnIndex, rowIndex, realmGet$plugType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, plugTypeColumnIndex, rowIndex, false);
      }
    }
  }

  /**
   * Order matters: the context is set before the constructor runs and cleared after, so the values
   * a() reads belong only to this instance.
   */
  private static q3_2 newProxyInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.set(realm, row, realm.d0().b(ApiDeviceSocketDefault.class), false, Collections.<String>emptyList());
    q3_2 obj = new q3_2();
    objectContext.clear();
    return obj;
  }

  @Override
  public void a() {
    // Guard makes a() run once; later calls keep the first columnInfo and proxyState.
    if (proxyState != null) {
      return;
    }
    io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    columnInfo = (a_2) objectContext.c();
    proxyState = new ProxyState<ApiDeviceSocketDefault>(this);
    proxyState.r(objectContext.e());
    proxyState.s(objectContext.f());
    proxyState.o(objectContext.b());
    proxyState.q(objectContext.d());
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match, so instances of other classes, including subclasses, never compare equal.
    if (o == null || q3_2.class != o.getClass()) return false;

    q3_2 aApiDeviceSocketDefault = (q3_2)o;

    String path = proxyState.f().c0();
    String otherPath = aApiDeviceSocketDefault.proxyState.f().c0();
    // Null strings are equal only to null; the same check is applied to tableName below.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiDeviceSocketDefault.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Equality finally rests on the row index g().i(); two proxies for the same path, table and
    // row are equal.
    if (proxyState.g().i() != aApiDeviceSocketDefault.proxyState.g().i()) return false;

    return true;
  }

  /**
   * Uses the same three values as equals, so equal proxies hash alike. For example, with both
   * names null and row index 5, the result is 17*31*31 + 5 = 16342.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().c0();
    String tableName = proxyState.g().H().n();
    long rowIndex = proxyState.g().i();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the long row index into the low ones before narrowing to int.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String realmGet$plugType() {
    proxyState.f().h();
    return (java.lang.String) proxyState.g().a0(columnInfo.plugTypeColumnIndex);
  }

  @Override
  public boolean realmGet$state() {
    proxyState.f().h();
    return (boolean) proxyState.g().J(columnInfo.stateColumnIndex);
  }

  @Override
  public void realmSet$plugType(String value) {
    // When i() is true the value is written through the row's table H() at index row.i(). If d()
    // is false in that branch, the value is dropped without error.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.plugTypeColumnIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.plugTypeColumnIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        // A null value clears the column rather than being passed to F.
        proxyState.g().V(columnInfo.plugTypeColumnIndex);
      } else {
        proxyState.g().F(columnInfo.plugTypeColumnIndex, value);
      }
    }
  }

  @Override
  public void realmSet$state(boolean value) {
    // Same branching as realmSet$plugType; a boolean has no null case, so one write call covers
    // it.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.H().w(columnInfo.stateColumnIndex, row.i(), value, true);
    } else {
      proxyState.f().h();
      proxyState.g().I(columnInfo.stateColumnIndex, value);
    }
  }

  /**
   * For a valid object this yields, for example, ApiDeviceSocketDefault =
   * proxy[{state:true},{plugType:null}]; an object that is not valid yields only "Invalid object".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceSocketDefault = proxy[");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{plugType:");
    stringBuilder.append(realmGet$plugType() != null ? realmGet$plugType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds the column indexes resolved from the live schema. super(2) matches the two declared
   * fields.
   */
  static final class a_2 extends ColumnInfo {
    long stateColumnIndex;
    long plugTypeColumnIndex;
    long maxColumnIndexValue;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceSocketDefault");
      this.stateColumnIndex = this.a("state", "state", objectSchemaInfo);
      this.plugTypeColumnIndex = this.a("plugType", "plugType", objectSchemaInfo);
      // maxColumnIndexValue is what copy passes to OsObjectBuilder.
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    /**
     * Copies all three index fields; both arguments must be a_2 instances or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.stateColumnIndex = src1.stateColumnIndex;
      dst1.plugTypeColumnIndex = src1.plugTypeColumnIndex;
      dst1.maxColumnIndexValue = src1.maxColumnIndexValue;
    }
  }
}
