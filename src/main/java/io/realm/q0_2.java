/*
 * Binds the InstallationElements model to a Realm table row and moves whole object graphs into and
 * out of that table. Static routines copy a standalone object into the Realm, either updating a
 * row via l or inserting one via c, as chosen by d. Others write objects straight to rows by
 * primary key (i for one object, j for many) or build detached copies down to a depth limit (f).
 * Each passes a cache map through its nested calls so that shared or cyclic links resolve to a
 * single row or copy. Instance getters and setters work on the row through the ProxyState in g and
 * the column keys in f; that state comes from a thread-local object context that k and d set just
 * before construction and clear right after.
 */
package io.realm;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiExperience;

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

/**
 * Proxy subclass of the model: every accessor is overridden to read from or write to the bound row
 * instead of plain fields, so an instance is only usable once its ProxyState has been injected.
 */
public class q0_2 extends InstallationElements implements RealmObjectProxy {
    /**
     * Schema description built once at class load by g() and handed out unchanged by h().
     */
    private static final OsObjectSchemaInfo k = g();
    /**
     * Column keys for this table, taken from the object context when the proxy is injected; every
     * getter and setter indexes the row with these.
     */
    private q0_2.a_2 f;
    /**
     * Per-instance binding to a Realm and a row; null until realm$injectObjectContext runs.
     */
    private ProxyState<InstallationElements> g;
    /**
     * Lazily built wrapper over the rooms link list, reused by later realmGet$rooms calls.
     */
    private RealmList<Room> h;
    /**
     * Lazily built wrapper over the devices link list, reused by later realmGet$devices calls.
     */
    private RealmList<ApiDevice> i;
    /**
     * Lazily built wrapper over the experiences link list, reused by later realmGet$experiences
     * calls.
     */
    private RealmList<ApiExperience> j;

    /**
     * Only meant to be built while a thread-local object context is set, as k and d do, so the
     * proxy state can be filled from it.
     */
    q0_2() {
        // Needs g to be filled already by realm$injectObjectContext; after this call, setters
        // write to the row directly instead of taking the under-construction path.
        g.setConstructionFinished();
    }

