/*
 * Stores ApiDevice objects in a Realm table and reads them back. The table has eleven columns:
 * four strings (id, name, icon, roomId), six single links and one list. The static methods copy an
 * object into a realm, update the row that matches its id, write it straight through native table
 * calls, or build a plain copy down to a chosen depth. They all pass one shared cache map to the
 * linked classes' own static methods, so an object reached twice, including through a cycle, maps
 * to a single row or copy. Each proxy instance reads and writes its row through proxyState and
 * columnInfo, both set by a().
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigs;
import com.selranex.walia.data.network.vellania.ApiDeviceInfo;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A proxy subclass of ApiDevice whose getters and setters go to one table row instead of the
 * inherited fields. The static helpers are the only places in this class that create rows or
 * proxies.
 */
public class m3_2 extends ApiDevice implements RealmObjectProxy {

  /**
   * Holds the column keys for the ApiDevice table. copy, update, insert, insertList and every
   * accessor look up columns only through an instance of this class, never by name.
   */
  static final class a_2 extends ColumnInfo {

    long idColKey;
    long nameColKey;
    long iconColKey;
    long roomIdColKey;
    long deviceInfoColKey;
    long deviceConfigsColKey;
    long switchApiDeviceColKey;
    long multilevelColKey;
    long thermostatColKey;
    long socketColKey;
    long schedulersColKey;
    /**
     * Passed as the size argument to OsObjectBuilder in copy and update; it comes from the object
     * schema, not from counting the keys above.
     */
    long maxColumnIndexValue;

    /**
     * Resolves each key by field name in the "ApiDevice" object schema; the 11 given to super
     * matches the eleven key fields. Adding a column means adding a field here, a line in b, and a
     * line in buildSchemaInfo.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(11);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDevice");
      idColKey = a("id", "id", objectSchemaInfo);
      nameColKey = a("name", "name", objectSchemaInfo);
      iconColKey = a("icon", "icon", objectSchemaInfo);
      roomIdColKey = a("roomId", "roomId", objectSchemaInfo);
      deviceInfoColKey = a("deviceInfo", "deviceInfo", objectSchemaInfo);
      deviceConfigsColKey = a("deviceConfigs", "deviceConfigs", objectSchemaInfo);
      switchApiDeviceColKey = a("switchApiDevice", "switchApiDevice", objectSchemaInfo);
      multilevelColKey = a("multilevel", "multilevel", objectSchemaInfo);
      thermostatColKey = a("thermostat", "thermostat", objectSchemaInfo);
      socketColKey = a("socket", "socket", objectSchemaInfo);
      schedulersColKey = a("schedulers", "schedulers", objectSchemaInfo);
      maxColumnIndexValue = objectSchemaInfo.c();
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.idColKey = src.idColKey;
      dst.nameColKey = src.nameColKey;
      dst.iconColKey = src.iconColKey;
      dst.roomIdColKey = src.roomIdColKey;
      dst.deviceInfoColKey = src.deviceInfoColKey;
      dst.deviceConfigsColKey = src.deviceConfigsColKey;
      dst.switchApiDeviceColKey = src.switchApiDeviceColKey;
      dst.multilevelColKey = src.multilevelColKey;
      dst.thermostatColKey = src.thermostatColKey;
      dst.socketColKey = src.socketColKey;
      dst.schedulersColKey = src.schedulersColKey;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is initialised; getSchemaInfo hands out this same instance on every
   * call.
   */
  private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

  /**
   * Set only in a(); every accessor dereferences it, so it must not be read before a() has run.
   */
  private a_2 columnInfo;

  /**
   * Also set only in a(). The constructor, equals, hashCode and every accessor dereference it
   * without a null check.
   */
  private ProxyState<ApiDevice> proxyState;

  /**
   * Created lazily by realmGet$schedulers and then kept for the life of this proxy; nothing in
   * this class resets it.
   */
  private RealmList<ApiSchedulerInfo> schedulersCache;

  /**
   * proxyState has no initializer in this class, so it must already be non-null when this body
   * runs, or the call throws NullPointerException.
   */
  m3_2() {
    proxyState.p();
  }

  /**
   * Creates a new row for newObject and returns the proxy bound to it. If the cache already maps
   * newObject, that proxy is returned and nothing is written. The four strings are staged first.
   * Each single link then takes one of three paths: a null source clears the link, a source
   * already in the cache reuses the cached proxy, and any other source is passed to its own
   * class's copyOrUpdate with the same update flag, cache and flags.
   */
  public static ApiDevice copy(Realm realm, a_2 columnInfo, ApiDevice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiDevice) cachedRealmObject;
    }

