/*
 * Maps ApiDeviceThermostatDefault objects onto database rows with four columns: two nullable
 * strings (operatingState, mode), a list of strings (settableModes) and a list of links to
 * ApiDeviceThermostatModes rows. The nested column-info class looks up each column's index by name
 * once. The instance accessors then read and write the current row at those indices through
 * proxyState. The static helpers move data between unmanaged objects and the database.
 * copyOrUpdate and copy build a managed copy, createDetachedCopy builds an unmanaged copy down to
 * a set depth, and insertOrUpdate and insertOrUpdateAll write rows directly through native table
 * calls. Each helper keeps an identity cache so an object reached twice is stored once.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceThermostatDefault;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostatModes;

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

/**
 * Overrides every realmGet$/realmSet$ accessor of the model class so values go to a row rather
 * than to fields. The proxyState and columnInfo fields stay null until a() runs, so any accessor
 * called before that throws NullPointerException.
 */
public class ApiDeviceThermostatDefaultProxy extends ApiDeviceThermostatDefault
    implements RealmObjectProxy {

  /**
   * Holds one column index per field, so accessors and insert helpers can address columns by
   * number instead of looking names up on every call.
   */
  static final class ApiDeviceThermostatDefaultColumnInfo extends ColumnInfo {
    long operatingStateIndex;
    long settableModesIndex;
    long modeIndex;
    long modesIndex;
    /**
     * Taken from objectSchemaInfo.c() and passed with the table to the OsObjectBuilder in copy.
     */
    long maxColumnIndexValue;

    ApiDeviceThermostatDefaultColumnInfo(OsSchemaInfo schemaInfo) {
      // The 4 matches the four addColumnDetails calls below; adding a field means changing both.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceThermostatDefault");
      this.operatingStateIndex = addColumnDetails("operatingState", "operatingState", objectSchemaInfo);
      this.settableModesIndex = addColumnDetails("settableModes", "settableModes", objectSchemaInfo);
      this.modeIndex = addColumnDetails("mode", "mode", objectSchemaInfo);
      this.modesIndex = addColumnDetails("modes", "modes", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final ApiDeviceThermostatDefaultColumnInfo src1 = (ApiDeviceThermostatDefaultColumnInfo) src;
      final ApiDeviceThermostatDefaultColumnInfo dst1 = (ApiDeviceThermostatDefaultColumnInfo) dst;
      dst1.operatingStateIndex = src1.operatingStateIndex;
      dst1.settableModesIndex = src1.settableModesIndex;
      dst1.modeIndex = src1.modeIndex;
      dst1.modesIndex = src1.modesIndex;
      dst1.maxColumnIndexValue = src1.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private ApiDeviceThermostatDefaultColumnInfo columnInfo;
  private ProxyState<ApiDeviceThermostatDefault> proxyState;
  /**
   * Created lazily by the two list getters and reused afterwards, so repeated calls return the
   * same RealmList wrapper.
   */
  private RealmList<String> settableModesRealmList;
  private RealmList<ApiDeviceThermostatModes> modesRealmList;

  ApiDeviceThermostatDefaultProxy() {
    proxyState.p();
  }

  /**
   * Returns at once if proxyState is already set, so a second call cannot replace the state.
   * Otherwise it takes the column info and four more values from the thread-local context in
   * BaseRealm.m, which newInstance passes to objectContext.g just before constructing the proxy.
   */
  @Override
  public void a() {
    // the object context is injected only once
    if (this.proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    this.columnInfo = (ApiDeviceThermostatDefaultColumnInfo) context.c();
    this.proxyState = new ProxyState<ApiDeviceThermostatDefault>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public String realmGet$operatingState() {
    // Calls h() on the BaseRealm from proxyState.f() before the read, as every getter here does,
    // then reads the row at the index that a() resolved.
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.operatingStateIndex);
  }

  @Override
  public void realmSet$operatingState(String value) {
    // Writes take one of two paths. When proxyState.i() is true, the write happens only if
    // proxyState.d() is also true, and it goes through the row's Table using row.i() as the row
    // index. Otherwise h() runs first and the row is written directly. Null and non-null values
    // use separate calls: A or V for null, B or F for a value.
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.operatingStateIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.operatingStateIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.operatingStateIndex);
      } else {
        proxyState.g().F(columnInfo.operatingStateIndex, value);
      }
    }
  }

  @Override
  public RealmList<String> realmGet$settableModes() {
    proxyState.f().h();
    // use the cached value if available
    if (settableModesRealmList != null) {
      return settableModesRealmList;
    } else {
      // Passing STRING_LIST makes b0 return the primitive string list column rather than a link
      // list.
      OsList osList = proxyState.g().b0(columnInfo.settableModesIndex, RealmFieldType.STRING_LIST);
      settableModesRealmList = new RealmList<String>(String.class, osList, proxyState.f());
      return settableModesRealmList;
    }
  }

  @Override
  public void realmSet$settableModes(RealmList<String> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // When proxyState.i() is true, a field named in proxyState.e() is left untouched, and so is
      // the whole call when d() is false.
      if (proxyState.e().contains("settableModes")) {
        return;
      }
    }
    proxyState.f().h();
    OsList osList = proxyState.g().b0(columnInfo.settableModesIndex, RealmFieldType.STRING_LIST);
    // osList.w() runs before the null check. A null value therefore still reaches w() and then
    // adds nothing.
    osList.w();
    if (value == null) {
      return;
    }

    // Elements are appended in iteration order. A null element goes through osList.g() instead of
    // i(String), so nulls keep their position.
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i(linkedObject);
      }
    }
  }

  @Override
  public String realmGet$mode() {
    proxyState.f().h();
    return proxyState.g().a0(columnInfo.modeIndex);
  }

  @Override
  public void realmSet$mode(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.modeIndex, row.i(), true);
      } else {
        row.H().B(columnInfo.modeIndex, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.modeIndex);
      } else {
        proxyState.g().F(columnInfo.modeIndex, value);
      }
    }
  }

  @Override
  public RealmList<ApiDeviceThermostatModes> realmGet$modes() {
    proxyState.f().h();
    // use the cached value if available
    if (modesRealmList != null) {
      return modesRealmList;
    } else {
      // Unlike settableModes, the link list comes from N with no field type, because the schema
      // declares modes as a LIST of ApiDeviceThermostatModes.
      OsList osList = proxyState.g().N(columnInfo.modesIndex);
      modesRealmList = new RealmList<ApiDeviceThermostatModes>(ApiDeviceThermostatModes.class, osList, proxyState.f());
      return modesRealmList;
    }
  }

  @Override
  public void realmSet$modes(RealmList<ApiDeviceThermostatModes> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("modes")) {
        return;
      }
      // When proxyState.i() is true and value.E() is false, a new list is built. Null and
      // already-managed items are kept as they are, and every other item is replaced by the result
      // of realm.p0(item). The caller's list is not modified.
      if (value != null && !value.E()) {
        Realm realm = (Realm) proxyState.f();
        RealmList<ApiDeviceThermostatModes> original = value;
        value = new RealmList<ApiDeviceThermostatModes>();
        for (ApiDeviceThermostatModes item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            ApiDeviceThermostatModes copy = realm.p0(item);
            value.add(copy);
          }
        }
      }
    }

    proxyState.f().h();
    OsList osList = proxyState.g().N(columnInfo.modesIndex);
    // If the incoming size equals the current size osList.G(), each slot is overwritten in place
    // with E(i, rowIndex). Otherwise w() runs and each row index is appended with h. For example,
    // with 3 existing links a 3-item list makes three E calls, while a 2-item list makes w() plus
    // two h calls.
    if (value != null && value.size() == osList.G()) {
      // For lists of equal lengths, each element is set directly
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceThermostatModes linkedObject = value.get(i);
        // proxyState.c runs on each item before it is cast to RealmObjectProxy to read its row
        // index through b().g().i().
        proxyState.c(linkedObject);
        osList.E(i, ((RealmObjectProxy) linkedObject).b().g().i());
      }
    } else {
      osList.w();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceThermostatModes linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.h(((RealmObjectProxy) linkedObject).b().g().i());
      }
    }
  }

  @Override
  public ProxyState<?> b() {
    return proxyState;
  }

  public static ApiDeviceThermostatDefaultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ApiDeviceThermostatDefaultColumnInfo(schemaInfo);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 4 counts the four property calls below. modes is declared as a LIST whose targets are
    // ApiDeviceThermostatModes rows.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceThermostatDefault", 4, 0);
    RealmFieldType stringType = RealmFieldType.STRING;
    builder.b("operatingState", stringType, false, false, false);
    builder.c("settableModes", RealmFieldType.STRING_LIST, false);
    builder.b("mode", stringType, false, false, false);
    builder.a("modes", RealmFieldType.LIST, "ApiDeviceThermostatModes");
    return builder.d();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The proxy constructor takes no arguments. The realm, the row, this class's column info, false
   * and an empty list are therefore handed over through the thread-local BaseRealm.m context, and
   * objectContext.a() is called once construction is done.
   */
  private static ApiDeviceThermostatDefaultProxy newInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiDeviceThermostatDefault.class), false, Collections.emptyList());
    ApiDeviceThermostatDefaultProxy proxyObject = new ApiDeviceThermostatDefaultProxy();
    objectContext.a();
    return proxyObject;
  }

  /**
   * Proxies are handled first. If the f field of the object's realm differs from this realm's, an
   * IllegalArgumentException is thrown. If c0() of both realms is equal, the object is returned
   * unchanged. Anything else is looked up in the cache and, if not found, goes to copy.
   */
  public static ApiDeviceThermostatDefault copyOrUpdate(Realm realm, ApiDeviceThermostatDefaultColumnInfo columnInfo, ApiDeviceThermostatDefault object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).b().f();
      if (otherRealm!= null && otherRealm.f != realm.f) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other " + "threads cannot be copied into this Realm instance.");
      } else if (otherRealm!= null && otherRealm.c0().equals(realm.c0())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDeviceThermostatDefault) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Returns the cached proxy if newObject was already copied in this call tree. Otherwise the two
   * strings and the string list are put into an OsObjectBuilder, k0() produces the row, and
   * newInstance wraps it.
   */
  public static ApiDeviceThermostatDefault copy(Realm realm, ApiDeviceThermostatDefaultColumnInfo columnInfo, ApiDeviceThermostatDefault newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiDeviceThermostatDefault) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.B0(ApiDeviceThermostatDefault.class), columnInfo.maxColumnIndexValue, flags);
    builder.i0(columnInfo.operatingStateIndex, newObject.realmGet$operatingState());

    builder.j0(columnInfo.settableModesIndex, newObject.realmGet$settableModes());

    builder.i0(columnInfo.modeIndex, newObject.realmGet$mode());

    ApiDeviceThermostatDefaultProxy realmObjectCopy = newInstance(realm, builder.k0());
    // The new proxy is cached before the modes are copied. Any cache lookup for newObject made
    // while copying the modes therefore finds this proxy instead of copying again.
    cache.put(newObject, realmObjectCopy);

    RealmList<ApiDeviceThermostatModes> modesList = newObject.realmGet$modes();
    if (modesList != null) {
      RealmList<ApiDeviceThermostatModes> modesRealmList = realmObjectCopy.realmGet$modes();
      // The list is cleared first so that it holds only the copied items, in source order.
      modesRealmList.clear();
      for (int i = 0; i < modesList.size(); i++) {
        ApiDeviceThermostatModes modesItem = modesList.get(i);
        // Items already copied in this call tree are reused from the cache. Other items go to the
        // modes proxy's copyOrUpdate with that class's column info and the same cache and flags.
        ApiDeviceThermostatModes cachemodes = (ApiDeviceThermostatModes) cache.get(modesItem);
        if (cachemodes != null) {
          modesRealmList.add(cachemodes);
        } else {
          modesRealmList.add(ApiDeviceThermostatModesRealmProxy.copyOrUpdate(realm, (ApiDeviceThermostatModesRealmProxy.ApiDeviceThermostatModesColumnInfo) realm.d0().b(ApiDeviceThermostatModes.class), modesItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Returns null when the depth passes maxDepth or the object is null. The cache maps each source
   * object to the depth it was first reached at, stored in cachedObject.a, together with its
   * unmanaged copy.
   */
  public static ApiDeviceThermostatDefault createDetachedCopy(ApiDeviceThermostatDefault realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceThermostatDefault unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiDeviceThermostatDefault();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object, refilling it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ApiDeviceThermostatDefault) cachedObject.b;
      } else {
        unmanagedObject = (ApiDeviceThermostatDefault) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    unmanagedObject.realmSet$operatingState(realmObject.realmGet$operatingState());
    // The copy gets a new RealmList filled with addAll, so it does not share the source's list
    // object.
    unmanagedObject.realmSet$settableModes(new RealmList<String>());
    unmanagedObject.realmGet$settableModes().addAll(realmObject.realmGet$settableModes());
    unmanagedObject.realmSet$mode(realmObject.realmGet$mode());

    // At maxDepth, modes is set to null rather than to an empty list. Example: with maxDepth 0, a
    // top-level call at depth 0 copies the scalars and settableModes and sets modes to null.
    // Otherwise each item is copied at currentDepth + 1.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$modes(null);
    } else {
      RealmList<ApiDeviceThermostatModes> managedmodesList = realmObject.realmGet$modes();
      RealmList<ApiDeviceThermostatModes> unmanagedmodesList = new RealmList<ApiDeviceThermostatModes>();
      unmanagedObject.realmSet$modes(unmanagedmodesList);
      int nextDepth = currentDepth + 1;
      int size = managedmodesList.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceThermostatModes item = managedmodesList.get(i);
        ApiDeviceThermostatModes unmanagedItem = ApiDeviceThermostatModesRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
        unmanagedmodesList.add(unmanagedItem);
      }
    }

    return unmanagedObject;
  }

  /**
   * If the object is a proxy whose realm c0() equals this realm's, its existing row index is
   * returned and nothing is written. Otherwise a new row is created and its index is returned.
   */
  public static long insertOrUpdate(Realm realm, ApiDeviceThermostatDefault object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiDeviceThermostatDefault.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceThermostatDefaultColumnInfo columnInfo = (ApiDeviceThermostatDefaultColumnInfo) realm.d0().b(ApiDeviceThermostatDefault.class);
    long rowIndex = OsObject.createRow(table);
    // The row index is cached before any field is written, so a later cache lookup for this object
    // during the modes insert reuses the same row.
    cache.put(object, rowIndex);
    String operatingState = object.realmGet$operatingState();
    if (operatingState != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operatingStateIndex, rowIndex, operatingState, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.operatingStateIndex, rowIndex, false);
    }

    // The string list is written the same way as in realmSet$settableModes: w() first, then g()
    // for null elements and i() for the others.
    OsList settableModesOsList = new OsList(table.q(rowIndex), columnInfo.settableModesIndex);
    settableModesOsList.w();
    RealmList<String> settableModesList = object.realmGet$settableModes();
    if (settableModesList != null) {
      for (String settableModesItem : settableModesList) {
        if (settableModesItem == null) {
          settableModesOsList.g();
        } else {
          settableModesOsList.i(settableModesItem);
        }
      }
    }

    String mode = object.realmGet$mode();
    if (mode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, mode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
    }

    OsList modesOsList = new OsList(table.q(rowIndex), columnInfo.modesIndex);
    RealmList<ApiDeviceThermostatModes> modesList = object.realmGet$modes();
    // For each modes item, the row index comes from the cache or from a recursive insertOrUpdate
    // on the modes proxy, which shares this cache. Equal sizes overwrite slots with E, and other
    // sizes call w() and then append with h.
    if (modesList != null && modesList.size() == modesOsList.G()) {
      // For lists of equal lengths, each element is set directly
      int objects = modesList.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceThermostatModes modesItem = modesList.get(i);
        Long cacheItemIndex = cache.get(modesItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = ApiDeviceThermostatModesRealmProxy.insertOrUpdate(realm, modesItem, cache);
        }
        modesOsList.E(i, cacheItemIndex);
      }
    } else {
      modesOsList.w();
      if (modesList != null) {
        for (ApiDeviceThermostatModes modesItem : modesList) {
          Long cacheItemIndex = cache.get(modesItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = ApiDeviceThermostatModesRealmProxy.insertOrUpdate(realm, modesItem, cache);
          }
          modesOsList.h(cacheItemIndex);
        }
      }
    }

    return rowIndex;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiDeviceThermostatDefault.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceThermostatDefaultColumnInfo columnInfo = (ApiDeviceThermostatDefaultColumnInfo) realm.d0().b(ApiDeviceThermostatDefault.class);
    while (objects.hasNext()) {
      ApiDeviceThermostatDefaultProxyInterface object = (ApiDeviceThermostatDefault) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          ((Map) cache).put(object, proxy.b().g().i());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      ((Map) cache).put(object, rowIndex);
      String operatingState = object.realmGet$operatingState();
      if (operatingState != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.operatingStateIndex, rowIndex, operatingState, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.operatingStateIndex, rowIndex, false);
      }

      OsList settableModesOsList = new OsList(table.q(rowIndex), columnInfo.settableModesIndex);
      settableModesOsList.w();
      RealmList<String> settableModesList = object.realmGet$settableModes();
      if (settableModesList != null) {
        for (String settableModesItem : settableModesList) {
          if (settableModesItem == null) {
            settableModesOsList.g();
          } else {
            settableModesOsList.i(settableModesItem);
          }
        }
      }

      String mode = object.realmGet$mode();
      if (mode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.modeIndex, rowIndex, mode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.modeIndex, rowIndex, false);
      }

      OsList modesOsList = new OsList(table.q(rowIndex), columnInfo.modesIndex);
      RealmList<ApiDeviceThermostatModes> modesList = object.realmGet$modes();
      if (modesList != null && modesList.size() == modesOsList.G()) {
        // For lists of equal lengths, each element is set directly
        int objectCount = modesList.size();
        for (int i = 0; i < objectCount; i++) {
          ApiDeviceThermostatModes modesItem = modesList.get(i);
          Long cacheItemIndex = cache.get(modesItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = ApiDeviceThermostatModesRealmProxy.insertOrUpdate(realm, modesItem, cache);
          }
          modesOsList.E(i, cacheItemIndex);
        }
      } else {
        modesOsList.w();
        if (modesList != null) {
          for (ApiDeviceThermostatModes modesItem : modesList) {
            Long cacheItemIndex = cache.get(modesItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = ApiDeviceThermostatModesRealmProxy.insertOrUpdate(realm, modesItem, cache);
            }
            modesOsList.h(cacheItemIndex);
          }
        }
      }
    }
  }

  @Override
  public String toString() {
    // A list is shown only by its size, for example {settableModes:RealmList<String>[2]}, and a
    // null string prints as null.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceThermostatDefault = proxy[");
    stringBuilder.append("{operatingState:");
    stringBuilder.append(realmGet$operatingState() != null ? realmGet$operatingState() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{settableModes:");
    stringBuilder.append("RealmList<String>[").append(realmGet$settableModes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{mode:");
    stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{modes:");
    stringBuilder.append("RealmList<ApiDeviceThermostatModes>[").append(realmGet$modes().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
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
    if (o == null || getClass() != o.getClass()) return false;

    ApiDeviceThermostatDefaultProxy aApiDeviceThermostatDefault = (ApiDeviceThermostatDefaultProxy)o;

    String path = proxyState.f().c0();
    String otherPath = aApiDeviceThermostatDefault.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiDeviceThermostatDefault.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().i() != aApiDeviceThermostatDefault.proxyState.g().i()) return false;

    return true;
  }
}