    /**
     * Inserts a new row for an object that has no row yet and returns the managed proxy for it.
     * Scalars go in first through the builder, then the three link lists are filled item by item;
     * items already in the cache are reused, and the rest are copied through the matching nested
     * routine with the same update flag.
     */
    public static InstallationElements c(Realm realm, q0_2.a_2 columnInfo, InstallationElements newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this exact instance was already copied earlier in the same graph walk, so
        // that copy is returned and no second row is made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstallationElements) cachedRealmObject;
        } else {
            // columnInfo.e, the highest column index, sizes the builder's value buffer.
            Table table = realm.getTable(InstallationElements.class);
            // The builder also gets the caller's import flags, which it applies when writing the
            // values.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
            builder.addString(columnInfo.f, newObject.realmGet$id());
            builder.addInteger(columnInfo.j, newObject.realmGet$timeStamp());
            // The row is created with only the primary key and timeStamp set; the link lists are
            // written afterwards through the proxy's own list accessors.
            Row row = builder.createNewObject();
            // Wraps the new row in a proxy so its RealmList getters can be used for filling links.
            q0_2 realmObjectCopy = k(realm, row);
            // Cached before any links are followed, so a nested item that points back to newObject
            // gets this copy instead of starting an endless recursion.
            cache.put(newObject, realmObjectCopy);
            // A null source list leaves the fresh row's list empty; a non-null one replaces its
            // contents.
            RealmList<Room> rooms = newObject.realmGet$rooms();
            RealmList rooms1;
            // The same cache-or-copy pattern repeats below for devices and experiences, each with
            // its own nested routine.
            if (rooms != null) {
                rooms1 = realmObjectCopy.realmGet$rooms();
                // Cleared before appending so the result holds exactly the source items in source
                // order.
                rooms1.clear();

                for(int i = 0; i < rooms.size(); ++i) {
                    Room rooms1Item = (Room)rooms.get(i);
                    // Lookup is by object identity as the map defines it, so one Room shared by
                    // several lists links to a single row.
                    Room cacherooms = (Room)cache.get(rooms1Item);
                    if (cacherooms != null) {
                        rooms1.add(cacherooms);
                    } else {
                        // Passes the current update flag, realm and cache on, so a nested object
                        // found by primary key is updated rather than duplicated.
                        rooms1.add(c1_2.d(realm, (c1_2.a_2)realm.getSchema().getColumnInfo(Room.class), rooms1Item, update, cache, flags));
                    }
                }
            }

            // Handled like rooms: a null list is skipped, otherwise the target is cleared and
            // refilled in order.
            RealmList<ApiDevice> devices = newObject.realmGet$devices();
            RealmList devices1;
            if (devices != null) {
                devices1 = realmObjectCopy.realmGet$devices();
                devices1.clear();

                // Each device already in the cache is linked directly; the others go through
                // m3_2.d.
                for(int i = 0; i < devices.size(); ++i) {
                    ApiDevice devicesItem = (ApiDevice)devices.get(i);
                    ApiDevice cachedevices = (ApiDevice)cache.get(devicesItem);
                    if (cachedevices != null) {
                        devices1.add(cachedevices);
                    } else {
                        devices1.add(m3_2.d(realm, (m3_2.a_2)realm.getSchema().getColumnInfo(ApiDevice.class), devicesItem, update, cache, flags));
                    }
                }
            }

            // Handled like rooms; items missing from the cache go through s4_2.d.
            RealmList<ApiExperience> experiences = newObject.realmGet$experiences();
            if (experiences != null) {
                RealmList<ApiExperience> experiences1 = realmObjectCopy.realmGet$experiences();
                experiences1.clear();

                for(int i = 0; i < experiences.size(); ++i) {
                    ApiExperience experiencesItem = (ApiExperience)experiences.get(i);
                    ApiExperience cacheexperiences = (ApiExperience)cache.get(experiencesItem);
                    if (cacheexperiences != null) {
                        experiences1.add(cacheexperiences);
                    } else {
                        experiences1.add(s4_2.d(realm, (s4_2.a_2)realm.getSchema().getColumnInfo(ApiExperience.class), experiencesItem, update, cache, flags));
                    }
                }
            }

            // Returned after all link lists are filled, so the caller gets a fully linked object.
            return realmObjectCopy;
        }
    }

    /**
     * Entry point for copy-or-update: returns the object unchanged when it is already managed by
     * this same Realm file. Otherwise it either updates the row that has the same id (through l)
     * or inserts a new row (through c). Throws IllegalArgumentException if the object belongs to a
     * Realm opened on another thread.
     */
    public static InstallationElements d(Realm realm, q0_2.a_2 columnInfo, InstallationElements object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies can already be bound to a Realm; plain model instances always go down the
        // copy path.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm objects are bound to their thread, so copying across threads is refused
                // before anything is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same file path means the object already lives in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // Thread-local context that the proxy constructor reads through realm$injectObjectContext.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // Checked before any lookup so a graph that reaches the same instance twice returns the
        // proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InstallationElements)cachedRealmObject;
        } else {
            q0_2 realmObject = null;
            boolean canUpdate = update;
            // Update mode only counts as an update if a row with the same id exists; otherwise
            // canUpdate drops to false and a fresh insert is done.
            if (update) {
                Table table = realm.getTable(InstallationElements.class);
                long pkColumnIndex = columnInfo.f;
                String value = object.realmGet$id();
                long rowIndex;
                // id is nullable in the schema, so a null key is searched with findFirstNull; a
                // null id can match at most the one row whose id is null.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }

                // -1 means no row matched the primary key.
                if (rowIndex != -1L) {
                    try {
                        // Binds the proxy about to be built to the matched row, with default
                        // values not accepted and no excluded fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new q0_2();
                        cache.put(object, realmObject);
                    } finally {
                        // Cleared in finally so a failed construction cannot leave this row in the
                        // thread's context for the next proxy built.
                        objectContext.clear();
                    }
                } else {
                    // With no matching row, c below inserts one; update is still passed on so
                    // nested objects can be updated.
                    canUpdate = false;
                }
            }

            // Example: update true with an id already stored leads to l, which overwrites that
            // row; update true with an unknown id, or update false, leads to c.
            return canUpdate ? l(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Resolves the column keys of this table from the given schema into a new a_2.
     */
    public static q0_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new q0_2.a_2(schemaInfo);
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, following links until maxDepth. Returns
     * null past that depth or for null input. The cache is keyed by the managed object and records
     * the shallowest depth at which its copy was filled.
     */
    public static InstallationElements f(InstallationElements realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 2, an object reached at depth 3 becomes null in its parent's
        // list.
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            InstallationElements unmanagedObject;
            // First visit: record the copy with the current depth before recursing, so cycles back
            // to this object return the same copy.
            if (cachedObject == null) {
                unmanagedObject = new InstallationElements();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Already filled at this depth or a shallower one, which copied at least as many
                // levels, so the existing copy is reused as is.
                if (currentDepth >= cachedObject.minDepth) {
                    return (InstallationElements)cachedObject.object;
                }

                // Reached again at a shallower depth than before: the same copy is refilled and
                // its depth lowered so deeper links get copied. Example: maxDepth 1, first reached
                // at depth 1 with lists set to null, later at depth 0, so the lists are now
                // filled.
                unmanagedObject = (InstallationElements)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            // Scalars are copied at every depth; only the link lists depend on the depth limit.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            // At the depth limit the lists are set to null, not to empty lists.
            if (currentDepth == maxDepth) {
                // The same limit rule applies to devices and experiences below.
                unmanagedObject.realmSet$rooms((RealmList)null);
            } else {
                RealmList<Room> managedroomsList = realmObject.realmGet$rooms();
                RealmList<Room> unmanagedroomsList = new RealmList();
                unmanagedObject.realmSet$rooms(unmanagedroomsList);
                // Children are copied one level deeper with the same cache, so the limit counts
                // from the root object.
                int nextDepth = currentDepth + 1;
                int size = managedroomsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedroomsList.add(c1_2.f((Room)managedroomsList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$devices((RealmList)null);
            } else {
                RealmList<ApiDevice> manageddevicesList = realmObject.realmGet$devices();
                RealmList<ApiDevice> unmanageddevicesList = new RealmList();
                unmanagedObject.realmSet$devices(unmanageddevicesList);
                int nextDepth = currentDepth + 1;
                int size = manageddevicesList.size();

                for(int i = 0; i < size; ++i) {
                    unmanageddevicesList.add(m3_2.f((ApiDevice)manageddevicesList.get(i), nextDepth, maxDepth, cache));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$experiences((RealmList)null);
            } else {
                RealmList<ApiExperience> managedexperiencesList = realmObject.realmGet$experiences();
                RealmList<ApiExperience> unmanagedexperiencesList = new RealmList();
                unmanagedObject.realmSet$experiences(unmanagedexperiencesList);
                int nextDepth = currentDepth + 1;
                int size = managedexperiencesList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedexperiencesList.add(s4_2.f((ApiExperience)managedexperiencesList.get(i), nextDepth, maxDepth, cache));
                }
            }

            // timeStamp is copied last; the order has no effect because the copy is a plain
            // object.
            unmanagedObject.realmSet$timeStamp(realmObject.realmGet$timeStamp());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Describes the table layout: five persisted properties and no computed ones; three of the
     * properties are link lists to the Room, ApiDevice and ApiExperience tables.
     */
    private static OsObjectSchemaInfo g() {
        // The counts 5 and 0 size the builder for persisted and computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InstallationElements", 5, 0);
        // id is the primary key and is indexed; it is not marked required, so null is a valid key.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("rooms", RealmFieldType.LIST, "Room");
        builder.addPersistedLinkProperty("devices", RealmFieldType.LIST, "ApiDevice");
        builder.addPersistedLinkProperty("experiences", RealmFieldType.LIST, "ApiExperience");
        // timeStamp is a required integer, so the column cannot hold null.
        builder.addPersistedProperty("timeStamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; no new description is made per call.
     */
    public static OsObjectSchemaInfo h() {
        return k;
    }

    /**
     * Writes one object straight to its row without creating a proxy, and returns the row index.
     * The row is found by id or made with that id, then links and timeStamp are overwritten. The
     * cache maps each model to its row index, and nested items are handled through the matching i
     * routine.
     */
    public static long i(Realm realm, InstallationElements object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm file is not rewritten; only its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            // Native table pointer and column keys are used directly for the lookup and the
            // timeStamp write.
            Table table = realm.getTable(InstallationElements.class);
            long tableNativePtr = table.getNativePtr();
            q0_2.a_2 columnInfo = (q0_2.a_2)realm.getSchema().getColumnInfo(InstallationElements.class);
            long pkColumnIndex = columnInfo.f;
            String primaryKeyValue = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with the null search, as in d.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }

            // No row has this id yet, so a new row is created with it; id is never written after
            // this.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }

            // Recorded before following links, so a nested item that points back here gets this
            // row index instead of recursing forever.
            cache.put(object, rowIndex);
            // Each list is handled the same way, whether it is rooms here or devices and
            // experiences below.
            OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
            RealmList<Room> roomsList = object.realmGet$rooms();
            // Same length: links are overwritten in place by position. Otherwise the list is
            // emptied and rebuilt. Example: 3 stored links and 2 new items means removeAll and
            // then 2 appends.
            if (roomsList != null && ((long)roomsList.size() == roomsOsList.size())) {
                int objectCount = roomsList.size();

                for(int i = 0; i < objectCount; ++i) {
                    Room roomsItem = (Room)roomsList.get(i);
                    Long cacheItemIndexrooms = (Long)cache.get(roomsItem);
                    if (cacheItemIndexrooms == null) {
                        cacheItemIndexrooms = c1_2.i(realm, roomsItem, cache);
                    }

                    // setRow replaces the link at position i with the row of the item at that
                    // position.
                    roomsOsList.setRow((long)i, cacheItemIndexrooms);
                }
            } else {
                // Also reached when the object's list is null, which leaves the stored list empty.
                roomsOsList.removeAll();
                // Items not yet in the cache are written first through c1_2.i so their row index
                // is known.
                if (roomsList != null) {
                    Iterator roomsIterator = roomsList.iterator();

                    while(roomsIterator.hasNext()) {
                        Room roomsItem = (Room)roomsIterator.next();
                        Long cacheItemIndexrooms = (Long)cache.get(roomsItem);
                        if (cacheItemIndexrooms == null) {
                            cacheItemIndexrooms = c1_2.i(realm, roomsItem, cache);
                        }

                        roomsOsList.addRow(cacheItemIndexrooms);
                    }
                }
            }

            // Devices follow the same in-place-or-rebuild rule, with m3_2.i for items not yet
            // written.
            OsList devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
            RealmList<ApiDevice> devicesList = object.realmGet$devices();
            if (devicesList != null && ((long)devicesList.size() == devicesOsList.size())) {
                int objectCount = devicesList.size();

                for(int i = 0; i < objectCount; ++i) {
                    ApiDevice devicesItem = (ApiDevice)devicesList.get(i);
                    Long cacheItemIndexdevices = (Long)cache.get(devicesItem);
                    if (cacheItemIndexdevices == null) {
                        cacheItemIndexdevices = m3_2.i(realm, devicesItem, cache);
                    }

                    devicesOsList.setRow((long)i, cacheItemIndexdevices);
                }
            } else {
                devicesOsList.removeAll();
                if (devicesList != null) {
                    Iterator devicesIterator = devicesList.iterator();

                    while(devicesIterator.hasNext()) {
                        ApiDevice devicesItem = (ApiDevice)devicesIterator.next();
                        Long cacheItemIndexdevices = (Long)cache.get(devicesItem);
                        if (cacheItemIndexdevices == null) {
                            cacheItemIndexdevices = m3_2.i(realm, devicesItem, cache);
                        }

                        devicesOsList.addRow(cacheItemIndexdevices);
                    }
                }
            }

            // Experiences follow the same rule, with s4_2.i for items not yet written.
            OsList experiencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
            RealmList<ApiExperience> experiencesList = object.realmGet$experiences();
            if (experiencesList != null && ((long)experiencesList.size() == experiencesOsList.size())) {
                int objectCount = experiencesList.size();

                for(int i = 0; i < objectCount; ++i) {
                    ApiExperience experiencesItem = (ApiExperience)experiencesList.get(i);
                    Long cacheItemIndexexperiences = (Long)cache.get(experiencesItem);
                    if (cacheItemIndexexperiences == null) {
                        cacheItemIndexexperiences = s4_2.i(realm, experiencesItem, cache);
                    }

                    experiencesOsList.setRow((long)i, cacheItemIndexexperiences);
                }
            } else {
                experiencesOsList.removeAll();
                if (experiencesList != null) {
                    Iterator experiencesIterator = experiencesList.iterator();

                    while(experiencesIterator.hasNext()) {
                        ApiExperience experiencesItem = (ApiExperience)experiencesIterator.next();
                        Long cacheItemIndexexperiences = (Long)cache.get(experiencesItem);
                        if (cacheItemIndexexperiences == null) {
                            cacheItemIndexexperiences = s4_2.i(realm, experiencesItem, cache);
                        }

                        experiencesOsList.addRow(cacheItemIndexexperiences);
                    }
                }
            }

            // The final false writes timeStamp as a normal value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$timeStamp(), false);
            return rowIndex;
        }
    }

    /**
     * Bulk form of i for a stream of objects. Skips any object already in the cache, records
     * managed objects of this Realm by their row index, and writes every other object the same way
     * i does. Nothing is returned; row indexes are only recorded in the cache.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InstallationElements.class);
        long tableNativePtr = table.getNativePtr();
        q0_2.a_2 columnInfo = (q0_2.a_2)realm.getSchema().getColumnInfo(InstallationElements.class);
        long pkColumnIndex = columnInfo.f;

        while(objects.hasNext()) {
            InstallationElements object = (InstallationElements)objects.next();
            // Objects already written earlier in this call, or by a nested write, are skipped.
            if (!cache.containsKey(object)) {
                // Already in this Realm file: only its row index is recorded, and its row is left
                // as it is.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    String primaryKeyValue = ((r0_2)object).realmGet$id();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }

                    // No row for this id yet, so one is created with the key set.
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }

                    // Cached before the links are walked, for the same cycle reason as in i.
                    cache.put(object, rowIndex);
                    OsList roomsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.g);
                    RealmList<Room> roomsList = ((r0_2)object).realmGet$rooms();
                    Long cacheItemIndexrooms;
                    if (roomsList != null && ((long)roomsList.size() == roomsOsList.size())) {
                        int objectCount = roomsList.size();

                        for(int i = 0; i < objectCount; ++i) {
                            Room roomsItem = (Room)roomsList.get(i);
                            cacheItemIndexrooms = (Long)cache.get(roomsItem);
                            if (cacheItemIndexrooms == null) {
                                cacheItemIndexrooms = c1_2.i(realm, roomsItem, cache);
                            }

                            roomsOsList.setRow((long)i, cacheItemIndexrooms);
                        }
                    } else {
                        roomsOsList.removeAll();
                        if (roomsList != null) {
                            Iterator roomsIterator = roomsList.iterator();

                            while(roomsIterator.hasNext()) {
                                Room roomsItem = (Room)roomsIterator.next();
                                cacheItemIndexrooms = (Long)cache.get(roomsItem);
                                if (cacheItemIndexrooms == null) {
                                    cacheItemIndexrooms = c1_2.i(realm, roomsItem, cache);
                                }

                                roomsOsList.addRow(cacheItemIndexrooms);
                            }
                        }
                    }

                    OsList devicesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.h);
                    RealmList<ApiDevice> devicesList = ((r0_2)object).realmGet$devices();
                    Long cacheItemIndexdevices;
                    if (devicesList != null && ((long)devicesList.size() == devicesOsList.size())) {
                        int objectCount = devicesList.size();

                        for(int i = 0; i < objectCount; ++i) {
                            ApiDevice devicesItem = (ApiDevice)devicesList.get(i);
                            cacheItemIndexdevices = (Long)cache.get(devicesItem);
                            if (cacheItemIndexdevices == null) {
                                cacheItemIndexdevices = m3_2.i(realm, devicesItem, cache);
                            }

                            devicesOsList.setRow((long)i, cacheItemIndexdevices);
                        }
                    } else {
                        devicesOsList.removeAll();
                        if (devicesList != null) {
                            Iterator devicesIterator = devicesList.iterator();

                            while(devicesIterator.hasNext()) {
                                ApiDevice devicesItem = (ApiDevice)devicesIterator.next();
                                cacheItemIndexdevices = (Long)cache.get(devicesItem);
                                if (cacheItemIndexdevices == null) {
                                    cacheItemIndexdevices = m3_2.i(realm, devicesItem, cache);
                                }

                                devicesOsList.addRow(cacheItemIndexdevices);
                            }
                        }
                    }

                    OsList experiencesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.i);
                    RealmList<ApiExperience> experiencesList = ((r0_2)object).realmGet$experiences();
                    Long cacheItemIndexexperiences;
                    if (experiencesList != null && ((long)experiencesList.size() == experiencesOsList.size())) {
                        int objectCount = experiencesList.size();

                        for(int i = 0; i < objectCount; ++i) {
                            ApiExperience experiencesItem = (ApiExperience)experiencesList.get(i);
                            cacheItemIndexexperiences = (Long)cache.get(experiencesItem);
                            if (cacheItemIndexexperiences == null) {
                                cacheItemIndexexperiences = s4_2.i(realm, experiencesItem, cache);
                            }

                            experiencesOsList.setRow((long)i, cacheItemIndexexperiences);
                        }
                    } else {
                        experiencesOsList.removeAll();
                        if (experiencesList != null) {
                            Iterator experiencesIterator = experiencesList.iterator();

                            while(experiencesIterator.hasNext()) {
                                ApiExperience experiencesItem = (ApiExperience)experiencesIterator.next();
                                cacheItemIndexexperiences = (Long)cache.get(experiencesItem);
                                if (cacheItemIndexexperiences == null) {
                                    cacheItemIndexexperiences = s4_2.i(realm, experiencesItem, cache);
                                }

                                experiencesOsList.addRow(cacheItemIndexexperiences);
                            }
                        }
                    }

                    // timeStamp is written last, as in i.
                    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, ((r0_2)object).realmGet$timeStamp(), false);
                }
            }
        }

    }

    /**
     * Builds a proxy bound to the given row by putting the row and this table's column keys into
     * the thread-local context for the constructor to read.
     */
    private static q0_2 k(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
        // Default values are not accepted and no fields are excluded for proxies made this way.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InstallationElements.class), false, Collections.emptyList());
        q0_2 obj = new q0_2();
        // Cleared right away so the next proxy built on this thread does not bind to this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with newObject's values and
     * returns realmObject itself. Link lists are rebuilt in full; nested items are reused from the
     * cache or copied with update set to true.
     */
    static InstallationElements l(Realm realm, q0_2.a_2 columnInfo, InstallationElements realmObject, InstallationElements newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(InstallationElements.class);
        // All values are collected in the builder first and then written in one step by
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.addString(columnInfo.f, newObject.realmGet$id());
        RealmList<Room> roomsList = newObject.realmGet$rooms();
        RealmList roomsList1;
        // A null source list is written as an empty list, so an update always clears links the new
        // object lacks.
        if (roomsList != null) {
            roomsList1 = new RealmList();

            for(int i = 0; i < roomsList.size(); ++i) {
                Room rooms = (Room)roomsList.get(i);
                Room cacherooms = (Room)cache.get(rooms);
                if (cacherooms != null) {
                    roomsList1.add(cacherooms);
                } else {
                    // update is forced to true, so nested objects with known ids are updated
                    // rather than inserted again.
                    roomsList1.add(c1_2.d(realm, (c1_2.a_2)realm.getSchema().getColumnInfo(Room.class), rooms, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.g, roomsList1);
        } else {
            // Devices and experiences below follow the same rule: a null source list clears the
            // stored list.
            builder.addObjectList(columnInfo.g, new RealmList());
        }

        RealmList<ApiDevice> devicesList = newObject.realmGet$devices();
        RealmList devicesList1;
        if (devicesList != null) {
            devicesList1 = new RealmList();

            for(int i = 0; i < devicesList.size(); ++i) {
                ApiDevice devices = (ApiDevice)devicesList.get(i);
                ApiDevice cachedevices = (ApiDevice)cache.get(devices);
                if (cachedevices != null) {
                    devicesList1.add(cachedevices);
                } else {
                    devicesList1.add(m3_2.d(realm, (m3_2.a_2)realm.getSchema().getColumnInfo(ApiDevice.class), devices, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.h, devicesList1);
        } else {
            builder.addObjectList(columnInfo.h, new RealmList());
        }

        RealmList<ApiExperience> experiencesList = newObject.realmGet$experiences();
        if (experiencesList != null) {
            RealmList<ApiExperience> experiencesList1 = new RealmList();

            for(int i = 0; i < experiencesList.size(); ++i) {
                ApiExperience experiences = (ApiExperience)experiencesList.get(i);
                ApiExperience cacheexperiences = (ApiExperience)cache.get(experiences);
                if (cacheexperiences != null) {
                    experiencesList1.add(cacheexperiences);
                } else {
                    experiencesList1.add(s4_2.d(realm, (s4_2.a_2)realm.getSchema().getColumnInfo(ApiExperience.class), experiences, true, cache, flags));
                }
            }

            builder.addObjectList(columnInfo.i, experiencesList1);
        } else {
            builder.addObjectList(columnInfo.i, new RealmList());
        }

        // timeStamp is added last, so the builder holds every column before the write.
        builder.addInteger(columnInfo.j, newObject.realmGet$timeStamp());
        // Writes id, the three lists and timeStamp into the row that has the same primary key.
        builder.updateExistingObject();
        // Returns the proxy that d bound to the matched row, not newObject.
        return realmObject;
    }

    /**
     * Fills the proxy state from the thread-local context the first time only; a later call leaves
     * the existing binding in place.
     */
    @Override
    public void realm$injectObjectContext() {
        // Any non-null g means the proxy is already bound, so the context is not read again.
        if (this.g == null) {
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
            // The context's column info is cast to this table's a_2, so the context must have been
            // set with this table's columns, as k and d do.
            this.f = (q0_2.a_2)objectContext.getColumnInfo();
            this.g = new ProxyState(this);
            this.g.setRealm$realm(objectContext.getRealm());
            this.g.setRow$realm(objectContext.getRow());
            this.g.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
            this.g.setExcludeFields$realm(objectContext.getExcludeFields());
        }
    }

    /**
     * Exposes the binding used by the static routines to check a proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.g;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index, so different
     * proxy objects for the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && q0_2.class == o.getClass()) {
            q0_2 aInstallationElements = (q0_2)o;
            // Null paths on both sides count as a match; null on one side only does not.
            String path = this.g.getRealm$realm().getPath();
            String otherPath = aInstallationElements.g.getRealm$realm().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            // Table names are compared with the same null rule as the paths.
            String tableName = this.g.getRow$realm().getTable().getName();
            String otherTableName = aInstallationElements.g.getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // Row index is the last test; equal path and table but another row means a different
            // record.
            return this.g.getRow$realm().getIndex() == aInstallationElements.g.getRow$realm().getIndex();
        } else {
            return false;
        }
    }

    /**
     * Hash is built from the same three parts that equals compares, so equal proxies hash the
     * same.
     */
    @Override
    public int hashCode() {
        String realmName = this.g.getRealm$realm().getPath();
        String tableName = this.g.getRow$realm().getTable().getName();
        long rowIndex = this.g.getRow$realm().getIndex();
        // Standard 17/31 combination: each part adds 31 times the running result plus its own
        // hash, and null adds 0.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. Example: index
        // 5 gives 5, since the high half is 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Returns the live device link list of the row, built on first call and cached in i.
     */
    @Override
    public RealmList<ApiDevice> realmGet$devices() {
        // Throws if the Realm has been closed or is otherwise invalid, before the row is touched.
        this.g.getRealm$realm().checkIfValid();
        // The cached wrapper stays tied to the same native list, so repeated calls return the same
        // RealmList.
        if (this.i != null) {
            return this.i;
        } else {
            // h is the column key of the devices list.
            OsList osList = this.g.getRow$realm().getModelList(this.f.h);
            this.i = new RealmList(ApiDevice.class, osList, this.g.getRealm$realm());
            return this.i;
        }
    }

    @Override
    public RealmList<ApiExperience> realmGet$experiences() {
        this.g.getRealm$realm().checkIfValid();
        if (this.j != null) {
            return this.j;
        } else {
            OsList osList = this.g.getRow$realm().getModelList(this.f.i);
            this.j = new RealmList(ApiExperience.class, osList, this.g.getRealm$realm());
            return this.j;
        }
    }

    /**
     * Reads the primary key straight from the row; null is possible because the column is
     * nullable.
     */
    @Override
    public String realmGet$id() {
        this.g.getRealm$realm().checkIfValid();
        return this.g.getRow$realm().getString(this.f.f);
    }

    /**
     * Lazily builds and caches the rooms list wrapper in h, in the same way the devices getter
     * does.
     */
    @Override
    public RealmList<Room> realmGet$rooms() {
        this.g.getRealm$realm().checkIfValid();
        if (this.h != null) {
            return this.h;
        } else {
            OsList osList = this.g.getRow$realm().getModelList(this.f.g);
            this.h = new RealmList(Room.class, osList, this.g.getRealm$realm());
            return this.h;
        }
    }

    /**
     * Reads timeStamp from the row on each call; nothing is cached.
     */
    @Override
    public long realmGet$timeStamp() {
        this.g.getRealm$realm().checkIfValid();
        return this.g.getRow$realm().getLong(this.f.j);
    }

    /**
     * Replaces the device links of the row. While the proxy is under construction, the value is
     * used only if default values are accepted and devices is not excluded, and unmanaged items
     * are first copied into the Realm. Then the stored list is overwritten in place or rebuilt.
     */
    @Override
    public void realmSet$devices(RealmList<ApiDevice> value) {
        int i;
        // Under construction means a default value from the model's field setup is being applied.
        if (this.g.isUnderConstruction()) {
            // Without default-value acceptance the call is ignored, so construction-time values
            // never reach the row.
            if (!this.g.getAcceptDefaultValue$realm()) {
                return;
            }

            // Excluded fields are skipped entirely during construction.
            if (this.g.getExcludeFields$realm().contains("devices")) {
                return;
            }

            // An unmanaged list is replaced by a new list in which every unmanaged item is copied
            // into the Realm first, because links can only point to managed rows.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.g.getRealm$realm();
                RealmList<ApiDevice> original = value;
                value = new RealmList();
                Iterator iterator = original.iterator();

                while(iterator.hasNext()) {
                    ApiDevice item = (ApiDevice)iterator.next();
                    if (item != null && !RealmObject.isManaged(item)) {
                        // Null items and items already managed are added as they are.
                        item = (ApiDevice)realm.copyToRealm(item);
                    }

                    ((RealmList<ApiDevice>) value).add(item);
                }
            }
        }

        // Realm validity is checked before the native list is opened.
        this.g.getRealm$realm().checkIfValid();
        OsList osList = this.g.getRow$realm().getModelList(this.f.h);
        // Same length: links are replaced by position. Otherwise the list is cleared and refilled;
        // a null value leaves it empty.
        if (value != null && (long)value.size() == osList.size()) {
            i = value.size();

            for(int i2 = 0; i2 < i; ++i2) {
                RealmModel linkedObject = (RealmModel)value.get(i2);
                this.g.checkValidObject(linkedObject);
                // checkValidObject runs first on each item, so the link is set from the row index
                // of a checked proxy.
                osList.setRow((long)i2, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Also reached for a null value, which simply clears all links.
            osList.removeAll();
            if (value != null) {
                i = value.size();

                for(int objectCount = 0; objectCount < i; ++objectCount) {
                    RealmModel linkedObject = (RealmModel)value.get(objectCount);
                    this.g.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }

    }

    /**
     * Same rules as realmSet$devices, but for the experiences column and the field name
     * experiences.
     */
    @Override
    public void realmSet$experiences(RealmList<ApiExperience> value) {
        int i;
        // The construction checks mirror those in realmSet$devices: no default-value acceptance or
        // an excluded field means the call returns at once.
        if (this.g.isUnderConstruction()) {
            if (!this.g.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.g.getExcludeFields$realm().contains("experiences")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.g.getRealm$realm();
                RealmList<ApiExperience> original = value;
                value = new RealmList();
                Iterator iterator = original.iterator();

                while(iterator.hasNext()) {
                    ApiExperience item = (ApiExperience)iterator.next();
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = (ApiExperience)realm.copyToRealm(item);
                    }

                    ((RealmList<ApiExperience>) value).add(item);
                }
            }
        }

        this.g.getRealm$realm().checkIfValid();
        OsList osList = this.g.getRow$realm().getModelList(this.f.i);
        if (value != null && (long)value.size() == osList.size()) {
            i = value.size();

            for(int i2 = 0; i2 < i; ++i2) {
                RealmModel linkedObject = (RealmModel)value.get(i2);
                this.g.checkValidObject(linkedObject);
                osList.setRow((long)i2, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                i = value.size();

                for(int objectCount = 0; objectCount < i; ++objectCount) {
                    RealmModel linkedObject = (RealmModel)value.get(objectCount);
                    this.g.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }

    }

    /**
     * Primary key setter: ignored during construction, where the key is set elsewhere; afterwards
     * any call throws RealmException.
     */
    @Override
    public void realmSet$id(String value) {
        // The empty branch is the construction case; the id is not written here.
        if (this.g.isUnderConstruction()) {
            ;
        } else {
            this.g.getRealm$realm().checkIfValid();
            // Validity is checked first, so a closed Realm fails with its own error before this
            // exception.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Same rules as realmSet$devices, applied to the rooms column and the field name rooms.
     */
    @Override
    public void realmSet$rooms(RealmList<Room> value) {
        int i;
        if (this.g.isUnderConstruction()) {
            if (!this.g.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.g.getExcludeFields$realm().contains("rooms")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.g.getRealm$realm();
                RealmList<Room> original = value;
                value = new RealmList();
                Iterator iterator = original.iterator();

                while(iterator.hasNext()) {
                    Room item = (Room)iterator.next();
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = (Room)realm.copyToRealm(item);
                    }

                    ((RealmList<Room>) value).add(item);
                }
            }
        }

        this.g.getRealm$realm().checkIfValid();
        OsList osList = this.g.getRow$realm().getModelList(this.f.g);
        if (value != null && (long)value.size() == osList.size()) {
            i = value.size();

            for(int i2 = 0; i2 < i; ++i2) {
                RealmModel linkedObject = (RealmModel)value.get(i2);
                this.g.checkValidObject(linkedObject);
                osList.setRow((long)i2, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value != null) {
                i = value.size();

                for(int objectCount = 0; objectCount < i; ++objectCount) {
                    RealmModel linkedObject = (RealmModel)value.get(objectCount);
                    this.g.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                }
            }
        }

    }

    /**
     * Writes timeStamp. During construction it is written as a default value, and only if defaults
     * are accepted; otherwise it goes straight to the row.
     */
    @Override
    public void realmSet$timeStamp(long value) {
        // Construction writes go through the table so the final true can mark the value as a
        // default.
        if (this.g.isUnderConstruction()) {
            if (!this.g.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.g.getRow$realm();
            // The table is addressed by column key and row index because the proxy may not be
            // finished yet.
            row.getTable().setLong(this.f.j, row.getIndex(), value, true);
        } else {
            this.g.getRealm$realm().checkIfValid();
            // The normal path checks Realm validity and then writes through the row.
            this.g.getRow$realm().setLong(this.f.j, value);
        }

    }

    /**
     * Builds a one-line summary; lists are shown only by their size. Example: id "a", two rooms,
     * no devices or experiences and timeStamp 7 gives InstallationElements =
     * proxy[{id:a},{rooms:RealmList<Room>[2]},{devices:RealmList<ApiDevice>[0]},{experiences:RealmList<ApiExperience>[0]},{timeStamp:7}].
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm yields a fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("InstallationElements = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.realmGet$id() != null ? this.realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{rooms:");
            // Calling the getter builds and caches the list wrapper if it does not exist yet.
            stringBuilder.append("RealmList<Room>[").append(this.realmGet$rooms().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{devices:");
            stringBuilder.append("RealmList<ApiDevice>[").append(this.realmGet$devices().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{experiences:");
            stringBuilder.append("RealmList<ApiExperience>[").append(this.realmGet$experiences().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timeStamp:");
            stringBuilder.append(this.realmGet$timeStamp());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Column keys of this table, resolved from the live schema by property name, plus the highest
     * column index that OsObjectBuilder needs.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Key of the id column, used for primary-key lookups.
         */
        long f;
        /**
         * Key of the rooms link list.
         */
        long g;
        /**
         * Key of the devices link list.
         */
        long h;
        /**
         * Key of the experiences link list.
         */
        long i;
        /**
         * Key of the timeStamp column.
         */
        long j;
        /**
         * Highest column index of the table, passed to OsObjectBuilder to size its buffer.
         */
        long e;

        /**
         * Looks up each property of the InstallationElements table by name; the internal and
         * public names are the same for every column.
         */
        a_2(OsSchemaInfo schemaInfo) {
            // Reserves room for the five columns added below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InstallationElements");
            this.f = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.g = this.addColumnDetails("rooms", "rooms", objectSchemaInfo);
            this.h = this.addColumnDetails("devices", "devices", objectSchemaInfo);
            this.i = this.addColumnDetails("experiences", "experiences", objectSchemaInfo);
            this.j = this.addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
            // Read after all columns are added, from the same object schema.
            this.e = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies all six keys so a refreshed column-info object matches the source exactly; both
         * arguments must be a_2 instances or the casts fail.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            q0_2.a_2 src = (q0_2.a_2)rawSrc;
            q0_2.a_2 dst = (q0_2.a_2)rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.e = src.e;
        }
    }
}