    Table table = realm.B0(ApiDevice.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.i0(columnInfo.idColKey, newObject.realmGet$id());
    builder.i0(columnInfo.nameColKey, newObject.realmGet$name());
    builder.i0(columnInfo.iconColKey, newObject.realmGet$icon());
    builder.i0(columnInfo.roomIdColKey, newObject.realmGet$roomId());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.k0();
    m3_2 realmObjectCopy = newInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    ApiDeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
    // A null link on the source clears the link on the new row rather than leaving it unset.
    if (deviceInfoObj == null) {
      realmObjectCopy.realmSet$deviceInfo(null);
    } else {
      // If the linked object was already copied during this call tree, the cached proxy is reused,
      // so two devices sharing one info object end up pointing at one row.
      ApiDeviceInfo cachedeviceInfo = (ApiDeviceInfo) cache.get(deviceInfoObj);
      if (cachedeviceInfo != null) {
        realmObjectCopy.realmSet$deviceInfo(cachedeviceInfo);
      } else {
        // The ApiDeviceInfo column info, obtained through realm.d0().b and cast to o2_2.a_2, must
        // match the class whose copyOrUpdate is called next.
        o2_2.a_2 columnInfo2 = (o2_2.a_2) realm.d0().b(ApiDeviceInfo.class);
        realmObjectCopy.realmSet$deviceInfo(o2_2.copyOrUpdate(realm, columnInfo2, deviceInfoObj, update, cache, flags));
      }
    }

    // Same three-way choice as deviceInfo: null clears the link, a cached proxy is reused,
    // otherwise c2_2.copyOrUpdate is called.
    ApiDeviceConfigs deviceConfigsObj = newObject.realmGet$deviceConfigs();
    if (deviceConfigsObj == null) {
      realmObjectCopy.realmSet$deviceConfigs(null);
    } else {
      ApiDeviceConfigs cachedeviceConfigs = (ApiDeviceConfigs) cache.get(deviceConfigsObj);
      if (cachedeviceConfigs != null) {
        realmObjectCopy.realmSet$deviceConfigs(cachedeviceConfigs);
      } else {
        c2_2.a_2 columnInfo2 = (c2_2.a_2) realm.d0().b(ApiDeviceConfigs.class);
        realmObjectCopy.realmSet$deviceConfigs(c2_2.copyOrUpdate(realm, columnInfo2, deviceConfigsObj, update, cache, flags));
      }
    }

    // Same pattern for switchApiDevice, delegating to g4_2.copyOrUpdate.
    ApiDeviceSwitch switchApiDeviceObj = newObject.realmGet$switchApiDevice();
    if (switchApiDeviceObj == null) {
      realmObjectCopy.realmSet$switchApiDevice(null);
    } else {
      ApiDeviceSwitch cacheswitchApiDevice = (ApiDeviceSwitch) cache.get(switchApiDeviceObj);
      if (cacheswitchApiDevice != null) {
        realmObjectCopy.realmSet$switchApiDevice(cacheswitchApiDevice);
      } else {
        g4_2.a_2 columnInfo2 = (g4_2.a_2) realm.d0().b(ApiDeviceSwitch.class);
        realmObjectCopy.realmSet$switchApiDevice(g4_2.copyOrUpdate(realm, columnInfo2, switchApiDeviceObj, update, cache, flags));
      }
    }

    // Same pattern for multilevel, delegating to i3_2.copyOrUpdate.
    ApiDeviceMultilevel multilevelObj = newObject.realmGet$multilevel();
    if (multilevelObj == null) {
      realmObjectCopy.realmSet$multilevel(null);
    } else {
      ApiDeviceMultilevel cachemultilevel = (ApiDeviceMultilevel) cache.get(multilevelObj);
      if (cachemultilevel != null) {
        realmObjectCopy.realmSet$multilevel(cachemultilevel);
      } else {
        i3_2.a_2 columnInfo2 = (i3_2.a_2) realm.d0().b(ApiDeviceMultilevel.class);
        realmObjectCopy.realmSet$multilevel(i3_2.copyOrUpdate(realm, columnInfo2, multilevelObj, update, cache, flags));
      }
    }

    // Same pattern for thermostat, delegating to o4_2.copyOrUpdate.
    ApiDeviceThermostat thermostatObj = newObject.realmGet$thermostat();
    if (thermostatObj == null) {
      realmObjectCopy.realmSet$thermostat(null);
    } else {
      ApiDeviceThermostat cachethermostat = (ApiDeviceThermostat) cache.get(thermostatObj);
      if (cachethermostat != null) {
        realmObjectCopy.realmSet$thermostat(cachethermostat);
      } else {
        o4_2.a_2 columnInfo2 = (o4_2.a_2) realm.d0().b(ApiDeviceThermostat.class);
        realmObjectCopy.realmSet$thermostat(o4_2.copyOrUpdate(realm, columnInfo2, thermostatObj, update, cache, flags));
      }
    }

    // Same pattern for socket, delegating to u3_2.copyOrUpdate.
    ApiDeviceSocket socketObj = newObject.realmGet$socket();
    if (socketObj == null) {
      realmObjectCopy.realmSet$socket(null);
    } else {
      ApiDeviceSocket cachesocket = (ApiDeviceSocket) cache.get(socketObj);
      if (cachesocket != null) {
        realmObjectCopy.realmSet$socket(cachesocket);
      } else {
        u3_2.a_2 columnInfo2 = (u3_2.a_2) realm.d0().b(ApiDeviceSocket.class);
        realmObjectCopy.realmSet$socket(u3_2.copyOrUpdate(realm, columnInfo2, socketObj, update, cache, flags));
      }
    }

    // A null source list skips this block entirely, so nothing is written to the new row's list.
    RealmList<ApiSchedulerInfo> schedulersList = newObject.realmGet$schedulers();
    if (schedulersList != null) {
      // The list comes from the new proxy's own getter, then it is cleared and refilled in source
      // order. For example, a source [A, B, A] copies A once and caches it; the third entry reuses
      // the cached proxy, giving three entries, two of which refer to the same row.
      RealmList<ApiSchedulerInfo> schedulersManagedCopy = realmObjectCopy.realmGet$schedulers();
      schedulersManagedCopy.clear();
      for (int i = 0; i < schedulersList.size(); i++) {
        ApiSchedulerInfo schedulersItem = schedulersList.get(i);
        ApiSchedulerInfo cacheschedulers = (ApiSchedulerInfo) cache.get(schedulersItem);
        if (cacheschedulers != null) {
          schedulersManagedCopy.add(cacheschedulers);
        } else {
          y4_2.a_2 columnInfo2 = (y4_2.a_2) realm.d0().b(ApiSchedulerInfo.class);
          schedulersManagedCopy.add(y4_2.copyOrUpdate(realm, columnInfo2, schedulersItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Decides how an object enters the realm. A proxy whose proxyState has a non-null f() is first
   * checked: a different f field throws IllegalArgumentException, and an equal c0() returns the
   * object unchanged. Next, a cache hit returns the cached proxy. With update set, the id is
   * looked up; a match builds a proxy for that row and calls update, and a miss falls through to
   * copy.
   */
  public static ApiDevice copyOrUpdate(Realm realm, a_2 columnInfo, ApiDevice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null) {
        BaseRealm otherRealm = proxy.b().f();
        if (otherRealm.f != realm.f) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c0().equals(realm.c0())) {
          return object;
        }
      }
    }
    // Fetched before the cache check, but only used when an existing row is found.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiDevice) cachedRealmObject;
    }

    ApiDevice realmObject = null;
    // canUpdate starts as update and becomes false when no row has this id. copy still receives
    // the original update flag, so linked objects can be updated even though this row is new.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.B0(ApiDevice.class);
      long pkColumnKey = columnInfo.idColKey;
      String value = object.realmGet$id();
      long objKey;
      // A null id uses a separate lookup (table.d) from a string id (table.e); both yield
      // Table.NO_MATCH when nothing is found.
      if (value == null) {
        objKey = table.d(pkColumnKey);
      } else {
        objKey = table.e(pkColumnKey, value);
      }
      if (objKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        // The try/finally makes objectContext.a() run even if constructing the proxy throws.
        try {
          objectContext.g(realm, table.q(objKey), columnInfo, false, Collections.<String> emptyList());
          // The proxy is created between objectContext.g and objectContext.a, the same bracket
          // newInstance uses. a() on this new instance reads its column info and proxy state from
          // that same per-thread context.
          realmObject = new m3_2();
          // Cached before update runs, so a link cycle back to object resolves to this proxy
          // instead of recursing again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Example: update true and an id already in the table leads to update on the existing row.
    // update true with an unknown id, or update false, leads to copy and a new row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Returns a new a_2 resolved against the given schema on every call; nothing is cached here.
   */
  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Builds an unmanaged ApiDevice from realmObject, following links down to maxDepth. For example,
   * with maxDepth 1 and currentDepth 0, the strings are copied and each link is detached at depth
   * 1. Those linked copies get null for their own links, and the schedulers list is filled with
   * depth-1 copies. A call at currentDepth 1 would set schedulers to null.
   */
  public static ApiDevice createDetachedCopy(ApiDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Null input, or a depth past maxDepth, yields null. Callers store that null directly into a
    // link field.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiDevice unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiDevice();
      // Cached before any field is filled, so a cycle that leads back here returns this same
      // instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        // Already copied at this depth or shallower, so the existing copy is returned without
        // refilling it.
        return (ApiDevice) cachedObject.b;
      } else {
        // Previously reached deeper than now, so the same instance is refilled at the lower depth.
        // Every earlier reference to it then sees the fuller graph.
        unmanagedObject = (ApiDevice) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    // String values are assigned directly to the unmanaged object.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$name(realmObject.realmGet$name());
    unmanagedObject.realmSet$icon(realmObject.realmGet$icon());
    unmanagedObject.realmSet$roomId(realmObject.realmGet$roomId());

    // Deep copy of deviceInfo
    unmanagedObject.realmSet$deviceInfo(o2_2.createDetachedCopy(realmObject.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

    // Deep copy of deviceConfigs
    unmanagedObject.realmSet$deviceConfigs(c2_2.createDetachedCopy(realmObject.realmGet$deviceConfigs(), currentDepth + 1, maxDepth, cache));

    // Deep copy of switchApiDevice
    unmanagedObject.realmSet$switchApiDevice(g4_2.createDetachedCopy(realmObject.realmGet$switchApiDevice(), currentDepth + 1, maxDepth, cache));

    // Deep copy of multilevel
    unmanagedObject.realmSet$multilevel(i3_2.createDetachedCopy(realmObject.realmGet$multilevel(), currentDepth + 1, maxDepth, cache));

    // Deep copy of thermostat
    unmanagedObject.realmSet$thermostat(o4_2.createDetachedCopy(realmObject.realmGet$thermostat(), currentDepth + 1, maxDepth, cache));

    // Deep copy of socket
    unmanagedObject.realmSet$socket(u3_2.createDetachedCopy(realmObject.realmGet$socket(), currentDepth + 1, maxDepth, cache));

    // Deep copy of schedulers
    if (currentDepth == maxDepth) {
      // At maxDepth the list becomes null rather than empty, even when the managed list has items.
      unmanagedObject.realmSet$schedulers(null);
    } else {
      RealmList<ApiSchedulerInfo> managedschedulersList = realmObject.realmGet$schedulers();
      RealmList<ApiSchedulerInfo> unmanagedschedulersList = new RealmList<ApiSchedulerInfo>();
      // The list is attached before it is filled; items are appended afterwards at nextDepth.
      unmanagedObject.realmSet$schedulers(unmanagedschedulersList);
      int nextDepth = currentDepth + 1;
      int size = managedschedulersList.size();
      for (int i = 0; i < size; i++) {
        // One entry is added per managed entry, so the detached list keeps the managed list's size
        // and order.
        ApiSchedulerInfo item = y4_2.createDetachedCopy(managedschedulersList.get(i), nextDepth, maxDepth, cache);
        unmanagedschedulersList.add(item);
      }
    }

    return unmanagedObject;
  }

  private static OsObjectSchemaInfo buildSchemaInfo() {
    // Declares the "ApiDevice" class with the two counts 11 and 0. The property order here sets
    // the order of the schema's properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDevice", 11, 0);
    // id is the only string declared with its first two flags true; the rest of this class uses it
    // as the primary-key column (pkColumnKey).
    builder.b("id", RealmFieldType.STRING, true, true, false);
    builder.b("name", RealmFieldType.STRING, false, false, false);
    builder.b("icon", RealmFieldType.STRING, false, false, false);
    builder.b("roomId", RealmFieldType.STRING, false, false, false);
    // Each single link names its target class by string; these names must match the schema names
    // the linked classes use.
    builder.a("deviceInfo", RealmFieldType.OBJECT, "ApiDeviceInfo");
    builder.a("deviceConfigs", RealmFieldType.OBJECT, "ApiDeviceConfigs");
    builder.a("switchApiDevice", RealmFieldType.OBJECT, "ApiDeviceSwitch");
    builder.a("multilevel", RealmFieldType.OBJECT, "ApiDeviceMultilevel");
    builder.a("thermostat", RealmFieldType.OBJECT, "ApiDeviceThermostat");
    builder.a("socket", RealmFieldType.OBJECT, "ApiDeviceSocket");
    builder.a("schedulers", RealmFieldType.LIST, "ApiSchedulerInfo");
    return builder.d();
  }

  /**
   * Returns the one instance built at class initialisation.
   */
  public static OsObjectSchemaInfo getSchemaInfo() {
    return schemaInfo;
  }

  /**
   * Writes object straight into the table and returns its row key. A proxy of this same realm
   * (equal c0()) returns its own row key and writes nothing. Otherwise the row with the same id is
   * reused or created, and then every column is overwritten: null strings become null, null links
   * are cleared, and linked objects are written first through their own insert.
   */
  public static long insert(Realm realm, ApiDevice object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Both parts are checked with &&, so a proxy whose f() is null is written like a plain
      // object.
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiDevice.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDevice.class);
    long pkColumnKey = columnInfo.idColKey;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      // A null id searches for a row whose id is null; a string id searches by exact value.
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      // Only reached when no row has this id, so repeated inserts of the same id reuse one row
      // instead of adding duplicates.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Cached before links are written, so a cycle back to object gets this row key instead of
    // inserting again.
    cache.put(object, rowIndex);

    // Every string column is written even when null, so existing values in a reused row are
    // replaced rather than kept.
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
    }

    String realmGet$icon = object.realmGet$icon();
    if (realmGet$icon != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.iconColKey, rowIndex, false);
    }

    String realmGet$roomId = object.realmGet$roomId();
    if (realmGet$roomId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, rowIndex, false);
    }

    // A linked object already in the cache reuses its row key; otherwise o2_2.insert writes it and
    // returns the key that is stored as the link.
    ApiDeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
    if (deviceInfoObj != null) {
      Long cachedeviceInfo = cache.get(deviceInfoObj);
      if (cachedeviceInfo == null) {
        cachedeviceInfo = o2_2.insert(realm, deviceInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedeviceInfo, false);
    } else {
      // A null link is cleared, so a reused row does not keep a link from an earlier write.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
    }

    // Same pattern as deviceInfo, with c2_2.insert.
    ApiDeviceConfigs deviceConfigsObj = object.realmGet$deviceConfigs();
    if (deviceConfigsObj != null) {
      Long cachedeviceConfigs = cache.get(deviceConfigsObj);
      if (cachedeviceConfigs == null) {
        cachedeviceConfigs = c2_2.insert(realm, deviceConfigsObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.deviceConfigsColKey, rowIndex, cachedeviceConfigs, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceConfigsColKey, rowIndex);
    }

    // Same pattern, with g4_2.insert.
    ApiDeviceSwitch switchApiDeviceObj = object.realmGet$switchApiDevice();
    if (switchApiDeviceObj != null) {
      Long cacheswitchApiDevice = cache.get(switchApiDeviceObj);
      if (cacheswitchApiDevice == null) {
        cacheswitchApiDevice = g4_2.insert(realm, switchApiDeviceObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.switchApiDeviceColKey, rowIndex, cacheswitchApiDevice, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.switchApiDeviceColKey, rowIndex);
    }

    // Same pattern, with i3_2.insert.
    ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
    if (multilevelObj != null) {
      Long cachemultilevel = cache.get(multilevelObj);
      if (cachemultilevel == null) {
        cachemultilevel = i3_2.insert(realm, multilevelObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.multilevelColKey, rowIndex, cachemultilevel, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.multilevelColKey, rowIndex);
    }

    // Same pattern, with o4_2.insert.
    ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
    if (thermostatObj != null) {
      Long cachethermostat = cache.get(thermostatObj);
      if (cachethermostat == null) {
        cachethermostat = o4_2.insert(realm, thermostatObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.thermostatColKey, rowIndex, cachethermostat, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.thermostatColKey, rowIndex);
    }

    // Same pattern, with u3_2.insert.
    ApiDeviceSocket socketObj = object.realmGet$socket();
    if (socketObj != null) {
      Long cachesocket = cache.get(socketObj);
      if (cachesocket == null) {
        cachesocket = u3_2.insert(realm, socketObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.socketColKey, rowIndex, cachesocket, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.socketColKey, rowIndex);
    }

    // The OsList is opened on the row just found or created, for the schedulers column.
    OsList schedulersOsList = new OsList(table.q(rowIndex), columnInfo.schedulersColKey);
    RealmList<ApiSchedulerInfo> schedulersList = object.realmGet$schedulers();
    // Example: a row holding 2 entries with a new list of 2 takes the in-place branch. A new list
    // of 3 takes the else branch. A null list also takes the else branch, where only w() runs.
    if (schedulersList != null && schedulersList.size() == schedulersOsList.G()) {
      // Same size: overwrite the links in place
      int objectCount = schedulersList.size();
      for (int i = 0; i < objectCount; i++) {
        ApiSchedulerInfo schedulersItem = schedulersList.get(i);
        Long cacheschedulers = cache.get(schedulersItem);
        if (cacheschedulers == null) {
          // Each item not yet cached is written with y4_2.insert before its row key is used in the
          // list.
          cacheschedulers = y4_2.insert(realm, schedulersItem, cache);
        }
        schedulersOsList.E(i, cacheschedulers);
      }
    } else {
      // For the else branch, w() runs first and h() then runs once per item, in the list's
      // iteration order.
      schedulersOsList.w();
      if (schedulersList != null) {
        Iterator<ApiSchedulerInfo> schedulersIt = schedulersList.iterator();
        while (schedulersIt.hasNext()) {
          ApiSchedulerInfo schedulersItem = schedulersIt.next();
          Long cacheschedulers = cache.get(schedulersItem);
          if (cacheschedulers == null) {
            cacheschedulers = y4_2.insert(realm, schedulersItem, cache);
          }
          schedulersOsList.h(cacheschedulers);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Does the work of insert for each object from the iterator, fetching the table, column info and
   * primary-key column once outside the loop. Nothing is returned; the cache map receives a row
   * key for every object handled.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiDevice.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiDevice.class);
    long pkColumnKey = columnInfo.idColKey;
    while (objects.hasNext()) {
      ApiDevice object = (ApiDevice) objects.next();
      // Objects already in the cache, whether earlier in this iterator or inserted as a link, are
      // skipped, so a duplicate in the iterator is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        // A proxy of this same realm is recorded under its own row key and not rewritten.
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          cache.put(object, proxy.b().g().i());
          continue;
        }
      }
      // From here on, each object follows the same steps as insert: find or create the row by id,
      // cache it, then overwrite every column.
      String primaryKeyValue = object.realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
      }

      String realmGet$icon = object.realmGet$icon();
      if (realmGet$icon != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.iconColKey, rowIndex, realmGet$icon, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.iconColKey, rowIndex, false);
      }

      String realmGet$roomId = object.realmGet$roomId();
      if (realmGet$roomId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.roomIdColKey, rowIndex, realmGet$roomId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.roomIdColKey, rowIndex, false);
      }

      // Linked objects are written through their own insert unless already cached, exactly as in
      // insert.
      ApiDeviceInfo deviceInfoObj = object.realmGet$deviceInfo();
      if (deviceInfoObj != null) {
        Long cachedeviceInfo = cache.get(deviceInfoObj);
        if (cachedeviceInfo == null) {
          cachedeviceInfo = o2_2.insert(realm, deviceInfoObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedeviceInfo, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
      }

      ApiDeviceConfigs deviceConfigsObj = object.realmGet$deviceConfigs();
      if (deviceConfigsObj != null) {
        Long cachedeviceConfigs = cache.get(deviceConfigsObj);
        if (cachedeviceConfigs == null) {
          cachedeviceConfigs = c2_2.insert(realm, deviceConfigsObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.deviceConfigsColKey, rowIndex, cachedeviceConfigs, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceConfigsColKey, rowIndex);
      }

      ApiDeviceSwitch switchApiDeviceObj = object.realmGet$switchApiDevice();
      if (switchApiDeviceObj != null) {
        Long cacheswitchApiDevice = cache.get(switchApiDeviceObj);
        if (cacheswitchApiDevice == null) {
          cacheswitchApiDevice = g4_2.insert(realm, switchApiDeviceObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.switchApiDeviceColKey, rowIndex, cacheswitchApiDevice, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.switchApiDeviceColKey, rowIndex);
      }

      ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
      if (multilevelObj != null) {
        Long cachemultilevel = cache.get(multilevelObj);
        if (cachemultilevel == null) {
          cachemultilevel = i3_2.insert(realm, multilevelObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.multilevelColKey, rowIndex, cachemultilevel, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.multilevelColKey, rowIndex);
      }

      ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
      if (thermostatObj != null) {
        Long cachethermostat = cache.get(thermostatObj);
        if (cachethermostat == null) {
          cachethermostat = o4_2.insert(realm, thermostatObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.thermostatColKey, rowIndex, cachethermostat, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.thermostatColKey, rowIndex);
      }

      ApiDeviceSocket socketObj = object.realmGet$socket();
      if (socketObj != null) {
        Long cachesocket = cache.get(socketObj);
        if (cachesocket == null) {
          cachesocket = u3_2.insert(realm, socketObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.socketColKey, rowIndex, cachesocket, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.socketColKey, rowIndex);
      }

      // The schedulers list follows the same size-based choice as in insert.
      OsList schedulersOsList = new OsList(table.q(rowIndex), columnInfo.schedulersColKey);
      RealmList<ApiSchedulerInfo> schedulersList = object.realmGet$schedulers();
      if (schedulersList != null && schedulersList.size() == schedulersOsList.G()) {
        // Same size: overwrite the links in place
        int objectCount = schedulersList.size();
        for (int i = 0; i < objectCount; i++) {
          ApiSchedulerInfo schedulersItem = schedulersList.get(i);
          Long cacheschedulers = cache.get(schedulersItem);
          if (cacheschedulers == null) {
            cacheschedulers = y4_2.insert(realm, schedulersItem, cache);
          }
          schedulersOsList.E(i, cacheschedulers);
        }
      } else {
        schedulersOsList.w();
        if (schedulersList != null) {
          Iterator<ApiSchedulerInfo> schedulersIt = schedulersList.iterator();
          while (schedulersIt.hasNext()) {
            ApiSchedulerInfo schedulersItem = schedulersIt.next();
            Long cacheschedulers = cache.get(schedulersItem);
            if (cacheschedulers == null) {
              cacheschedulers = y4_2.insert(realm, schedulersItem, cache);
            }
            schedulersOsList.h(cacheschedulers);
          }
        }
      }

    }
  }

  /**
   * Creates a proxy for row between objectContext.g and objectContext.a. The column info comes
   * from realm.d0().b for ApiDevice rather than from a caller's a_2.
   */
  private static m3_2 newInstance(BaseRealm realm, Row row) {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiDevice.class), false, Collections.<String> emptyList());
    m3_2 obj = new m3_2();
    objectContext.a();
    return obj;
  }

  /**
   * Overwrites every column of the existing row behind realmObject with newObject's values,
   * including id, and returns realmObject itself. Linked objects always go through their class's
   * copyOrUpdate with update true, so rows they match by key are updated as well.
   */
  static ApiDevice update(Realm realm, a_2 columnInfo, ApiDevice realmObject, ApiDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.B0(ApiDevice.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.i0(columnInfo.idColKey, newObject.realmGet$id());
    builder.i0(columnInfo.nameColKey, newObject.realmGet$name());
    builder.i0(columnInfo.iconColKey, newObject.realmGet$icon());
    builder.i0(columnInfo.roomIdColKey, newObject.realmGet$roomId());

    // Add all "object reference" fields
    ApiDeviceInfo deviceInfoObj = newObject.realmGet$deviceInfo();
    if (deviceInfoObj == null) {
      // A null link is staged with f0 instead of being skipped, so the old link on the row does
      // not survive.
      builder.f0(columnInfo.deviceInfoColKey);
    } else {
      // A linked object already handled in this call tree is staged from the cache rather than
      // copied again.
      ApiDeviceInfo cacheddeviceInfo = (ApiDeviceInfo) cache.get(deviceInfoObj);
      if (cacheddeviceInfo != null) {
        builder.g0(columnInfo.deviceInfoColKey, cacheddeviceInfo);
      } else {
        o2_2.a_2 columnInfo2 = (o2_2.a_2) realm.d0().b(ApiDeviceInfo.class);
        builder.g0(columnInfo.deviceInfoColKey, o2_2.copyOrUpdate(realm, columnInfo2, deviceInfoObj, true, cache, flags));
      }
    }

    // Same pattern as deviceInfo, with c2_2.copyOrUpdate.
    ApiDeviceConfigs deviceConfigsObj = newObject.realmGet$deviceConfigs();
    if (deviceConfigsObj == null) {
      builder.f0(columnInfo.deviceConfigsColKey);
    } else {
      ApiDeviceConfigs cacheddeviceConfigs = (ApiDeviceConfigs) cache.get(deviceConfigsObj);
      if (cacheddeviceConfigs != null) {
        builder.g0(columnInfo.deviceConfigsColKey, cacheddeviceConfigs);
      } else {
        c2_2.a_2 columnInfo2 = (c2_2.a_2) realm.d0().b(ApiDeviceConfigs.class);
        builder.g0(columnInfo.deviceConfigsColKey, c2_2.copyOrUpdate(realm, columnInfo2, deviceConfigsObj, true, cache, flags));
      }
    }

    // Same pattern, with g4_2.copyOrUpdate.
    ApiDeviceSwitch switchApiDeviceObj = newObject.realmGet$switchApiDevice();
    if (switchApiDeviceObj == null) {
      builder.f0(columnInfo.switchApiDeviceColKey);
    } else {
      ApiDeviceSwitch cachedswitchApiDevice = (ApiDeviceSwitch) cache.get(switchApiDeviceObj);
      if (cachedswitchApiDevice != null) {
        builder.g0(columnInfo.switchApiDeviceColKey, cachedswitchApiDevice);
      } else {
        g4_2.a_2 columnInfo2 = (g4_2.a_2) realm.d0().b(ApiDeviceSwitch.class);
        builder.g0(columnInfo.switchApiDeviceColKey, g4_2.copyOrUpdate(realm, columnInfo2, switchApiDeviceObj, true, cache, flags));
      }
    }

    // Same pattern, with i3_2.copyOrUpdate.
    ApiDeviceMultilevel multilevelObj = newObject.realmGet$multilevel();
    if (multilevelObj == null) {
      builder.f0(columnInfo.multilevelColKey);
    } else {
      ApiDeviceMultilevel cachedmultilevel = (ApiDeviceMultilevel) cache.get(multilevelObj);
      if (cachedmultilevel != null) {
        builder.g0(columnInfo.multilevelColKey, cachedmultilevel);
      } else {
        i3_2.a_2 columnInfo2 = (i3_2.a_2) realm.d0().b(ApiDeviceMultilevel.class);
        builder.g0(columnInfo.multilevelColKey, i3_2.copyOrUpdate(realm, columnInfo2, multilevelObj, true, cache, flags));
      }
    }

    // Same pattern, with o4_2.copyOrUpdate.
    ApiDeviceThermostat thermostatObj = newObject.realmGet$thermostat();
    if (thermostatObj == null) {
      builder.f0(columnInfo.thermostatColKey);
    } else {
      ApiDeviceThermostat cachedthermostat = (ApiDeviceThermostat) cache.get(thermostatObj);
      if (cachedthermostat != null) {
        builder.g0(columnInfo.thermostatColKey, cachedthermostat);
      } else {
        o4_2.a_2 columnInfo2 = (o4_2.a_2) realm.d0().b(ApiDeviceThermostat.class);
        builder.g0(columnInfo.thermostatColKey, o4_2.copyOrUpdate(realm, columnInfo2, thermostatObj, true, cache, flags));
      }
    }

    // Same pattern, with u3_2.copyOrUpdate.
    ApiDeviceSocket socketObj = newObject.realmGet$socket();
    if (socketObj == null) {
      builder.f0(columnInfo.socketColKey);
    } else {
      ApiDeviceSocket cachedsocket = (ApiDeviceSocket) cache.get(socketObj);
      if (cachedsocket != null) {
        builder.g0(columnInfo.socketColKey, cachedsocket);
      } else {
        u3_2.a_2 columnInfo2 = (u3_2.a_2) realm.d0().b(ApiDeviceSocket.class);
        builder.g0(columnInfo.socketColKey, u3_2.copyOrUpdate(realm, columnInfo2, socketObj, true, cache, flags));
      }
    }

    RealmList<ApiSchedulerInfo> schedulersList = newObject.realmGet$schedulers();
    if (schedulersList != null) {
      // A fresh list of proxies is collected and handed to the builder as a whole, keeping the
      // source order and any duplicates.
      RealmList<ApiSchedulerInfo> schedulersManagedCopy = new RealmList<ApiSchedulerInfo>();
      for (int i = 0; i < schedulersList.size(); i++) {
        ApiSchedulerInfo schedulersItem = schedulersList.get(i);
        ApiSchedulerInfo cacheschedulers = (ApiSchedulerInfo) cache.get(schedulersItem);
        if (cacheschedulers != null) {
          schedulersManagedCopy.add(cacheschedulers);
        } else {
          y4_2.a_2 columnInfo2 = (y4_2.a_2) realm.d0().b(ApiSchedulerInfo.class);
          schedulersManagedCopy.add(y4_2.copyOrUpdate(realm, columnInfo2, schedulersItem, true, cache, flags));
        }
      }
      builder.h0(columnInfo.schedulersColKey, schedulersManagedCopy);
    } else {
      // A null source list is staged as an empty list, so null and empty leave the row in the same
      // state.
      builder.h0(columnInfo.schedulersColKey, new RealmList<ApiSchedulerInfo>());
    }

    // Runs once, after every column has been staged.
    builder.l0();
    return realmObject;
  }

  @Override
  public void a() {
    if (proxyState != null) {
      return;
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    // The context must hold an a_2 here, or the cast throws ClassCastException.
    columnInfo = (a_2) objectContext.c();
    proxyState = new ProxyState<ApiDevice>(this);
    proxyState.r(objectContext.e());
    proxyState.s(objectContext.f());
    proxyState.o(objectContext.b());
    proxyState.q(objectContext.d());
  }

  @Override
  @SuppressWarnings("cast")
  public ProxyState<?> b() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || m3_2.class != o.getClass()) return false;

    m3_2 aApiDevice = (m3_2)o;

    String path = proxyState.f().c0();
    String otherPath = aApiDevice.proxyState.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().H().n();
    String otherTableName = aApiDevice.proxyState.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.g().i() == aApiDevice.proxyState.g().i();
  }

  @Override
  public int hashCode() {
    String path = proxyState.f().c0();
    String tableName = proxyState.g().H().n();
    long rowIndex = proxyState.g().i();

    int result = 17;
    result = 31 * result + ((path != null) ? path.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    // proxyState.f().h() runs before every read; the value is read with a0 and cast to String.
    proxyState.f().h();
    return (String) proxyState.g().a0(columnInfo.idColKey);
  }

  @Override
  public void realmSet$id(String value) {
    if (proxyState.i()) {
      // Primary keys are not allowed to be changed after object creation.
      return;
    } else {
      proxyState.f().h();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.f().h();
    return (String) proxyState.g().a0(columnInfo.nameColKey);
  }

  @Override
  public void realmSet$name(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.nameColKey, row.i(), true);
      } else {
        row.H().B(columnInfo.nameColKey, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.nameColKey);
      } else {
        proxyState.g().F(columnInfo.nameColKey, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$icon() {
    proxyState.f().h();
    return (String) proxyState.g().a0(columnInfo.iconColKey);
  }

  @Override
  public void realmSet$icon(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.iconColKey, row.i(), true);
      } else {
        row.H().B(columnInfo.iconColKey, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.iconColKey);
      } else {
        proxyState.g().F(columnInfo.iconColKey, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$roomId() {
    proxyState.f().h();
    return (String) proxyState.g().a0(columnInfo.roomIdColKey);
  }

  @Override
  public void realmSet$roomId(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.H().A(columnInfo.roomIdColKey, row.i(), true);
      } else {
        row.H().B(columnInfo.roomIdColKey, row.i(), value, true);
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().V(columnInfo.roomIdColKey);
      } else {
        proxyState.g().F(columnInfo.roomIdColKey, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceInfo realmGet$deviceInfo() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.deviceInfoColKey)) {
      return null;
    }
    return (ApiDeviceInfo) proxyState.f().I(ApiDeviceInfo.class, proxyState.g().Y(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$deviceInfo(ApiDeviceInfo value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("deviceInfo")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.deviceInfoColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.deviceInfoColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.deviceInfoColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceConfigs realmGet$deviceConfigs() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.deviceConfigsColKey)) {
      return null;
    }
    return (ApiDeviceConfigs) proxyState.f().I(ApiDeviceConfigs.class, proxyState.g().Y(columnInfo.deviceConfigsColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$deviceConfigs(ApiDeviceConfigs value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("deviceConfigs")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.deviceConfigsColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.deviceConfigsColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.deviceConfigsColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.deviceConfigsColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceSwitch realmGet$switchApiDevice() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.switchApiDeviceColKey)) {
      return null;
    }
    return (ApiDeviceSwitch) proxyState.f().I(ApiDeviceSwitch.class, proxyState.g().Y(columnInfo.switchApiDeviceColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$switchApiDevice(ApiDeviceSwitch value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("switchApiDevice")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.switchApiDeviceColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.switchApiDeviceColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.switchApiDeviceColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.switchApiDeviceColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceMultilevel realmGet$multilevel() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.multilevelColKey)) {
      return null;
    }
    return (ApiDeviceMultilevel) proxyState.f().I(ApiDeviceMultilevel.class, proxyState.g().Y(columnInfo.multilevelColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$multilevel(ApiDeviceMultilevel value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("multilevel")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.multilevelColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.multilevelColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.multilevelColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.multilevelColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceThermostat realmGet$thermostat() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.thermostatColKey)) {
      return null;
    }
    return (ApiDeviceThermostat) proxyState.f().I(ApiDeviceThermostat.class, proxyState.g().Y(columnInfo.thermostatColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$thermostat(ApiDeviceThermostat value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("thermostat")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.thermostatColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.thermostatColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.thermostatColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.thermostatColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public ApiDeviceSocket realmGet$socket() {
    proxyState.f().h();
    if (proxyState.g().U(columnInfo.socketColKey)) {
      return null;
    }
    return (ApiDeviceSocket) proxyState.f().I(ApiDeviceSocket.class, proxyState.g().Y(columnInfo.socketColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$socket(ApiDeviceSocket value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (!proxyState.e().contains("socket")) {
        if (value != null && !RealmObject.isManaged(value)) {
          value = ((Realm) proxyState.f()).p0(value);
        }
        Row row = proxyState.g();
        if (value == null) {
          row.S(columnInfo.socketColKey);
        } else {
          proxyState.c(value);
          row.H().y(columnInfo.socketColKey, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
        }
      }
    } else {
      proxyState.f().h();
      if (value == null) {
        proxyState.g().S(columnInfo.socketColKey);
      } else {
        proxyState.c(value);
        proxyState.g().L(columnInfo.socketColKey, ((RealmObjectProxy) value).b().g().i());
      }
    }
  }

  @Override
  public RealmList<ApiSchedulerInfo> realmGet$schedulers() {
    proxyState.f().h();
    // use the cached value if available
    if (schedulersCache != null) {
      return schedulersCache;
    } else {
      OsList osList = proxyState.g().N(columnInfo.schedulersColKey);
      schedulersCache = new RealmList<ApiSchedulerInfo>(ApiSchedulerInfo.class, osList, proxyState.f());
      return schedulersCache;
    }
  }

  @Override
  public void realmSet$schedulers(RealmList<ApiSchedulerInfo> value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      if (proxyState.e().contains("schedulers")) {
        return;
      }
      if (value != null && !value.E()) {
        Realm realm = (Realm) proxyState.f();
        RealmList<ApiSchedulerInfo> original = value;
        value = new RealmList<ApiSchedulerInfo>();
        for (ApiSchedulerInfo item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.p0(item));
          }
        }
      }
    }
    proxyState.f().h();
    OsList links = proxyState.g().N(columnInfo.schedulersColKey);
    // Example: 3 existing links with a new list of 3 are overwritten position by position. A list
    // of 2 or 4 takes the clear-and-append branch.
    if (value != null && value.size() == links.G()) {
      // Update entire list
      int objects = value.size();
      int i = 0;
      while (i < objects) {
        RealmModel linkedObject = value.get(i);
        // proxyState.c runs on each object before its row key is written.
        proxyState.c(linkedObject);
        links.E(i, ((RealmObjectProxy)linkedObject).b().g().i());
        i++;
      }
    } else {
      // Clear entire list and re-create
      links.w();
      // A null value ends here, after w() has already run on the list.
      if (value == null) {
        return;
      }
      // Add all elements.
      for (RealmModel link:value) {
        // Items are appended in the list's iteration order, each after proxyState.c.
        proxyState.c(link);
        links.h(((RealmObjectProxy)link).b().g().i());
      }
    }
  }

  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiDevice = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{icon:");
    stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roomId:");
    stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceInfo:");
    stringBuilder.append(realmGet$deviceInfo() != null ? "ApiDeviceInfo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceConfigs:");
    stringBuilder.append(realmGet$deviceConfigs() != null ? "ApiDeviceConfigs" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{switchApiDevice:");
    stringBuilder.append(realmGet$switchApiDevice() != null ? "ApiDeviceSwitch" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{multilevel:");
    stringBuilder.append(realmGet$multilevel() != null ? "ApiDeviceMultilevel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{thermostat:");
    stringBuilder.append(realmGet$thermostat() != null ? "ApiDeviceThermostat" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{socket:");
    stringBuilder.append(realmGet$socket() != null ? "ApiDeviceSocket" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{schedulers:");
    // The list getter also fills schedulersCache if it is still empty.
    stringBuilder.append("RealmList<ApiSchedulerInfo>[").append(realmGet$schedulers().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
