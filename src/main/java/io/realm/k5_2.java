/*
 * Binds ApiInclusionSecurity objects to rows of the "ApiInclusionSecurity" table, whose two
 * columns, zigbee and zwave, are lists linking to ApiInclusionSecurityItem. Proxies are created by
 * k, which fills the shared BaseRealm.m object context before the constructor runs so that a() can
 * load the realm, row and a_2 column keys into the ProxyState g. The list getters wrap the row's
 * OsList once and keep that wrapper; the setters rewrite the link list from a given RealmList. The
 * static methods move whole objects between forms: d and c copy an object into a Realm, i and j
 * insert rows and record row indexes in a cache map, and f builds an unmanaged copy limited by
 * depth. c, i, j and f pass each list item on to i5_2, and they share the cache so that an object
 * reached twice is handled once.
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiInclusionSecurity;
import com.selranex.walia.data.network.installation.ApiInclusionSecurityItem;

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

public class k5_2 extends ApiInclusionSecurity
    implements RealmObjectProxy {

    /**
     * Holds this table's column keys; b casts both arguments to a_2, so passing any other
     * ColumnInfo type fails with ClassCastException.
     */
    static final class a_2 extends ColumnInfo {
        // column count of the table
        long e;
        // column index of "zigbee"
        long f;
        // column index of "zwave"
        long g;

        /**
         * Resolves both column keys by name from the "ApiInclusionSecurity" entry of schemaInfo,
         * so that table must be present in the schema.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiInclusionSecurity");
            this.f = a("zigbee", "zigbee", objectSchemaInfo);
            this.g = a("zwave", "zwave", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.e = srcInfo.e;
        }
    }

    /**
     * Built once when the class loads and returned by h(), so every caller gets this same
     * instance.
     */
    private static final OsObjectSchemaInfo j = g();

    /**
     * Column keys for this proxy's table, set together with g in a().
     */
    private a_2 f;
    /**
     * Stays null until a() runs; a() uses the null check to run only once, and every accessor
     * dereferences g.
     */
    private ProxyState<ApiInclusionSecurity> g;
    /**
     * Wrappers for the zigbee and zwave link lists, built on the first read and reused for the
     * life of this proxy.
     */
    private RealmList<ApiInclusionSecurityItem> h;
    private RealmList<ApiInclusionSecurityItem> i;

    k5_2() {
        g.p();
    }

    /**
     * Loads the values that k put into the shared object context just before construction; once g
     * is set, any later call returns at once.
     */
    @Override
    public void a() {
        if (g != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        f = (a_2) context.c();
        g = new ProxyState<ApiInclusionSecurity>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiInclusionSecurityItem> realmGet$zigbee() {
        // Runs before the cached-wrapper check, so every read goes through it, not only the first.
        g.f().h();
        if (h != null) {
            return h;
        } else {
            // The first read wraps the OsList of column f.f in a RealmList and keeps it in h.
            OsList osList = g.g().N(f.f);
            h = new RealmList<ApiInclusionSecurityItem>(ApiInclusionSecurityItem.class, osList, g.f());
            return h;
        }
    }

    /**
     * Same steps as realmGet$zigbee, using column f.g and the field i.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<ApiInclusionSecurityItem> realmGet$zwave() {
        g.f().h();
        if (i != null) {
            return i;
        } else {
            OsList osList = g.g().N(f.g);
            i = new RealmList<ApiInclusionSecurityItem>(ApiInclusionSecurityItem.class, osList, g.f());
            return i;
        }
    }

    @Override
    public void realmSet$zigbee(RealmList<ApiInclusionSecurityItem> value) {
        // When g.i() holds, the setter returns early if g.d() is false or if "zigbee" appears in
        // g.e(); otherwise it may swap value for a rebuilt list.
        if (g.i()) {
            if (!g.d() || g.e().contains("zigbee")) {
                return;
            }
            // Only a list whose E() is false is rebuilt: null and managed items are kept, and the
            // rest go through realm.p0, so [managed a, unmanaged b] becomes [a, p0(b)].
            if (value != null && !value.E()) {
                final Realm realm = (Realm) g.f();
                RealmList<ApiInclusionSecurityItem> original = value;
                value = new RealmList<ApiInclusionSecurityItem>();
                for (ApiInclusionSecurityItem item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        //noinspection ConstantConditions
                        value.add(item);
                    } else {
                        value.add(realm.p0(item));
                    }
                }
            }
        }

        g.f().h();
        OsList links = g.g().N(f.f);
        // Equal sizes take the in-place path, where slot i is written with item i's row index
        // through E. Example: 3 items into a 3-entry list write slots 0 to 2, but 3 items into a
        // 5-entry list take the else branch, where w() runs and the 3 indexes are added with h.
        if (value != null && value.size() == links.G()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInclusionSecurityItem linkedObject = value.get(i);
                // Each item must be a RealmObjectProxy, because its row index is read through that
                // cast.
                g.c(linkedObject);
                links.E(i, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            links.w();
            // A null value ends the call after w(), before any item is read.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInclusionSecurityItem linkedObject = value.get(i);
                g.c(linkedObject);
                links.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    /**
     * Same steps as realmSet$zigbee, checked against the name "zwave" and written to column f.g.
     */
    @Override
    public void realmSet$zwave(RealmList<ApiInclusionSecurityItem> value) {
        if (g.i()) {
            if (!g.d() || g.e().contains("zwave")) {
                return;
            }
            if (value != null && !value.E()) {
                final Realm realm = (Realm) g.f();
                RealmList<ApiInclusionSecurityItem> original = value;
                value = new RealmList<ApiInclusionSecurityItem>();
                for (ApiInclusionSecurityItem item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        //noinspection ConstantConditions
                        value.add(item);
                    } else {
                        value.add(realm.p0(item));
                    }
                }
            }
        }

        g.f().h();
        OsList links = g.g().N(f.g);
        if (value != null && value.size() == links.G()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInclusionSecurityItem linkedObject = value.get(i);
                g.c(linkedObject);
                links.E(i, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            links.w();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApiInclusionSecurityItem linkedObject = value.get(i);
                g.c(linkedObject);
                links.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    // Returns the object itself if it is already managed by this Realm, else a cached or new managed copy.
    @SuppressWarnings("cast")
    public static ApiInclusionSecurity d(Realm realm, a_2 columnInfo, ApiInclusionSecurity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.b().f();
            if (otherRealm != null) {
                // A proxy whose Realm has a different f is rejected before anything is written.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy whose Realm has the same c0() as this realm is returned unchanged, and
                // no copy is made.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // An object already copied in this call tree maps to its earlier copy; any other object is
        // copied by c.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiInclusionSecurity) cachedRealmObject;
        } else {
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates a managed copy of the given object, including its zigbee and zwave lists.
    public static ApiInclusionSecurity c(Realm realm, a_2 columnInfo, ApiInclusionSecurity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // c is public and can be reached without d, so it repeats the cache lookup.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ApiInclusionSecurity) cachedRealmObject;
        }

        Table table = realm.B0(ApiInclusionSecurity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);

        // The new object is cached before the lists are copied, so circular references resolve to it.
        k5_2 realmObject = k(realm, builder.k0());
        cache.put(newObject, realmObject);

        // Copy the list fields; items not in the cache are copied as well.
        {
            RealmList<ApiInclusionSecurityItem> zigbeeList = newObject.realmGet$zigbee();
            // A null source list leaves the new row's list alone; otherwise the managed list is
            // cleared and refilled in source order.
            if (zigbeeList != null) {
                RealmList<ApiInclusionSecurityItem> zigbeeManagedCopy = realmObject.realmGet$zigbee();
                zigbeeManagedCopy.clear();
                for (int i = 0; i < zigbeeList.size(); i++) {
                    ApiInclusionSecurityItem zigbeeItem = zigbeeList.get(i);
                    // A cached item, which may be a copy made earlier in this call tree, is added
                    // directly; any other item goes to i5_2.d with the same update, cache and
                    // flags.
                    ApiInclusionSecurityItem cachezigbee = (ApiInclusionSecurityItem) cache.get(zigbeeItem);
                    if (cachezigbee != null) {
                        zigbeeManagedCopy.add(cachezigbee);
                    } else {
                        zigbeeManagedCopy.add(i5_2.d(realm, (i5_2.a_2) realm.d0().getColumnInfo(ApiInclusionSecurityItem.class), zigbeeItem, update, cache, flags));
                    }
                }
            }

        }
        {
            // zwave is copied with the same steps as zigbee.
            RealmList<ApiInclusionSecurityItem> zwaveList = newObject.realmGet$zwave();
            if (zwaveList != null) {
                RealmList<ApiInclusionSecurityItem> zwaveManagedCopy = realmObject.realmGet$zwave();
                zwaveManagedCopy.clear();
                for (int i = 0; i < zwaveList.size(); i++) {
                    ApiInclusionSecurityItem zwaveItem = zwaveList.get(i);
                    ApiInclusionSecurityItem cachezwave = (ApiInclusionSecurityItem) cache.get(zwaveItem);
                    if (cachezwave != null) {
                        zwaveManagedCopy.add(cachezwave);
                    } else {
                        zwaveManagedCopy.add(i5_2.d(realm, (i5_2.a_2) realm.d0().getColumnInfo(ApiInclusionSecurityItem.class), zwaveItem, update, cache, flags));
                    }
                }
            }

        }
        return realmObject;
    }

    // Inserts the object as a new row and returns its row index.
    public static long i(Realm realm, ApiInclusionSecurity object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same c0() is not inserted again; its
        // existing row index is returned, and this path adds nothing to cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy)object).b().g().i();
        }
        Table table = realm.B0(ApiInclusionSecurity.class);
        table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().getColumnInfo(ApiInclusionSecurity.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the lists are written, so an item that leads back to this
        // object gets this row instead of a second one.
        cache.put(object, rowIndex);

        OsList zigbeeOsList = new OsList(table.q(rowIndex), columnInfo.f);
        RealmList<ApiInclusionSecurityItem> zigbeeList = object.realmGet$zigbee();
        // A null zigbee list takes the else branch: w() is called and nothing is added.
        if (zigbeeList != null && zigbeeList.size() == zigbeeOsList.G()) {
            // Same size: overwrite the entries in place
            int objectsCount = zigbeeList.size();
            for (int i = 0; i < objectsCount; i++) {
                ApiInclusionSecurityItem zigbeeItem = zigbeeList.get(i);
                // Each item's row index comes from cache or, when it is absent, from i5_2.i, which
                // receives the same cache.
                Long cacheItemIndexzigbee = cache.get(zigbeeItem);
                if (cacheItemIndexzigbee == null) {
                    cacheItemIndexzigbee = i5_2.i(realm, zigbeeItem, cache);
                }
                zigbeeOsList.E(i, cacheItemIndexzigbee);
            }
        } else {
            zigbeeOsList.w();
            if (zigbeeList != null) {
                for (ApiInclusionSecurityItem zigbeeItem : zigbeeList) {
                    Long cacheItemIndexzigbee = cache.get(zigbeeItem);
                    if (cacheItemIndexzigbee == null) {
                        cacheItemIndexzigbee = i5_2.i(realm, zigbeeItem, cache);
                    }
                    zigbeeOsList.h(cacheItemIndexzigbee);
                }
            }
        }

        // zwave follows the same steps on column g.
        OsList zwaveOsList = new OsList(table.q(rowIndex), columnInfo.g);
        RealmList<ApiInclusionSecurityItem> zwaveList = object.realmGet$zwave();
        if (zwaveList != null && zwaveList.size() == zwaveOsList.G()) {
            // Same size: overwrite the entries in place
            int objectsCount = zwaveList.size();
            for (int i = 0; i < objectsCount; i++) {
                ApiInclusionSecurityItem zwaveItem = zwaveList.get(i);
                Long cacheItemIndexzwave = cache.get(zwaveItem);
                if (cacheItemIndexzwave == null) {
                    cacheItemIndexzwave = i5_2.i(realm, zwaveItem, cache);
                }
                zwaveOsList.E(i, cacheItemIndexzwave);
            }
        } else {
            zwaveOsList.w();
            if (zwaveList != null) {
                for (ApiInclusionSecurityItem zwaveItem : zwaveList) {
                    Long cacheItemIndexzwave = cache.get(zwaveItem);
                    if (cacheItemIndexzwave == null) {
                        cacheItemIndexzwave = i5_2.i(realm, zwaveItem, cache);
                    }
                    zwaveOsList.h(cacheItemIndexzwave);
                }
            }
        }
        return rowIndex;
    }

    // Inserts every object not yet in the cache as a new row.
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(ApiInclusionSecurity.class);
        table.getNativePtr();
        a_2 columnInfo = (a_2) realm.d0().getColumnInfo(ApiInclusionSecurity.class);
        ApiInclusionSecurity object = null;
        while (objects.hasNext()) {
            object = (ApiInclusionSecurity) objects.next();
            // Objects already in cache, such as a repeat in the iterator, are skipped, so each one
            // is inserted at most once per call.
            if(!cache.containsKey(object)) {
                // Unlike i, this branch records a same-Realm object's existing row index in cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).b().f() != null && ((RealmObjectProxy)object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy)object).b().g().i());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                OsList zigbeeOsList = new OsList(table.q(rowIndex), columnInfo.f);
                // The lists are read through l5_2, so every object from the iterator must
                // implement it or the cast fails.
                RealmList<ApiInclusionSecurityItem> zigbeeList = ((l5_2) object).realmGet$zigbee();
                if (zigbeeList != null && zigbeeList.size() == zigbeeOsList.G()) {
                    // Same size: overwrite the entries in place
                    int objectsCount = zigbeeList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ApiInclusionSecurityItem zigbeeItem = zigbeeList.get(i);
                        Long cacheItemIndexzigbee = cache.get(zigbeeItem);
                        if (cacheItemIndexzigbee == null) {
                            cacheItemIndexzigbee = i5_2.i(realm, zigbeeItem, cache);
                        }
                        zigbeeOsList.E(i, cacheItemIndexzigbee);
                    }
                } else {
                    zigbeeOsList.w();
                    if (zigbeeList != null) {
                        for (ApiInclusionSecurityItem zigbeeItem : zigbeeList) {
                            Long cacheItemIndexzigbee = cache.get(zigbeeItem);
                            if (cacheItemIndexzigbee == null) {
                                cacheItemIndexzigbee = i5_2.i(realm, zigbeeItem, cache);
                            }
                            zigbeeOsList.h(cacheItemIndexzigbee);
                        }
                    }
                }

                OsList zwaveOsList = new OsList(table.q(rowIndex), columnInfo.g);
                RealmList<ApiInclusionSecurityItem> zwaveList = ((l5_2) object).realmGet$zwave();
                if (zwaveList != null && zwaveList.size() == zwaveOsList.G()) {
                    // Same size: overwrite the entries in place
                    int objectsCount = zwaveList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ApiInclusionSecurityItem zwaveItem = zwaveList.get(i);
                        Long cacheItemIndexzwave = cache.get(zwaveItem);
                        if (cacheItemIndexzwave == null) {
                            cacheItemIndexzwave = i5_2.i(realm, zwaveItem, cache);
                        }
                        zwaveOsList.E(i, cacheItemIndexzwave);
                    }
                } else {
                    zwaveOsList.w();
                    if (zwaveList != null) {
                        for (ApiInclusionSecurityItem zwaveItem : zwaveList) {
                            Long cacheItemIndexzwave = cache.get(zwaveItem);
                            if (cacheItemIndexzwave == null) {
                                cacheItemIndexzwave = i5_2.i(realm, zwaveItem, cache);
                            }
                            zwaveOsList.h(cacheItemIndexzwave);
                        }
                    }
                }
            }
        }
    }

    // Creates an unmanaged copy of the object, following lists down to maxDepth.
    @SuppressWarnings("cast")
    public static ApiInclusionSecurity f(ApiInclusionSecurity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for null, the result is null. Example with maxDepth 1: the top object
        // at depth 0 gets both lists filled, and its items are passed on at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiInclusionSecurity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ApiInclusionSecurity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ApiInclusionSecurity) cachedObject.object;
            }
            unmanagedObject = (ApiInclusionSecurity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        int nextDepth = currentDepth + 1;
        // At maxDepth both lists become null rather than empty lists.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$zigbee(null);
        } else {
            RealmList<ApiInclusionSecurityItem> managedzigbeeList = realmObject.realmGet$zigbee();
            RealmList<ApiInclusionSecurityItem> unmanagedzigbeeList = new RealmList<ApiInclusionSecurityItem>();
            // The new list is attached before it is filled, and each item is copied at nextDepth
            // with the shared cache.
            unmanagedObject.realmSet$zigbee(unmanagedzigbeeList);
            int size = managedzigbeeList.size();
            for (int i = 0; i < size; i++) {
                unmanagedzigbeeList.add(i5_2.f(managedzigbeeList.get(i), nextDepth, maxDepth, cache));
            }
        }

        nextDepth = currentDepth + 1;
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$zwave(null);
        } else {
            RealmList<ApiInclusionSecurityItem> managedzwaveList = realmObject.realmGet$zwave();
            RealmList<ApiInclusionSecurityItem> unmanagedzwaveList = new RealmList<ApiInclusionSecurityItem>();
            unmanagedObject.realmSet$zwave(unmanagedzwaveList);
            int size = managedzwaveList.size();
            for (int i = 0; i < size; i++) {
                unmanagedzwaveList.add(i5_2.f(managedzwaveList.get(i), nextDepth, maxDepth, cache));
            }
        }

        return unmanagedObject;
    }

    // Creates a proxy bound to the given row.
    private static k5_2 k(BaseRealm realm, Row row) {
        // Fills the shared object context before the constructor runs, because a() reads from it
        // there, and calls objectContext.a() only after construction is done.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().getColumnInfo(ApiInclusionSecurity.class), false, Collections.<String> emptyList());
        k5_2 obj = new k5_2();
        objectContext.a();
        return obj;
    }

    public static OsObjectSchemaInfo h() {
        return j;
    }

    /**
     * Builds a new a_2 on every call; nothing is cached.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Builds the schema of the "ApiInclusionSecurity" table.
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiInclusionSecurity", 2, 0);
        // Declares zigbee and zwave as LIST columns that link to the ApiInclusionSecurityItem
        // table.
        builder.a("zigbee", RealmFieldType.LIST, "ApiInclusionSecurityItem");
        builder.a("zwave", RealmFieldType.LIST, "ApiInclusionSecurityItem");
        return builder.d();
    }

    @Override
    public ProxyState<?> b() {
        // Returns g, which is null until a() has run.
        return g;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when c0() values, table names and row indexes all match, where a null matches
        // only a null; the exact class check means a subclass instance never equals a k5_2.
        if (this == o) return true;
        if (o == null || k5_2.class != o.getClass()) return false;

        k5_2 aApiInclusionSecurity = (k5_2)o;

        String path = g.f().c0();
        String otherPath = aApiInclusionSecurity.g.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = aApiInclusionSecurity.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (g.g().i() != aApiInclusionSecurity.g.g().i()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        // Mixes the same three values that equals compares, starting at 17 with factor 31; the
        // 64-bit index is folded by XOR of its halves, so 5 gives 5 and 2^32 gives 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The size of each list is read, so an invalid object is caught first. Example output:
        // ApiInclusionSecurity =
        // proxy[{zigbee:RealmList<ApiInclusionSecurityItem>[2]},{zwave:RealmList<ApiInclusionSecurityItem>[0]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiInclusionSecurity = proxy[");
        stringBuilder.append("{zigbee:");
        stringBuilder.append("RealmList<ApiInclusionSecurityItem>[").append(realmGet$zigbee().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zwave:");
        stringBuilder.append("RealmList<ApiInclusionSecurityItem>[").append(realmGet$zwave().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
