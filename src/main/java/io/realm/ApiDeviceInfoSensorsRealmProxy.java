/*
 * Maps ApiDeviceInfoSensors objects onto a Realm table with three link-list columns (multilevel,
 * binary and event), each of which holds rows of another model class. A proxy reads and writes
 * those lists through the row in its ProxyState, and finds each column's position in
 * ApiDeviceInfoSensorsColumnInfo. The static helpers move object graphs between unmanaged and
 * managed form: copyOrUpdate and copy build a new row and its proxy, insertOrUpdate writes rows
 * directly and returns their keys, and createDetachedCopy builds unmanaged copies down to a depth
 * limit. Each helper recurses into the element classes' proxies and shares one identity cache per
 * call, so a repeated or cyclic reference resolves to a single result.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensors;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsBinary;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsEvent;
import com.selranex.walia.data.network.vellania.ApiDeviceInfoSensorsMultilevel;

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

public class ApiDeviceInfoSensorsRealmProxy extends ApiDeviceInfoSensors
    implements RealmObjectProxy {

  /**
   * Holds the table column positions of the three list properties, resolved once from the live
   * schema so that accessors never look columns up by name.
   */
  static final class ApiDeviceInfoSensorsColumnInfo extends ColumnInfo {
    long multilevelIndex;
    long binaryIndex;
    long eventIndex;
    /**
     * Highest column index of the object schema; copy hands it to OsObjectBuilder to size the new
     * object.
     */
    long maxColumnIndexValue;

    /**
     * Resolves each property by name in the "ApiDeviceInfoSensors" object schema. The table must
     * therefore exist in schemaInfo with columns named multilevel, binary and event.
     */
    ApiDeviceInfoSensorsColumnInfo(OsSchemaInfo schemaInfo) {
      // Three matches the number of addColumnDetails calls below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ApiDeviceInfoSensors");
      this.multilevelIndex = addColumnDetails("multilevel", "multilevel", objectSchemaInfo);
      this.binaryIndex = addColumnDetails("binary", "binary", objectSchemaInfo);
      this.eventIndex = addColumnDetails("event", "event", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Overwrites every cached index in dst with the value from src, including maxColumnIndexValue.
     * Both arguments must be ApiDeviceInfoSensorsColumnInfo, or the casts throw
     * ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ApiDeviceInfoSensorsColumnInfo src = (ApiDeviceInfoSensorsColumnInfo) rawSrc;
      final ApiDeviceInfoSensorsColumnInfo dst = (ApiDeviceInfoSensorsColumnInfo) rawDst;
      dst.multilevelIndex = src.multilevelIndex;
      dst.binaryIndex = src.binaryIndex;
      dst.eventIndex = src.eventIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Shared with the realm schema and assigned only in realm$injectObjectContext.
   */
  private ApiDeviceInfoSensorsColumnInfo columnInfo;
  /**
   * Links this proxy to its Realm and row. It is null until realm$injectObjectContext runs.
   */
  private ProxyState<ApiDeviceInfoSensors> proxyState;
  /**
   * Lazily built wrappers around the row's OsLists, cached so that repeated getter calls return
   * the same RealmList instance.
   */
  private RealmList<ApiDeviceInfoSensorsMultilevel> multilevelRealmList;
  private RealmList<ApiDeviceInfoSensorsBinary> binaryRealmList;
  private RealmList<ApiDeviceInfoSensorsEvent> eventRealmList;

  /**
   * Package-private: proxies are made through newProxyInstance, which sets the thread's object
   * context first.
   */
  ApiDeviceInfoSensorsRealmProxy() {
    // Relies on proxyState already being set at this point. Marking construction finished makes
    // later setter calls skip the under-construction branch.
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info, default-value flag and excluded fields from the per-thread
   * object context into this proxy.
   */
  @Override
  public void realm$injectObjectContext() {
    // Runs at most once per proxy, because a later call returns here and keeps the first context.
    if (this.proxyState != null) {
      return;
    }
    // The context is whatever newProxyInstance (or a similar caller) set just before construction.
    // It is cleared right after the constructor returns.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ApiDeviceInfoSensorsColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ApiDeviceInfoSensors>(this);
    proxyState.setRow$realm(context.getRow());
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns a live list backed by the row's multilevel OsList, so changes made through the list go
   * straight to the stored links.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<ApiDeviceInfoSensorsMultilevel> realmGet$multilevel() {
    // Fails on a closed or invalid Realm before the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (multilevelRealmList != null) {
      return multilevelRealmList;
    } else {
      // Only reached on the first call for this proxy; later calls return the cached wrapper
      // above.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multilevelIndex);
      multilevelRealmList = new RealmList<ApiDeviceInfoSensorsMultilevel>(ApiDeviceInfoSensorsMultilevel.class, osList, proxyState.getRealm$realm());
      return multilevelRealmList;
    }
  }

  /**
   * Replaces the row's multilevel links with the elements of value. A null value empties the list.
   */
  @Override
  public void realmSet$multilevel(RealmList<ApiDeviceInfoSensorsMultilevel> value) {
    // This branch applies only while the proxy is being constructed, that is, when the model's
    // default field initialisers run.
    if (proxyState.isUnderConstruction()) {
      // newProxyInstance passes false here, so default list values are dropped for proxies made
      // through it.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // An excluded field keeps whatever the row already holds.
      if (proxyState.getExcludeFields$realm().contains("multilevel")) {
        return;
      }
      // An unmanaged list is rebuilt so that every element is managed: null or already-managed
      // items are kept as they are, and the others go through realm.copyToRealm. The cast to Realm
      // means this path assumes a typed Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ApiDeviceInfoSensorsMultilevel> original = value;
        value = new RealmList<ApiDeviceInfoSensorsMultilevel>();
        for (ApiDeviceInfoSensorsMultilevel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both paths continue here, including after construction finishes, when value is used as
    // given.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multilevelIndex);
    final int objCount = (int) osList.size();
    // With equal lengths, each slot is overwritten in place. For example, with an OsList of 3 and
    // a value of 3, there are three setRow calls. With a value of 2, the else path runs removeAll
    // and then two addRow calls.
    if (value != null && value.size() == objCount) {
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsMultilevel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // The element must be a managed RealmObjectProxy at this point. Its row key is what gets
        // stored in the link list.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // Clears first, so a null value leaves an empty list rather than the old links.
      osList.removeAll();
      if (value == null) {
        return;
      }
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsMultilevel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live-list pattern as realmGet$multilevel, using the binary column.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<ApiDeviceInfoSensorsBinary> realmGet$binary() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (binaryRealmList != null) {
      return binaryRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.binaryIndex);
      binaryRealmList = new RealmList<ApiDeviceInfoSensorsBinary>(ApiDeviceInfoSensorsBinary.class, osList, proxyState.getRealm$realm());
      return binaryRealmList;
    }
  }

  /**
   * Same rules as realmSet$multilevel for the binary column: defaults are filtered during
   * construction, lengths are compared, and then the list is overwritten in place or cleared and
   * refilled.
   */
  @Override
  public void realmSet$binary(RealmList<ApiDeviceInfoSensorsBinary> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("binary")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ApiDeviceInfoSensorsBinary> original = value;
        value = new RealmList<ApiDeviceInfoSensorsBinary>();
        for (ApiDeviceInfoSensorsBinary item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.binaryIndex);
    final int objCount = (int) osList.size();
    if (value != null && value.size() == objCount) {
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsBinary linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsBinary linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Same lazy, cached live-list pattern as the other getters, using the event column.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<ApiDeviceInfoSensorsEvent> realmGet$event() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (eventRealmList != null) {
      return eventRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventIndex);
      eventRealmList = new RealmList<ApiDeviceInfoSensorsEvent>(ApiDeviceInfoSensorsEvent.class, osList, proxyState.getRealm$realm());
      return eventRealmList;
    }
  }

  /**
   * Same rules as realmSet$multilevel for the event column. A null value empties the stored list.
   */
  @Override
  public void realmSet$event(RealmList<ApiDeviceInfoSensorsEvent> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("event")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ApiDeviceInfoSensorsEvent> original = value;
        value = new RealmList<ApiDeviceInfoSensorsEvent>();
        for (ApiDeviceInfoSensorsEvent item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.eventIndex);
    final int objCount = (int) osList.size();
    if (value != null && value.size() == objCount) {
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsEvent linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      final int size = value.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsEvent linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  /**
   * Gives the static helpers and other proxies access to this object's realm and row. Identity
   * checks in copyOrUpdate and insertOrUpdate go through it.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Builds a proxy bound to an existing row. The thread's object context is filled before the
   * constructor and cleared after it, so realm$injectObjectContext picks these values up.
   */
  private static ApiDeviceInfoSensorsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // Passes acceptDefaultValue false and no excluded fields. Any list setter called during
    // construction therefore returns at once, leaving the new row's lists untouched.
    context.set(
        realm,
        row,
        realm.getSchema().getColumnInfo(ApiDeviceInfoSensors.class),
        false,
        Collections.<String>emptyList());
    ApiDeviceInfoSensorsRealmProxy obj = new ApiDeviceInfoSensorsRealmProxy();
    // Clears the context so that a later proxy construction on this thread cannot pick up this
    // realm and row.
    context.clear();
    return obj;
  }

  /**
   * Returns object unchanged when it is already managed by a Realm at the same path. Otherwise it
   * returns a cached copy or makes a new managed copy. Shared references in one call resolve to
   * one copy through cache.
   */
  public static ApiDeviceInfoSensors copyOrUpdate(Realm realm, ApiDeviceInfoSensorsColumnInfo columnInfo, ApiDeviceInfoSensors object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A managed object from another thread's Realm is rejected with IllegalArgumentException
        // before any row is created.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file means the same database, so no copy is needed and the original proxy is
        // returned.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the managed copies already made during this operation.
    RealmModel realmModel = (RealmModel) cache.get(object);
    if (realmModel != null) {
      return (ApiDeviceInfoSensors) realmModel;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row, wraps it in a proxy and copies the three lists element by element. Each
   * element comes from the cache when present or from the element class's copyOrUpdate otherwise.
   */
  public static ApiDeviceInfoSensors copy(Realm realm, ApiDeviceInfoSensorsColumnInfo columnInfo, ApiDeviceInfoSensors newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(newObject);
    if (realmObject != null) {
      return (ApiDeviceInfoSensors) realmObject;
    } else {
      // The builder is sized by maxColumnIndexValue. This model has no scalar fields to add, so
      // the row is created empty and only its lists are filled afterwards.
      OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ApiDeviceInfoSensors.class), columnInfo.maxColumnIndexValue, flags);
      Row row = builder.createNewObject();
      // The proxy is built with default values ignored, so none of its list setters alter the new
      // row during construction.
      ApiDeviceInfoSensorsRealmProxy managedInstance = newProxyInstance(realm, row);
      // Registers the copy before recursing, so an element that links back to newObject finds this
      // instance instead of creating a second row.
      cache.put(newObject, managedInstance);

      // A null source list leaves the managed list as it is, which is empty for the new row.
      RealmList<ApiDeviceInfoSensorsMultilevel> multilevelRealmList = newObject.realmGet$multilevel();
      if (multilevelRealmList != null) {
        RealmList<ApiDeviceInfoSensorsMultilevel> multilevelManagedCopy = managedInstance.realmGet$multilevel();
        // Clears the managed list before adding, so it ends up holding exactly the source's
        // elements in source order.
        multilevelManagedCopy.clear();
        for (int i = 0; i < multilevelRealmList.size(); i++) {
          ApiDeviceInfoSensorsMultilevel multilevelItem = multilevelRealmList.get(i);
          // Elements that appear more than once, or were copied earlier in this operation, map to
          // the same managed object.
          ApiDeviceInfoSensorsMultilevel cacheObj = (ApiDeviceInfoSensorsMultilevel) cache.get(multilevelItem);
          if (cacheObj != null) {
            multilevelManagedCopy.add(cacheObj);
          } else {
            // The column info for the element class is fetched from the schema on each call, and
            // update, cache and flags are passed down unchanged.
            multilevelManagedCopy.add(ApiDeviceInfoSensorsMultilevelRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoSensorsMultilevelRealmProxy.ApiDeviceInfoSensorsMultilevelColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsMultilevel.class), multilevelItem, update, cache, flags));
          }
        }
      }

      RealmList<ApiDeviceInfoSensorsBinary> binaryRealmList = newObject.realmGet$binary();
      if (binaryRealmList != null) {
        RealmList<ApiDeviceInfoSensorsBinary> binaryManagedCopy = managedInstance.realmGet$binary();
        binaryManagedCopy.clear();
        for (int i = 0; i < binaryRealmList.size(); i++) {
          ApiDeviceInfoSensorsBinary binaryItem = binaryRealmList.get(i);
          ApiDeviceInfoSensorsBinary cacheObj = (ApiDeviceInfoSensorsBinary) cache.get(binaryItem);
          if (cacheObj != null) {
            binaryManagedCopy.add(cacheObj);
          } else {
            binaryManagedCopy.add(ApiDeviceInfoSensorsBinaryRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoSensorsBinaryRealmProxy.ApiDeviceInfoSensorsBinaryColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsBinary.class), binaryItem, update, cache, flags));
          }
        }
      }

      RealmList<ApiDeviceInfoSensorsEvent> eventRealmList = newObject.realmGet$event();
      if (eventRealmList != null) {
        RealmList<ApiDeviceInfoSensorsEvent> eventManagedCopy = managedInstance.realmGet$event();
        eventManagedCopy.clear();
        for (int i = 0; i < eventRealmList.size(); i++) {
          ApiDeviceInfoSensorsEvent eventItem = eventRealmList.get(i);
          ApiDeviceInfoSensorsEvent cacheObj = (ApiDeviceInfoSensorsEvent) cache.get(eventItem);
          if (cacheObj != null) {
            eventManagedCopy.add(cacheObj);
          } else {
            eventManagedCopy.add(ApiDeviceInfoSensorsEventRealmProxy.copyOrUpdate(realm, (ApiDeviceInfoSensorsEventRealmProxy.ApiDeviceInfoSensorsEventColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensorsEvent.class), eventItem, update, cache, flags));
          }
        }
      }

      return managedInstance;
    }
  }

  /**
   * Writes object as a new row and returns its key. An object already managed by a Realm at the
   * same path is not written; its existing row key is returned instead. Keys of written rows are
   * stored in cache so that shared references reuse a row.
   */
  public static long insertOrUpdate(Realm realm, ApiDeviceInfoSensors object, Map<RealmModel, Long> cache) {
    // Unlike copyOrUpdate, this path does not compare thread ids; it only compares paths.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ApiDeviceInfoSensors.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceInfoSensorsColumnInfo columnInfo = (ApiDeviceInfoSensorsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensors.class);
    // A row is created on each call that gets past the check above; there is no lookup of an
    // existing row.
    long objKey = OsObject.createRow(table);
    // Cached before the lists are written, so elements that refer back to this object get this key
    // rather than a new row.
    cache.put(object, objKey);

    OsList multilevelOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.multilevelIndex);
    RealmList<ApiDeviceInfoSensorsMultilevel> multilevelRealmList = object.realmGet$multilevel();
    // For a freshly created row the OsList is normally empty, so this in-place branch is reached
    // when the source list is empty too. A null list skips straight to removeAll.
    if (multilevelRealmList != null && multilevelRealmList.size() == multilevelOsList.size()) {
      // Equal lengths: overwrite each element in place
      int objects = multilevelRealmList.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceInfoSensorsMultilevel multilevelItem = multilevelRealmList.get(i);
        Long cacheItemIndexmultilevel = cache.get(multilevelItem);
        if (cacheItemIndexmultilevel == null) {
          cacheItemIndexmultilevel = ApiDeviceInfoSensorsMultilevelRealmProxy.insertOrUpdate(realm, multilevelItem, cache);
        }
        multilevelOsList.setRow(i, cacheItemIndexmultilevel);
      }
    } else {
      // Empties the list and appends one link per source element. Each key comes from the cache,
      // or from the element class's insertOrUpdate, which also adds it to the cache.
      multilevelOsList.removeAll();
      if (multilevelRealmList != null) {
        for (ApiDeviceInfoSensorsMultilevel multilevelItem : multilevelRealmList) {
          Long cacheItemIndexmultilevel = cache.get(multilevelItem);
          if (cacheItemIndexmultilevel == null) {
            cacheItemIndexmultilevel = ApiDeviceInfoSensorsMultilevelRealmProxy.insertOrUpdate(realm, multilevelItem, cache);
          }
          multilevelOsList.addRow(cacheItemIndexmultilevel);
        }
      }
    }

    // Same equal-length or clear-and-append logic as multilevel, applied to the binary column of
    // the same new row.
    OsList binaryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.binaryIndex);
    RealmList<ApiDeviceInfoSensorsBinary> binaryRealmList = object.realmGet$binary();
    if (binaryRealmList != null && binaryRealmList.size() == binaryOsList.size()) {
      // Equal lengths: overwrite each element in place
      int objects = binaryRealmList.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceInfoSensorsBinary binaryItem = binaryRealmList.get(i);
        Long cacheItemIndexbinary = cache.get(binaryItem);
        if (cacheItemIndexbinary == null) {
          cacheItemIndexbinary = ApiDeviceInfoSensorsBinaryRealmProxy.insertOrUpdate(realm, binaryItem, cache);
        }
        binaryOsList.setRow(i, cacheItemIndexbinary);
      }
    } else {
      binaryOsList.removeAll();
      if (binaryRealmList != null) {
        for (ApiDeviceInfoSensorsBinary binaryItem : binaryRealmList) {
          Long cacheItemIndexbinary = cache.get(binaryItem);
          if (cacheItemIndexbinary == null) {
            cacheItemIndexbinary = ApiDeviceInfoSensorsBinaryRealmProxy.insertOrUpdate(realm, binaryItem, cache);
          }
          binaryOsList.addRow(cacheItemIndexbinary);
        }
      }
    }

    // Same logic again for the event column.
    OsList eventOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventIndex);
    RealmList<ApiDeviceInfoSensorsEvent> eventRealmList = object.realmGet$event();
    if (eventRealmList != null && eventRealmList.size() == eventOsList.size()) {
      // Equal lengths: overwrite each element in place
      int objects = eventRealmList.size();
      for (int i = 0; i < objects; i++) {
        ApiDeviceInfoSensorsEvent eventItem = eventRealmList.get(i);
        Long cacheItemIndexevent = cache.get(eventItem);
        if (cacheItemIndexevent == null) {
          cacheItemIndexevent = ApiDeviceInfoSensorsEventRealmProxy.insertOrUpdate(realm, eventItem, cache);
        }
        eventOsList.setRow(i, cacheItemIndexevent);
      }
    } else {
      eventOsList.removeAll();
      if (eventRealmList != null) {
        for (ApiDeviceInfoSensorsEvent eventItem : eventRealmList) {
          Long cacheItemIndexevent = cache.get(eventItem);
          if (cacheItemIndexevent == null) {
            cacheItemIndexevent = ApiDeviceInfoSensorsEventRealmProxy.insertOrUpdate(realm, eventItem, cache);
          }
          eventOsList.addRow(cacheItemIndexevent);
        }
      }
    }
    // The key of the newly created row. Callers can store it or link it into their own lists.
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate. It writes each object from the iterator and records every key in
   * cache; nothing is returned. It resolves the table and column info once for the whole batch.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(ApiDeviceInfoSensors.class);
    long tableNativePtr = table.getNativePtr();
    ApiDeviceInfoSensorsColumnInfo columnInfo = (ApiDeviceInfoSensorsColumnInfo) realm.getSchema().getColumnInfo(ApiDeviceInfoSensors.class);
    ApiDeviceInfoSensors object = null;
    while (objects.hasNext()) {
      object = (ApiDeviceInfoSensors) objects.next();
      // An object seen earlier in this batch, or inserted as an element of another object, is
      // skipped, so each source object gets at most one row.
      if(!cache.containsKey(object)) {
        // Same-path managed objects are recorded by their existing row key without writing
        // anything.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here on, each object's lists are written exactly as in the single-object
        // insertOrUpdate.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList multilevelOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.multilevelIndex);
        RealmList<ApiDeviceInfoSensorsMultilevel> multilevelRealmList = object.realmGet$multilevel();
        if (multilevelRealmList != null && multilevelRealmList.size() == multilevelOsList.size()) {
          // Equal lengths: overwrite each element in place
          int objectCount = multilevelRealmList.size();
          for (int i = 0; i < objectCount; i++) {
            ApiDeviceInfoSensorsMultilevel multilevelItem = multilevelRealmList.get(i);
            Long cacheItemIndexmultilevel = cache.get(multilevelItem);
            if (cacheItemIndexmultilevel == null) {
              cacheItemIndexmultilevel = ApiDeviceInfoSensorsMultilevelRealmProxy.insertOrUpdate(realm, multilevelItem, cache);
            }
            multilevelOsList.setRow(i, cacheItemIndexmultilevel);
          }
        } else {
          multilevelOsList.removeAll();
          if (multilevelRealmList != null) {
            for (ApiDeviceInfoSensorsMultilevel multilevelItem : multilevelRealmList) {
              Long cacheItemIndexmultilevel = cache.get(multilevelItem);
              if (cacheItemIndexmultilevel == null) {
                cacheItemIndexmultilevel = ApiDeviceInfoSensorsMultilevelRealmProxy.insertOrUpdate(realm, multilevelItem, cache);
              }
              multilevelOsList.addRow(cacheItemIndexmultilevel);
            }
          }
        }

        OsList binaryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.binaryIndex);
        RealmList<ApiDeviceInfoSensorsBinary> binaryRealmList = object.realmGet$binary();
        if (binaryRealmList != null && binaryRealmList.size() == binaryOsList.size()) {
          // Equal lengths: overwrite each element in place
          int objectCount = binaryRealmList.size();
          for (int i = 0; i < objectCount; i++) {
            ApiDeviceInfoSensorsBinary binaryItem = binaryRealmList.get(i);
            Long cacheItemIndexbinary = cache.get(binaryItem);
            if (cacheItemIndexbinary == null) {
              cacheItemIndexbinary = ApiDeviceInfoSensorsBinaryRealmProxy.insertOrUpdate(realm, binaryItem, cache);
            }
            binaryOsList.setRow(i, cacheItemIndexbinary);
          }
        } else {
          binaryOsList.removeAll();
          if (binaryRealmList != null) {
            for (ApiDeviceInfoSensorsBinary binaryItem : binaryRealmList) {
              Long cacheItemIndexbinary = cache.get(binaryItem);
              if (cacheItemIndexbinary == null) {
                cacheItemIndexbinary = ApiDeviceInfoSensorsBinaryRealmProxy.insertOrUpdate(realm, binaryItem, cache);
              }
              binaryOsList.addRow(cacheItemIndexbinary);
            }
          }
        }

        OsList eventOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.eventIndex);
        RealmList<ApiDeviceInfoSensorsEvent> eventRealmList = object.realmGet$event();
        if (eventRealmList != null && eventRealmList.size() == eventOsList.size()) {
          // Equal lengths: overwrite each element in place
          int objectCount = eventRealmList.size();
          for (int i = 0; i < objectCount; i++) {
            ApiDeviceInfoSensorsEvent eventItem = eventRealmList.get(i);
            Long cacheItemIndexevent = cache.get(eventItem);
            if (cacheItemIndexevent == null) {
              cacheItemIndexevent = ApiDeviceInfoSensorsEventRealmProxy.insertOrUpdate(realm, eventItem, cache);
            }
            eventOsList.setRow(i, cacheItemIndexevent);
          }
        } else {
          eventOsList.removeAll();
          if (eventRealmList != null) {
            for (ApiDeviceInfoSensorsEvent eventItem : eventRealmList) {
              Long cacheItemIndexevent = cache.get(eventItem);
              if (cacheItemIndexevent == null) {
                cacheItemIndexevent = ApiDeviceInfoSensorsEventRealmProxy.insertOrUpdate(realm, eventItem, cache);
              }
              eventOsList.addRow(cacheItemIndexevent);
            }
          }
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of realmObject whose lists are copied recursively up to maxDepth. For
   * example, at currentDepth 0 and maxDepth 1, the lists are filled with element copies made at
   * depth 1, and those copies get null lists of their own.
   */
  public static ApiDeviceInfoSensors createDetachedCopy(ApiDeviceInfoSensors realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null source, nothing is copied and the caller stores null in
    // its list.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check if object is already cached
    // Reuse cache entry if present and not with a lower maxDepth
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDeviceInfoSensors unmanagedObject;
    // The first visit creates the unmanaged object and records the depth at which it was reached.
    if (cachedObject == null) {
      unmanagedObject = new ApiDeviceInfoSensors();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Object is already in cache, therefore reuse object if object is in cache
      // with a lower maxDepth
      if (currentDepth >= cachedObject.minDepth){
        // An earlier visit at this depth or shallower already copied at least as many levels, so
        // that copy is reused unchanged.
        return (ApiDeviceInfoSensors)cachedObject.object;
      }
      // This object is now reached at a shallower depth. Its cached copy is reused, and the lists
      // below are rebuilt to reach further.
      unmanagedObject = (ApiDeviceInfoSensors)cachedObject.object;
      // Records the new shallowest depth so that later visits at this depth or deeper return
      // early.
      cachedObject.minDepth = currentDepth;
    }
    // At the depth limit, lists are set to null rather than to empty lists, which marks them as
    // not loaded.
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$multilevel(null);
    } else {
      // A fresh unmanaged list is assigned before it is filled. Elements that were cut off by
      // depth are added as null.
      RealmList<ApiDeviceInfoSensorsMultilevel> managedmultilevelList = realmObject.realmGet$multilevel();
      RealmList<ApiDeviceInfoSensorsMultilevel> unmanagedmultilevelList = new RealmList<ApiDeviceInfoSensorsMultilevel>();
      unmanagedObject.realmSet$multilevel(unmanagedmultilevelList);
      // Each nested level is one deeper. With maxDepth 2, elements at depth 1 copy their own
      // lists, and elements at depth 2 do not.
      int nextDepth = currentDepth + 1;
      int size = managedmultilevelList.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsMultilevel item = ApiDeviceInfoSensorsMultilevelRealmProxy.createDetachedCopy(managedmultilevelList.get(i), nextDepth, maxDepth, cache);
        unmanagedmultilevelList.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$binary(null);
    } else {
      RealmList<ApiDeviceInfoSensorsBinary> managedbinaryList = realmObject.realmGet$binary();
      RealmList<ApiDeviceInfoSensorsBinary> unmanagedbinaryList = new RealmList<ApiDeviceInfoSensorsBinary>();
      unmanagedObject.realmSet$binary(unmanagedbinaryList);
      int nextDepth = currentDepth + 1;
      int size = managedbinaryList.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsBinary item = ApiDeviceInfoSensorsBinaryRealmProxy.createDetachedCopy(managedbinaryList.get(i), nextDepth, maxDepth, cache);
        unmanagedbinaryList.add(item);
      }
    }
    if (currentDepth == maxDepth) {
      unmanagedObject.realmSet$event(null);
    } else {
      RealmList<ApiDeviceInfoSensorsEvent> managedeventList = realmObject.realmGet$event();
      RealmList<ApiDeviceInfoSensorsEvent> unmanagedeventList = new RealmList<ApiDeviceInfoSensorsEvent>();
      unmanagedObject.realmSet$event(unmanagedeventList);
      int nextDepth = currentDepth + 1;
      int size = managedeventList.size();
      for (int i = 0; i < size; i++) {
        ApiDeviceInfoSensorsEvent item = ApiDeviceInfoSensorsEventRealmProxy.createDetachedCopy(managedeventList.get(i), nextDepth, maxDepth, cache);
        unmanagedeventList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Summarises the three lists by element type and size, not by content. For example, with sizes
   * 2, 0 and 1 the result reads "ApiDeviceInfoSensors =
   * proxy[{multilevel:RealmList<ApiDeviceInfoSensorsMultilevel>[2]},{binary:RealmList<ApiDeviceInfoSensorsBinary>[0]},{event:RealmList<ApiDeviceInfoSensorsEvent>[1]}]".
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted object or closed Realm gives a fixed string instead of reading the lists.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDeviceInfoSensors = proxy[");
    stringBuilder.append("{multilevel:");
    stringBuilder.append("RealmList<ApiDeviceInfoSensorsMultilevel>[").append(realmGet$multilevel().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{binary:");
    stringBuilder.append("RealmList<ApiDeviceInfoSensorsBinary>[").append(realmGet$binary().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{event:");
    stringBuilder.append("RealmList<ApiDeviceInfoSensorsEvent>[").append(realmGet$event().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Derived from the same three values that equals compares (Realm path, table name and row
   * index), so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 17/31 combination. For example, the path and table hashes are folded in first, then
    // the row index.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XOR-ing its high and low halves. For example, index 5
    // gives 5, and index 2^32 gives 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row of the same table in the same Realm
   * file, whatever their list contents.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same proxy class, so an unmanaged ApiDeviceInfoSensors never equals a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;
    ApiDeviceInfoSensorsRealmProxy aApiDeviceInfoSensors = (ApiDeviceInfoSensorsRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aApiDeviceInfoSensors.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aApiDeviceInfoSensors.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indexes are compared last, once path and table name match.
    if (proxyState.getRow$realm().getIndex() != aApiDeviceInfoSensors.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the schema this class expects, built once when the class is initialised.
   */
  @SuppressWarnings("unused")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column positions against the actual schema. See ApiDeviceInfoSensorsColumnInfo for
   * the name lookups.
   */
  @SuppressWarnings("unused")
  public static ApiDeviceInfoSensorsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ApiDeviceInfoSensorsColumnInfo(schemaInfo);
  }

  /**
   * Describes the three list properties and their element classes by name. These names must match
   * the ones that ApiDeviceInfoSensorsColumnInfo looks up.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 3 matches the three addPersistedLinkProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceInfoSensors", 3, 0);
    builder.addPersistedLinkProperty("multilevel", RealmFieldType.LIST, "ApiDeviceInfoSensorsMultilevel");
    builder.addPersistedLinkProperty("binary", RealmFieldType.LIST, "ApiDeviceInfoSensorsBinary");
    builder.addPersistedLinkProperty("event", RealmFieldType.LIST, "ApiDeviceInfoSensorsEvent");
    return builder.build();
  }

  /**
   * Built once in static initialisation and shared by every call to getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
}
