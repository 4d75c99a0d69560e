/*
 * Connects ApiHealthCheck objects to a six-column Realm table in two ways. It acts as a live proxy
 * whose accessors read and write one row, and as a set of static helpers that copy or insert
 * objects and build detached copies. a_2 resolves the column keys from the schema, and k puts the
 * realm, row and that a_2 into the object context before constructing a proxy, where a() reads
 * them back into f and g. c and d copy objects into managed rows, i and j write rows through
 * native Table calls, and f copies a managed object out down to a depth limit. Each of these hands
 * report items to s5_2 and records its work in a caller-supplied cache map, so objects looked up
 * there are reused rather than written or copied again.
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiHealthCheck;
import com.selranex.walia.data.network.installation.HealthReport;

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

public class g5_2 extends com.selranex.walia.data.network.installation.ApiHealthCheck
    implements RealmObjectProxy {
    // Column keys of the ApiHealthCheck table
    static final class a_2 extends ColumnInfo
    {
        long f; // lastHealthCheck
        long g; // networkHealthProcessStatus
        long h; // nodesChecked
        long i; // nodesTotal
        long j; // report
        long k; // discrepancies
        /**
         * Set from objectSchemaInfo.c() rather than by a column lookup; b() copies it, and c()
         * passes it to the OsObjectBuilder constructor.
         */
        long e;

        /**
         * Resolves each key by name from the ApiHealthCheck schema, passing the same name twice;
         * super(6) matches the six lookups that follow.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiHealthCheck");
            this.f = a("lastHealthCheck", "lastHealthCheck", objectSchemaInfo);
            this.g = a("networkHealthProcessStatus", "networkHealthProcessStatus", objectSchemaInfo);
            this.h = a("nodesChecked", "nodesChecked", objectSchemaInfo);
            this.i = a("nodesTotal", "nodesTotal", objectSchemaInfo);
            this.j = a("report", "report", objectSchemaInfo);
            this.k = a("discrepancies", "discrepancies", objectSchemaInfo);
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies all seven keys, e included, so dst becomes interchangeable with src; both
         * arguments must be a_2 instances or the casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final g5_2.a_2 src = (g5_2.a_2) rawSrc;
            final g5_2.a_2 dst = (g5_2.a_2) rawDst;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.e = src.e;
        }
    }

    /**
     * Computed once when the class initializes; h() hands out this same instance.
     */
    private static final OsObjectSchemaInfo i = g();

    /**
     * Column keys for this proxy, assigned in a(); every accessor reads its column key from here,
     * so they all depend on a() having run.
     */
    private a_2 f;
    /**
     * Holds this proxy's realm and row; it stays null until a(), which creates it only on the
     * first call.
     */
    private ProxyState<com.selranex.walia.data.network.installation.ApiHealthCheck> g;
    /**
     * Cache for realmGet$report, filled on first use; it is assigned nowhere else in this class.
     */
    private RealmList<com.selranex.walia.data.network.installation.HealthReport> h;

    /**
     * Dereferences g, so a() must already have run on this instance when this body executes.
     */
    g5_2() {
        g.p();
    }

    @Override
    public void a() {
        // Returns early so that a repeated call keeps the existing ProxyState and column keys.
        if (this.g != null) {
            return;
        }
        // k fills the context returned by this same BaseRealm.m.get() call before constructing a
        // proxy, which is how the column info and row reach a new instance.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        // The context has to carry the a_2 for ApiHealthCheck; any other ColumnInfo makes this
        // cast throw.
        this.f = (a_2) context.c();
        this.g = new ProxyState<com.selranex.walia.data.network.installation.ApiHealthCheck>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    @Override
    public String realmGet$lastHealthCheck() {
        // Every getter runs g.f().h() first and then reads its own key from f on the row returned
        // by g.g().
        g.f().h();
        return g.g().a0(f.f);
    }

    @Override
    public String realmGet$networkHealthProcessStatus() {
        g.f().h();
        return g.g().a0(f.g);
    }

    @Override
    public int realmGet$nodesChecked() {
        g.f().h();
        // The (int) cast narrows K's result; values stored by realmSet$nodesChecked start as int,
        // so they come back unchanged.
        return (int) g.g().K(f.h);
    }

    @Override
    public int realmGet$nodesTotal() {
        g.f().h();
        return (int) g.g().K(f.i);
    }

    @Override
    public RealmList<com.selranex.walia.data.network.installation.HealthReport> realmGet$report() {
        g.f().h();
        // use the cached value if available
        if (h != null) {
            return h;
        } else {
            // Created once from the row's OsList for column j and the realm from g.f(); because h
            // keeps it, later calls return this same RealmList instance.
            OsList osList = g.g().N(f.j);
            h = new RealmList<com.selranex.walia.data.network.installation.HealthReport>(HealthReport.class, osList, g.f());
            return h;
        }
    }

    @Override
    public Boolean realmGet$discrepancies() {
        g.f().h();
        // When Q reports true for the column, null is returned instead of false, so the nullable
        // Boolean keeps three distinct states; otherwise J's result is returned boxed.
        if (g.g().Q(f.k)) {
            return null;
        }
        return g.g().J(f.k);
    }

    @Override
    public void realmSet$lastHealthCheck(String value) {
        // There are two write paths. When g.i() holds, the value goes through the row's table H()
        // at row.i() with a trailing true, and the call is dropped silently if g.d() is false.
        // Otherwise g.f().h() runs and the row is written directly.
        if (g.i()) {
            if (!g.d()) {
                return;
            }

            final Row row = g.g();
            if (value == null) {
                row.H().A(f.f, row.i(), true);
            } else {
                row.H().B(f.f, row.i(), value, true);
            }
            return;
        }

        g.f().h();
        // null is written with V because F takes the String value itself; the first path makes the
        // same split with A and B.
        if (value == null) {
            g.g().V(f.f);
            return;
        }
        g.g().F(f.f, value);
    }

    @Override
    public void realmSet$networkHealthProcessStatus(String value) {
        // Same two paths as realmSet$lastHealthCheck, aimed at column key f.g.
        if (g.i()) {
            if (!g.d()) {
                return;
            }

            final Row row = g.g();
            if (value == null) {
                row.H().A(f.g, row.i(), true);
            } else {
                row.H().B(f.g, row.i(), value, true);
            }
            return;
        }

        g.f().h();
        if (value == null) {
            g.g().V(f.g);
            return;
        }
        g.g().F(f.g, value);
    }

    @Override
    public void realmSet$nodesChecked(int value) {
        // A primitive int cannot be null, so each path needs just one write call, z or O.
        if (g.i()) {
            if (!g.d()) {
                return;
            }

            final Row row = g.g();
            row.H().z(f.h, row.i(), value, true);
            return;
        }

        g.f().h();
        g.g().O(f.h, value);
    }

    @Override
    public void realmSet$nodesTotal(int value) {
        // Same as realmSet$nodesChecked, aimed at column key f.i.
        if (g.i()) {
            if (!g.d()) {
                return;
            }

            final Row row = g.g();
            row.H().z(f.i, row.i(), value, true);
            return;
        }

        g.f().h();
        g.g().O(f.i, value);
    }

    @Override
    public void realmSet$report(RealmList<com.selranex.walia.data.network.installation.HealthReport> value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            // A field named report in g.e() is left as it is; the method returns before any write.
            if (g.e().contains("report")) {
                return;
            }
            // unmanaged items are copied into the Realm first
            if (value != null && !value.E()) {
                final Realm realm = (Realm) g.f();
                final RealmList<com.selranex.walia.data.network.installation.HealthReport> original = value;
                // value now points to a new list, so the caller's list is not modified; null items
                // and managed items are carried over, and the rest are replaced by realm.p0(item).
                value = new RealmList<com.selranex.walia.data.network.installation.HealthReport>();
                for (com.selranex.walia.data.network.installation.HealthReport item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.p0(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the g.i() path does not return above, so both paths write the
        // list from here.
        g.f().h();
        OsList osList = g.g().N(f.j);
        // Equal sizes overwrite position by position through E, while any mismatch or null value
        // calls w() first. For example, a 3-entry OsList and a 3-item value set positions 0, 1 and
        // 2, while a 2-item value takes the else branch and adds two entries with h.
        if (value != null && value.size() == osList.G()) {
            int objects = value.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                com.selranex.walia.data.network.installation.HealthReport linkedObject = value.get(objectIndex);
                // g.c runs on each item before the cast; every item must be a RealmObjectProxy,
                // because the stored entry is its row index read through b().g().i().
                g.c(linkedObject);
                osList.E(objectIndex, ((RealmObjectProxy) linkedObject).b().g().i());
            }
        } else {
            osList.w();
            if (value == null) {
                // A null value stops after w(), with nothing added.
                return;
            }
            int objects = value.size();
            for (int objectIndex = 0; objectIndex < objects; objectIndex++) {
                com.selranex.walia.data.network.installation.HealthReport linkedObject = value.get(objectIndex);
                g.c(linkedObject);
                osList.h(((RealmObjectProxy) linkedObject).b().g().i());
            }
        }
    }

    @Override
    public void realmSet$discrepancies(Boolean value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }

            final Row row = g.g();
            if (value == null) {
                row.H().A(f.k, row.i(), true);
            } else {
                row.H().w(f.k, row.i(), value, true);
            }
            return;
        }

        g.f().h();
        if (value == null) {
            g.g().V(f.k);
            return;
        }
        g.g().I(f.k, value);
    }

    private static OsObjectSchemaInfo g() {
        // 6 matches the six properties added below; report is one of them.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiHealthCheck", 6, 0);
        builder.b("lastHealthCheck", RealmFieldType.STRING, false, false, false);
        builder.b("networkHealthProcessStatus", RealmFieldType.STRING, false, false, false);
        // The last flag is true only for the two int columns, whose accessors use primitive int;
        // the String and Boolean columns, whose setters accept null, pass false.
        builder.b("nodesChecked", RealmFieldType.INTEGER, false, false, true);
        builder.b("nodesTotal", RealmFieldType.INTEGER, false, false, true);
        // report uses the other builder call and names HealthReport as the class its LIST column
        // holds.
        builder.a("report", RealmFieldType.LIST, "HealthReport");
        builder.b("discrepancies", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    public static OsObjectSchemaInfo h() {
        return i;
    }

    /**
     * Builds a new a_2 from the given schema on every call.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a managed copy of the given object in the Realm
    public static com.selranex.walia.data.network.installation.ApiHealthCheck c(Realm realm, a_2 columnInfo, com.selranex.walia.data.network.installation.ApiHealthCheck newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already cached for this source object is returned, so repeated references in one
        // copy pass share a row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selranex.walia.data.network.installation.ApiHealthCheck) cachedRealmObject;
        }
        Table table = realm.B0(com.selranex.walia.data.network.installation.ApiHealthCheck.class);
        // Only scalar columns go through the builder; report is filled after the row exists,
        // because its entries are added to the managed copy's own list.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
        builder.i0(columnInfo.f, newObject.realmGet$lastHealthCheck());
        builder.i0(columnInfo.g, newObject.realmGet$networkHealthProcessStatus());
        builder.V(columnInfo.h, newObject.realmGet$nodesChecked());
        builder.V(columnInfo.i, newObject.realmGet$nodesTotal());
        builder.G(columnInfo.k, newObject.realmGet$discrepancies());
        // k wraps the new row in a proxy, which is cached before the report loop, so any later
        // request for newObject during that loop stops at the check at the top.
        g5_2 managedCopy = k(realm, builder.k0());
        cache.put(newObject, managedCopy);

        RealmList reportList = newObject.realmGet$report();
        if (reportList != null) {
            RealmList<com.selranex.walia.data.network.installation.HealthReport> reportRealmList = managedCopy.realmGet$report();
            // Clearing first means the managed list ends up holding the source list's items in
            // source order.
            reportRealmList.clear();
            for (int i = 0; i < reportList.size(); i++) {
                com.selranex.walia.data.network.installation.HealthReport reportItem = (com.selranex.walia.data.network.installation.HealthReport) reportList.get(i);
                // Items already copied in this pass are reused; others go through s5_2.d with the
                // same realm, update flag, cache and flags.
                com.selranex.walia.data.network.installation.HealthReport cachereport = (com.selranex.walia.data.network.installation.HealthReport) cache.get(reportItem);
                if (cachereport == null) {
                    cachereport = s5_2.d(realm, (s5_2.a_2) realm.d0().b(com.selranex.walia.data.network.installation.HealthReport.class), reportItem, update, cache, flags);
                }
                reportRealmList.add(cachereport);
            }
        }
        return managedCopy;
    }

    // Returns the object itself if it already belongs to this Realm, otherwise a managed copy
    public static com.selranex.walia.data.network.installation.ApiHealthCheck d(Realm realm, a_2 columnInfo, com.selranex.walia.data.network.installation.ApiHealthCheck object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy bound to a realm is checked first: a different f value throws
        // IllegalArgumentException, and an equal c0() value returns the object unchanged with no
        // copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // Anything else reuses an earlier copy from the cache, so an unmanaged object passed twice
        // in one import, for example, is copied once; only a miss reaches c.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selranex.walia.data.network.installation.ApiHealthCheck) cachedRealmObject;
        }
        return c(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a proxy bound to the given row
    private static g5_2 k(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The context gets the realm, row and ApiHealthCheck column info before the proxy is
        // built, since a() reads its values from this context; objectContext.a() is called only
        // after construction.
        objectContext.g(realm, row, realm.d0().b(com.selranex.walia.data.network.installation.ApiHealthCheck.class), false, Collections.emptyList());
        g5_2 proxy = new g5_2();
        objectContext.a();
        return proxy;
    }

    public static long i(Realm realm, com.selranex.walia.data.network.installation.ApiHealthCheck object, Map<RealmModel, Long> cache) {
        // An object already bound to this realm, by equal c0() value, is not rewritten; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                return proxy.b().g().i();
            }
        }
        final Table table = realm.B0(com.selranex.walia.data.network.installation.ApiHealthCheck.class);
        long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.d0().b(com.selranex.walia.data.network.installation.ApiHealthCheck.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, so callers that consult the cache before
        // inserting, as the report loop below does for its items, find this row while its links
        // are still being filled.
        cache.put(object, rowIndex);
        // The casts to h5_2 require the object to implement that interface; a null String is
        // written with nativeSetNull.
        String realmGet$lastHealthCheck = ((h5_2) object).realmGet$lastHealthCheck();
        if (realmGet$lastHealthCheck != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$lastHealthCheck, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$networkHealthProcessStatus = ((h5_2) object).realmGet$networkHealthProcessStatus();
        if (realmGet$networkHealthProcessStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$networkHealthProcessStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        // The int getters cannot return null, so both count columns are set without a null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((h5_2) object).realmGet$nodesChecked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((h5_2) object).realmGet$nodesTotal(), false);

        // An OsList over the new row's report column; the same size test as in realmSet$report
        // chooses E for position-by-position writes, or w() followed by h appends.
        OsList reportOsList = new OsList(table.q(rowIndex), columnInfo.j);
        RealmList<com.selranex.walia.data.network.installation.HealthReport> reportList = ((h5_2) object).realmGet$report();
        if (reportList != null && reportList.size() == reportOsList.G()) {
            int objectCount = reportList.size();
            for (int i = 0; i < objectCount; i++) {
                com.selranex.walia.data.network.installation.HealthReport reportItem = reportList.get(i);
                // Each item's row index comes from the cache, or on a miss from s5_2.i with the
                // same cache.
                Long cacheItemIndexreport = cache.get(reportItem);
                if (cacheItemIndexreport == null) {
                    cacheItemIndexreport = s5_2.i(realm, reportItem, cache);
                }
                reportOsList.E(i, cacheItemIndexreport);
            }
        } else {
            reportOsList.w();
            if (reportList != null) {
                for (com.selranex.walia.data.network.installation.HealthReport reportItem : reportList) {
                    Long cacheItemIndexreport = cache.get(reportItem);
                    if (cacheItemIndexreport == null) {
                        cacheItemIndexreport = s5_2.i(realm, reportItem, cache);
                    }
                    reportOsList.h(cacheItemIndexreport);
                }
            }
        }

        Boolean realmGet$discrepancies = ((h5_2) object).realmGet$discrepancies();
        if (realmGet$discrepancies != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$discrepancies, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        // This is the same value that was stored in the cache for object.
        return rowIndex;
    }

    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are fetched once and reused for every object from
        // the iterator.
        final Table table = realm.B0(com.selranex.walia.data.network.installation.ApiHealthCheck.class);
        long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.d0().b(com.selranex.walia.data.network.installation.ApiHealthCheck.class);
        com.selranex.walia.data.network.installation.ApiHealthCheck object = null;
        while (objects.hasNext()) {
            object = (com.selranex.walia.data.network.installation.ApiHealthCheck) objects.next();
            // Objects already in the cache are skipped, so one that appears twice in the iterator
            // is written only once.
            if(!cache.containsKey(object)) {
                // A proxy bound to this same realm is recorded with its existing row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy) object).b().g().i());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    // Cached before the field writes, as in i(); the field and report writes below
                    // repeat i() for each object.
                    cache.put(object, rowIndex);
                    String realmGet$lastHealthCheck = ((h5_2) object).realmGet$lastHealthCheck();
                    if (realmGet$lastHealthCheck != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$lastHealthCheck, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                    }
                    String realmGet$networkHealthProcessStatus = ((h5_2) object).realmGet$networkHealthProcessStatus();
                    if (realmGet$networkHealthProcessStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$networkHealthProcessStatus, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, ((h5_2) object).realmGet$nodesChecked(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, ((h5_2) object).realmGet$nodesTotal(), false);

                    OsList reportOsList = new OsList(table.q(rowIndex), columnInfo.j);
                    RealmList<com.selranex.walia.data.network.installation.HealthReport> reportList = ((h5_2) object).realmGet$report();
                    if (reportList != null && reportList.size() == reportOsList.G()) {
                        int objectCount = reportList.size();
                        for (int i = 0; i < objectCount; i++) {
                            com.selranex.walia.data.network.installation.HealthReport reportItem = reportList.get(i);
                            Long cacheItemIndexreport = cache.get(reportItem);
                            if (cacheItemIndexreport == null) {
                                cacheItemIndexreport = s5_2.i(realm, reportItem, cache);
                            }
                            reportOsList.E(i, cacheItemIndexreport);
                        }
                    } else {
                        reportOsList.w();
                        if (reportList != null) {
                            for (com.selranex.walia.data.network.installation.HealthReport reportItem : reportList) {
                                Long cacheItemIndexreport = cache.get(reportItem);
                                if (cacheItemIndexreport == null) {
                                    cacheItemIndexreport = s5_2.i(realm, reportItem, cache);
                                }
                                reportOsList.h(cacheItemIndexreport);
                            }
                        }
                    }

                    Boolean realmGet$discrepancies = ((h5_2) object).realmGet$discrepancies();
                    if (realmGet$discrepancies != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$discrepancies, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                    }
                }
            }
        }
    }

    public static com.selranex.walia.data.network.installation.ApiHealthCheck f(com.selranex.walia.data.network.installation.ApiHealthCheck realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null; this is where the recursion
        // through report items stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selranex.walia.data.network.installation.ApiHealthCheck unmanagedObject;
        if (cachedObject == null) {
            // Reference to an object we haven't cached yet
            unmanagedObject = new com.selranex.walia.data.network.installation.ApiHealthCheck();
            // Registered before the fields are copied, so a cycle back to realmObject ends at this
            // entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reference to an object we have cached already
            if (currentDepth >= cachedObject.a) {
                return (com.selranex.walia.data.network.installation.ApiHealthCheck) cachedObject.b;
            } else {
                unmanagedObject = (com.selranex.walia.data.network.installation.ApiHealthCheck) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((h5_2) unmanagedObject).realmSet$lastHealthCheck(((h5_2) realmObject).realmGet$lastHealthCheck());
        ((h5_2) unmanagedObject).realmSet$networkHealthProcessStatus(((h5_2) realmObject).realmGet$networkHealthProcessStatus());
        ((h5_2) unmanagedObject).realmSet$nodesChecked(((h5_2) realmObject).realmGet$nodesChecked());
        ((h5_2) unmanagedObject).realmSet$nodesTotal(((h5_2) realmObject).realmGet$nodesTotal());

        // Deep copy of report
        if (currentDepth == maxDepth) {
            ((h5_2) unmanagedObject).realmSet$report(null);
        } else {
            // At currentDepth == maxDepth, report was set to null rather than to an empty list;
            // below that, each item is copied by s5_2.f at depth + 1. For example, with maxDepth 0
            // the copy gets report null, and with maxDepth 1 its items are copied at depth 1.
            RealmList<com.selranex.walia.data.network.installation.HealthReport> managedreportList = ((h5_2) realmObject).realmGet$report();
            // The new list is attached before it is filled, so the adds land in the list the copy
            // already holds.
            RealmList<com.selranex.walia.data.network.installation.HealthReport> unmanagedreportList = new RealmList<com.selranex.walia.data.network.installation.HealthReport>();
            ((h5_2) unmanagedObject).realmSet$report(unmanagedreportList);
            int nextDepth = currentDepth + 1;
            int size = managedreportList.size();
            for (int i = 0; i < size; i++) {
                com.selranex.walia.data.network.installation.HealthReport item = s5_2.f(managedreportList.get(i), nextDepth, maxDepth, cache);
                unmanagedreportList.add(item);
            }
        }
        ((h5_2) unmanagedObject).realmSet$discrepancies(((h5_2) realmObject).realmGet$discrepancies());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiHealthCheck = proxy[");
        stringBuilder.append("{lastHealthCheck:");
        stringBuilder.append(realmGet$lastHealthCheck() != null ? realmGet$lastHealthCheck() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{networkHealthProcessStatus:");
        stringBuilder.append(realmGet$networkHealthProcessStatus() != null ? realmGet$networkHealthProcessStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodesChecked:");
        stringBuilder.append(realmGet$nodesChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nodesTotal:");
        stringBuilder.append(realmGet$nodesTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{report:");
        // The list is shown by its size alone, so two items print RealmList<HealthReport>[2]; null
        // Strings and a null Boolean print the text null.
        stringBuilder.append("RealmList<HealthReport>[").append(realmGet$report().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discrepancies:");
        stringBuilder.append(realmGet$discrepancies() != null ? realmGet$discrepancies() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> b() {
        // d, i, j and realmSet$report use this to read another proxy's realm through b().f() and
        // its row index through b().g().i().
        return g;
    }
    @Override
    public int hashCode() {
        // Uses the same three values that equals compares (realm c0(), table name from H().n() and
        // row index), so equal proxies hash alike.
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded by XORing its high half into its low half; for example,
        // index 5 contributes 5 and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a proxy never equals a plain ApiHealthCheck or an
        // instance of a subclass.
        if (o == null || g5_2.class != o.getClass()) return false;
        g5_2 other = (g5_2) o;

        String path = g.f().c0();
        String otherPath = other.g.f().c0();
        // The comparison is null-safe: two null values count as equal, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = other.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within one realm and table, the row index alone decides.
        if (g.g().i() != other.g.g().i()) return false;

        return true;
    }

}
