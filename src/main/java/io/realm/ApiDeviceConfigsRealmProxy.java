/*
 * Maps the ApiDeviceConfigs model onto a table with five object-link columns: beacon, ledInRepose,
 * blocked, fadeIn and fadeOut, each pointing at a row of its own config class. The nested
 * column-info class looks up column keys by field name, and the realmGet$/realmSet$ accessors use
 * those keys on the row held in proxyState, which a() fills from a shared context object. Static
 * helpers build the expected schema, copy unmanaged objects into a Realm (copyOrUpdate, then
 * copy), make depth-limited unmanaged copies (createDetachedCopy) and write rows directly through
 * native table calls (insert). Caches passed down the recursion let a source object reached twice
 * reuse its first copy or row, and equals and hashCode identify a proxy by realm c0(), table name
 * and row key.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigs;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBeacon;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsBlocked;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeIn;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsFadeOut;
import com.selranex.walia.data.network.vellania.ApiDeviceConfigsLedInRepose;

import io.realm.internal.ColumnInfo;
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
 * Realm proxy for {@link ApiDeviceConfigs}, storing its linked config objects in table columns.
 */
public class ApiDeviceConfigsRealmProxy extends ApiDeviceConfigs
        implements RealmObjectProxy {

    /**
     * Holds the keys of the five link columns plus one extra value from the object schema; keys
     * are resolved by name, so a field rename has to change the strings here and in
     * createExpectedObjectSchemaInfo together.
     */
    static final class ApiDeviceConfigsColumnInfo extends ColumnInfo {
        long beaconColumn;
        long ledInReposeColumn;
        long blockedColumn;
        long fadeInColumn;
        long fadeOutColumn;
        /**
         * Set from objectSchemaInfo.c() instead of a column name; copy hands it to the
         * OsObjectBuilder constructor when it creates a row.
         */
        long schemaColumnValue;

        ApiDeviceConfigsColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to super matches the five addColumnDetails calls below;
            // schemaColumnValue is not counted among them.
            super(5);
            // Looked up under the same table name that createExpectedObjectSchemaInfo gives the
            // Builder, so the two strings have to stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiDeviceConfigs");
            // The Java field name and the stored column name are passed separately but are
            // identical for these five columns; the returned key is what the accessors later use.
            this.beaconColumn = addColumnDetails("beacon",
                    "beacon", objectSchemaInfo);
            this.ledInReposeColumn = addColumnDetails("ledInRepose",
                    "ledInRepose", objectSchemaInfo);
            this.blockedColumn = addColumnDetails("blocked",
                    "blocked", objectSchemaInfo);
            this.fadeInColumn = addColumnDetails("fadeIn",
                    "fadeIn", objectSchemaInfo);
            this.fadeOutColumn = addColumnDetails("fadeOut",
                    "fadeOut", objectSchemaInfo);
            this.schemaColumnValue = objectSchemaInfo.c();
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ApiDeviceConfigsColumnInfo src = (ApiDeviceConfigsColumnInfo) rawSrc;
            final ApiDeviceConfigsColumnInfo dst = (ApiDeviceConfigsColumnInfo) rawDst;
            dst.beaconColumn = src.beaconColumn;
            dst.ledInReposeColumn = src.ledInReposeColumn;
            dst.blockedColumn = src.blockedColumn;
            dst.fadeInColumn = src.fadeInColumn;
            dst.fadeOutColumn = src.fadeOutColumn;
            // schemaColumnValue is copied along with the column keys because copy reads it when
            // creating rows.
            dst.schemaColumnValue = src.schemaColumnValue;
        }
    }

    /**
     * Built once when the class initializes; getExpectedObjectSchemaInfo returns this same
     * instance on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields start null and are filled by a(), not by the constructor; every accessor
     * dereferences them, so a() has to run before the first get or set.
     */
    private ApiDeviceConfigsColumnInfo columnInfo;
    private ProxyState<ApiDeviceConfigs> proxyState;

    ApiDeviceConfigsRealmProxy() {
        proxyState.p();
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        // The same context object newProxyInstance fills through g(...) just before it constructs
        // a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (ApiDeviceConfigsColumnInfo) context.c();
        this.proxyState = new ProxyState<ApiDeviceConfigs>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> b() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceConfigsBeacon realmGet$beacon() {
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.beaconColumn)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceConfigsBeacon.class, proxyState.g().Y(columnInfo.beaconColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$beacon(ApiDeviceConfigsBeacon value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            // The literal must equal the field name; a different spelling would make this guard
            // never match.
            if (proxyState.e().contains("beacon")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // An unmanaged value is replaced by what p0 returns on the realm, so the
                    // object linked below is that result, not the caller's instance, and it
                    // satisfies the RealmObjectProxy cast.
                    value = ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.beaconColumn);
            } else {
                proxyState.c(value);
                // Writes the link through the table from row.H(), passing this row's key, the
                // target's row key and true, rather than through Row.L as the other branch does.
                row.H().y(columnInfo.beaconColumn, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            // On this path the value is cast to RealmObjectProxy without conversion, so a non-null
            // value has to already be a proxy or the cast throws ClassCastException.
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.beaconColumn);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.beaconColumn, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceConfigsLedInRepose realmGet$ledInRepose() {
        // Same read logic as realmGet$beacon, on ledInReposeColumn and returning
        // ApiDeviceConfigsLedInRepose.
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.ledInReposeColumn)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceConfigsLedInRepose.class, proxyState.g().Y(columnInfo.ledInReposeColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$ledInRepose(ApiDeviceConfigsLedInRepose value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("ledInRepose")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.ledInReposeColumn);
            } else {
                proxyState.c(value);
                // The target's row key comes from its own proxy state; this row's key comes from
                // row.i().
                row.H().y(columnInfo.ledInReposeColumn, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.ledInReposeColumn);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.ledInReposeColumn, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceConfigsBlocked realmGet$blocked() {
        // Same read logic as realmGet$beacon, on blockedColumn and returning
        // ApiDeviceConfigsBlocked.
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.blockedColumn)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceConfigsBlocked.class, proxyState.g().Y(columnInfo.blockedColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$blocked(ApiDeviceConfigsBlocked value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("blocked")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    // As in realmSet$beacon, an unmanaged target is swapped for the result of p0
                    // before linking.
                    value = ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.blockedColumn);
            } else {
                proxyState.c(value);
                row.H().y(columnInfo.blockedColumn, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.blockedColumn);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.blockedColumn, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceConfigsFadeIn realmGet$fadeIn() {
        // Same read logic as realmGet$beacon, on fadeInColumn and returning
        // ApiDeviceConfigsFadeIn.
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.fadeInColumn)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceConfigsFadeIn.class, proxyState.g().Y(columnInfo.fadeInColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$fadeIn(ApiDeviceConfigsFadeIn value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("fadeIn")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.fadeInColumn);
            } else {
                proxyState.c(value);
                row.H().y(columnInfo.fadeInColumn, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                // Passing null clears the column with S instead of writing a row key.
                proxyState.g().S(columnInfo.fadeInColumn);
            } else {
                proxyState.c(value);
                proxyState.g().L(columnInfo.fadeInColumn, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public ApiDeviceConfigsFadeOut realmGet$fadeOut() {
        // Same read logic as realmGet$beacon, on fadeOutColumn and returning
        // ApiDeviceConfigsFadeOut.
        proxyState.f().h();
        if (proxyState.g().U(columnInfo.fadeOutColumn)) {
            return null;
        }
        return proxyState.f().I(ApiDeviceConfigsFadeOut.class, proxyState.g().Y(columnInfo.fadeOutColumn), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$fadeOut(ApiDeviceConfigsFadeOut value) {
        if (proxyState.i()) {
            if (!proxyState.d()) return;
            if (proxyState.e().contains("fadeOut")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    value = ((Realm) proxyState.f()).p0(value);
                }
            }

            Row row = proxyState.g();
            if (value == null) {
                row.S(columnInfo.fadeOutColumn);
            } else {
                proxyState.c(value);
                row.H().y(columnInfo.fadeOutColumn, row.i(), ((RealmObjectProxy)value).b().g().i(), true);
            }
        } else {
            proxyState.f().h();
            if (value == null) {
                proxyState.g().S(columnInfo.fadeOutColumn);
            } else {
                proxyState.c(value);
                // Row.L receives the column key and the target's row key taken from its proxy
                // state.
                proxyState.g().L(columnInfo.fadeOutColumn, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the five builder.a calls below; each adds an OBJECT column whose last
        // argument is the linked class's table name. Column names here have to match the names
        // ApiDeviceConfigsColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiDeviceConfigs", 5, 0);
        builder.a("beacon", RealmFieldType.OBJECT, "ApiDeviceConfigsBeacon");
        builder.a("ledInRepose", RealmFieldType.OBJECT, "ApiDeviceConfigsLedInRepose");
        builder.a("blocked", RealmFieldType.OBJECT, "ApiDeviceConfigsBlocked");
        builder.a("fadeIn", RealmFieldType.OBJECT, "ApiDeviceConfigsFadeIn");
        builder.a("fadeOut", RealmFieldType.OBJECT, "ApiDeviceConfigsFadeOut");
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ApiDeviceConfigsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a fresh column-info object resolved against the given schema; no instance is
        // cached here.
        return new ApiDeviceConfigsColumnInfo(schemaInfo);
    }

    private static ApiDeviceConfigsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The object context is read by the constructor chain while the proxy is being created.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // The context receives the realm, the row, the column info from
        // realm.d0().b(ApiDeviceConfigs.class), false and an empty list; a() on the context runs
        // after construction, so this fill-construct-a() order has to be kept.
        objectContext.g(realm, row, realm.d0().b(ApiDeviceConfigs.class), false, Collections.<String> emptyList());
        ApiDeviceConfigsRealmProxy proxyObject = new ApiDeviceConfigsRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    public static ApiDeviceConfigs copy(Realm realm, ApiDeviceConfigsColumnInfo columnInfo, ApiDeviceConfigs object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source object already copied in this call tree returns its earlier copy, so two links
        // to one object yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigs) cachedRealmObject;
        }

        Table table = realm.B0(ApiDeviceConfigs.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.schemaColumnValue, flags);
        // The new row comes from OsObjectBuilder.k0() and is wrapped by newProxyInstance before
        // any link is set.
        ApiDeviceConfigsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.k0());
        // The copy enters the cache before its links are visited, so a later lookup of this source
        // object during the nested copies gets this copy instead of starting another.
        cache.put(object, realmObjectCopy);

        // The source is cast to ApiDeviceConfigsRealmProxyInterface to read its links, so it has
        // to implement that interface.
        ApiDeviceConfigsBeacon beaconObj = ((ApiDeviceConfigsRealmProxyInterface) object).realmGet$beacon();
        if (beaconObj == null) {
            // A null source link clears the column on the copy rather than leaving it unset.
            realmObjectCopy.realmSet$beacon(null);
        } else {
            // The cache is keyed by the source child, so a child already copied elsewhere in this
            // call is linked again instead of being copied twice.
            ApiDeviceConfigsBeacon cachebeacon = (ApiDeviceConfigsBeacon) cache.get(beaconObj);
            if (cachebeacon != null) {
                realmObjectCopy.realmSet$beacon(cachebeacon);
            } else {
                // Column info for the child's type is taken from realm.d0().b(...) and handed to
                // the child proxy's copyOrUpdate with the same update, cache and flags.
                ApiDeviceConfigsBeaconRealmProxy.ApiDeviceConfigsBeaconColumnInfo beaconColumnInfo = (ApiDeviceConfigsBeaconRealmProxy.ApiDeviceConfigsBeaconColumnInfo)realm.d0().b(ApiDeviceConfigsBeacon.class);
                realmObjectCopy.realmSet$beacon(ApiDeviceConfigsBeaconRealmProxy.copyOrUpdate(realm, beaconColumnInfo, beaconObj, update, cache, flags));
            }
        }
        // ledInRepose follows the same null, cached or copied choice as beacon.
        ApiDeviceConfigsLedInRepose ledInReposeObj = ((ApiDeviceConfigsRealmProxyInterface) object).realmGet$ledInRepose();
        if (ledInReposeObj == null) {
            realmObjectCopy.realmSet$ledInRepose(null);
        } else {
            ApiDeviceConfigsLedInRepose cacheledInRepose = (ApiDeviceConfigsLedInRepose) cache.get(ledInReposeObj);
            if (cacheledInRepose != null) {
                realmObjectCopy.realmSet$ledInRepose(cacheledInRepose);
            } else {
                ApiDeviceConfigsLedInReposeRealmProxy.ApiDeviceConfigsLedInReposeColumnInfo ledInReposeColumnInfo = (ApiDeviceConfigsLedInReposeRealmProxy.ApiDeviceConfigsLedInReposeColumnInfo)realm.d0().b(ApiDeviceConfigsLedInRepose.class);
                realmObjectCopy.realmSet$ledInRepose(ApiDeviceConfigsLedInReposeRealmProxy.copyOrUpdate(realm, ledInReposeColumnInfo, ledInReposeObj, update, cache, flags));
            }
        }
        // blocked follows the same null, cached or copied choice as beacon.
        ApiDeviceConfigsBlocked blockedObj = ((ApiDeviceConfigsRealmProxyInterface) object).realmGet$blocked();
        if (blockedObj == null) {
            realmObjectCopy.realmSet$blocked(null);
        } else {
            ApiDeviceConfigsBlocked cacheblocked = (ApiDeviceConfigsBlocked) cache.get(blockedObj);
            if (cacheblocked != null) {
                realmObjectCopy.realmSet$blocked(cacheblocked);
            } else {
                ApiDeviceConfigsBlockedRealmProxy.ApiDeviceConfigsBlockedColumnInfo blockedColumnInfo = (ApiDeviceConfigsBlockedRealmProxy.ApiDeviceConfigsBlockedColumnInfo)realm.d0().b(ApiDeviceConfigsBlocked.class);
                realmObjectCopy.realmSet$blocked(ApiDeviceConfigsBlockedRealmProxy.copyOrUpdate(realm, blockedColumnInfo, blockedObj, update, cache, flags));
            }
        }
        // fadeIn follows the same null, cached or copied choice as beacon.
        ApiDeviceConfigsFadeIn fadeInObj = ((ApiDeviceConfigsRealmProxyInterface) object).realmGet$fadeIn();
        if (fadeInObj == null) {
            realmObjectCopy.realmSet$fadeIn(null);
        } else {
            ApiDeviceConfigsFadeIn cachefadeIn = (ApiDeviceConfigsFadeIn) cache.get(fadeInObj);
            if (cachefadeIn != null) {
                realmObjectCopy.realmSet$fadeIn(cachefadeIn);
            } else {
                ApiDeviceConfigsFadeInRealmProxy.ApiDeviceConfigsFadeInColumnInfo fadeInColumnInfo = (ApiDeviceConfigsFadeInRealmProxy.ApiDeviceConfigsFadeInColumnInfo)realm.d0().b(ApiDeviceConfigsFadeIn.class);
                realmObjectCopy.realmSet$fadeIn(ApiDeviceConfigsFadeInRealmProxy.copyOrUpdate(realm, fadeInColumnInfo, fadeInObj, update, cache, flags));
            }
        }
        // fadeOut follows the same null, cached or copied choice as beacon.
        ApiDeviceConfigsFadeOut fadeOutObj = ((ApiDeviceConfigsRealmProxyInterface) object).realmGet$fadeOut();
        if (fadeOutObj == null) {
            realmObjectCopy.realmSet$fadeOut(null);
        } else {
            ApiDeviceConfigsFadeOut cachefadeOut = (ApiDeviceConfigsFadeOut) cache.get(fadeOutObj);
            if (cachefadeOut != null) {
                realmObjectCopy.realmSet$fadeOut(cachefadeOut);
            } else {
                ApiDeviceConfigsFadeOutRealmProxy.ApiDeviceConfigsFadeOutColumnInfo fadeOutColumnInfo = (ApiDeviceConfigsFadeOutRealmProxy.ApiDeviceConfigsFadeOutColumnInfo)realm.d0().b(ApiDeviceConfigsFadeOut.class);
                realmObjectCopy.realmSet$fadeOut(ApiDeviceConfigsFadeOutRealmProxy.copyOrUpdate(realm, fadeOutColumnInfo, fadeOutObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    public static ApiDeviceConfigs copyOrUpdate(Realm realm, ApiDeviceConfigsColumnInfo columnInfo, ApiDeviceConfigs object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The update flag is not read in this class; it is only passed on to copy and from there
        // to the child proxies' copyOrUpdate.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                // A proxy whose realm f differs from this realm's f is rejected with
                // IllegalArgumentException before anything is written.
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When c0() of both realms is equal the object is returned unchanged, with no copy
                // and no cache entry.
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        // A cache hit returns the copy made earlier in this call tree; otherwise copy makes a new
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ApiDeviceConfigs) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static ApiDeviceConfigs createDetachedCopy(ApiDeviceConfigs realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null input; for example currentDepth 2 with maxDepth 1
        // returns null at once, and the link set from it stays null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ApiDeviceConfigs unmanagedObject;
        // A first visit creates an empty unmanaged object and records it with the depth at which
        // it was reached.
        if (cachedObject == null) {
            unmanagedObject = new ApiDeviceConfigs();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached again at the same or a deeper level, the cached copy already holds at
                // least as many levels, so it is returned without refilling.
                return (ApiDeviceConfigs) cachedObject.b;
            } else {
                // Reached at a shallower level, the same instance is kept, its depth lowered and
                // its links refilled; for example, first seen at depth 3 with maxDepth 3 its
                // children were cut off, and a later visit at depth 1 lets them be copied down to
                // depth 3.
                unmanagedObject = (ApiDeviceConfigs) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Both sides are cast to the proxy interface so links are read and written through
        // realmGet$/realmSet$ rather than fields.
        ApiDeviceConfigsRealmProxyInterface unmanagedCopy = (ApiDeviceConfigsRealmProxyInterface) unmanagedObject;
        ApiDeviceConfigsRealmProxyInterface realmSource = (ApiDeviceConfigsRealmProxyInterface) realmObject;
        ApiDeviceConfigsBeacon beaconObj = realmSource.realmGet$beacon();
        // Each child is requested at currentDepth + 1 with the same maxDepth and shared cache, so
        // depth limits and reuse carry through the whole graph.
        unmanagedCopy.realmSet$beacon(ApiDeviceConfigsBeaconRealmProxy.createDetachedCopy(beaconObj, currentDepth + 1, maxDepth, cache));
        ApiDeviceConfigsLedInRepose ledInReposeObj = realmSource.realmGet$ledInRepose();
        unmanagedCopy.realmSet$ledInRepose(ApiDeviceConfigsLedInReposeRealmProxy.createDetachedCopy(ledInReposeObj, currentDepth + 1, maxDepth, cache));
        ApiDeviceConfigsBlocked blockedObj = realmSource.realmGet$blocked();
        unmanagedCopy.realmSet$blocked(ApiDeviceConfigsBlockedRealmProxy.createDetachedCopy(blockedObj, currentDepth + 1, maxDepth, cache));
        ApiDeviceConfigsFadeIn fadeInObj = realmSource.realmGet$fadeIn();
        unmanagedCopy.realmSet$fadeIn(ApiDeviceConfigsFadeInRealmProxy.createDetachedCopy(fadeInObj, currentDepth + 1, maxDepth, cache));
        ApiDeviceConfigsFadeOut fadeOutObj = realmSource.realmGet$fadeOut();
        unmanagedCopy.realmSet$fadeOut(ApiDeviceConfigsFadeOutRealmProxy.createDetachedCopy(fadeOutObj, currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    public static long insert(Realm realm, ApiDeviceConfigs object, Map<RealmModel, Long> cache) {
        // A proxy whose realm c0() equals this realm's is not inserted again; its existing row key
        // i() is returned instead.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                return proxy.b().g().i();
            }
        }
        Table table = realm.B0(ApiDeviceConfigs.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceConfigsColumnInfo columnInfo = (ApiDeviceConfigsColumnInfo) realm.d0().b(ApiDeviceConfigs.class);
        // A new row is created with OsObject.createRow, and its key is put in the cache before
        // links are followed, so a child referring back to this object finds the key instead of
        // inserting another row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        ApiDeviceConfigsBeacon beaconObj = object.realmGet$beacon();
        if (beaconObj != null) {
            // A child already in the cache reuses its row key; otherwise the child proxy's insert
            // creates its row and returns the key.
            Long cachebeacon = cache.get(beaconObj);
            if (cachebeacon == null) {
                cachebeacon = ApiDeviceConfigsBeaconRealmProxy.insert(realm, beaconObj, cache);
            }
            // Writes the link with Table.nativeSetLink, passing the table pointer, column key,
            // this row, the child row and false.
            Table.nativeSetLink(tableNativePtr, columnInfo.beaconColumn, rowIndex, cachebeacon, false);
        } else {
            // A null link is written explicitly with nativeNullifyLink rather than left at the new
            // row's default.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.beaconColumn, rowIndex);
        }
        // ledInRepose is linked the same way as beacon: cached key, recursive insert or nullify.
        ApiDeviceConfigsLedInRepose ledInReposeObj = object.realmGet$ledInRepose();
        if (ledInReposeObj != null) {
            Long cacheledInRepose = cache.get(ledInReposeObj);
            if (cacheledInRepose == null) {
                cacheledInRepose = ApiDeviceConfigsLedInReposeRealmProxy.insert(realm, ledInReposeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ledInReposeColumn, rowIndex, cacheledInRepose, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ledInReposeColumn, rowIndex);
        }
        // blocked is linked the same way as beacon.
        ApiDeviceConfigsBlocked blockedObj = object.realmGet$blocked();
        if (blockedObj != null) {
            Long cacheblocked = cache.get(blockedObj);
            if (cacheblocked == null) {
                cacheblocked = ApiDeviceConfigsBlockedRealmProxy.insert(realm, blockedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.blockedColumn, rowIndex, cacheblocked, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.blockedColumn, rowIndex);
        }
        // fadeIn is linked the same way as beacon.
        ApiDeviceConfigsFadeIn fadeInObj = object.realmGet$fadeIn();
        if (fadeInObj != null) {
            Long cachefadeIn = cache.get(fadeInObj);
            if (cachefadeIn == null) {
                cachefadeIn = ApiDeviceConfigsFadeInRealmProxy.insert(realm, fadeInObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fadeInColumn, rowIndex, cachefadeIn, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fadeInColumn, rowIndex);
        }
        // fadeOut is linked the same way as beacon.
        ApiDeviceConfigsFadeOut fadeOutObj = object.realmGet$fadeOut();
        if (fadeOutObj != null) {
            Long cachefadeOut = cache.get(fadeOutObj);
            if (cachefadeOut == null) {
                cachefadeOut = ApiDeviceConfigsFadeOutRealmProxy.insert(realm, fadeOutObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fadeOutColumn, rowIndex, cachefadeOut, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fadeOutColumn, rowIndex);
        }
        // Returns the key of the row created above, which is also stored in the cache for this
        // object.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are looked up once and reused for
        // every object from the iterator.
        Table table = realm.B0(ApiDeviceConfigs.class);
        long tableNativePtr = table.getNativePtr();
        ApiDeviceConfigsColumnInfo columnInfo = (ApiDeviceConfigsColumnInfo) realm.d0().b(ApiDeviceConfigs.class);
        while (objects.hasNext()) {
            // Every element is cast to ApiDeviceConfigs, so an iterator yielding another model
            // type throws ClassCastException.
            ApiDeviceConfigs object = (ApiDeviceConfigs) objects.next();
            // Objects already in the cache are skipped; for example, the same object appearing
            // twice in the iterator gets one row, and the second occurrence writes nothing.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
                    // A proxy already in this realm is only recorded with its existing row key so
                    // later links to it resolve, and no row is created.
                    cache.put(object, proxy.b().g().i());
                    continue;
                }
            }
            // From here each remaining object gets a new row, and its five links are written
            // exactly as in the single-object insert.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            ApiDeviceConfigsBeacon beaconObj = object.realmGet$beacon();
            if (beaconObj != null) {
                // Child row keys come from the shared cache, so children inserted for an earlier
                // element are linked, not inserted again.
                Long cachebeacon = cache.get(beaconObj);
                if (cachebeacon == null) {
                    cachebeacon = ApiDeviceConfigsBeaconRealmProxy.insert(realm, beaconObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.beaconColumn, rowIndex, cachebeacon, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.beaconColumn, rowIndex);
            }
            ApiDeviceConfigsLedInRepose ledInReposeObj = object.realmGet$ledInRepose();
            if (ledInReposeObj != null) {
                Long cacheledInRepose = cache.get(ledInReposeObj);
                if (cacheledInRepose == null) {
                    cacheledInRepose = ApiDeviceConfigsLedInReposeRealmProxy.insert(realm, ledInReposeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ledInReposeColumn, rowIndex, cacheledInRepose, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ledInReposeColumn, rowIndex);
            }
            ApiDeviceConfigsBlocked blockedObj = object.realmGet$blocked();
            if (blockedObj != null) {
                Long cacheblocked = cache.get(blockedObj);
                if (cacheblocked == null) {
                    cacheblocked = ApiDeviceConfigsBlockedRealmProxy.insert(realm, blockedObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.blockedColumn, rowIndex, cacheblocked, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.blockedColumn, rowIndex);
            }
            ApiDeviceConfigsFadeIn fadeInObj = object.realmGet$fadeIn();
            if (fadeInObj != null) {
                Long cachefadeIn = cache.get(fadeInObj);
                if (cachefadeIn == null) {
                    cachefadeIn = ApiDeviceConfigsFadeInRealmProxy.insert(realm, fadeInObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.fadeInColumn, rowIndex, cachefadeIn, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.fadeInColumn, rowIndex);
            }
            // fadeOut is the last link; the loop then moves on, and callers read row keys from the
            // cache since nothing is returned.
            ApiDeviceConfigsFadeOut fadeOutObj = object.realmGet$fadeOut();
            if (fadeOutObj != null) {
                Long cachefadeOut = cache.get(fadeOutObj);
                if (cachefadeOut == null) {
                    cachefadeOut = ApiDeviceConfigsFadeOutRealmProxy.insert(realm, fadeOutObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.fadeOutColumn, rowIndex, cachefadeOut, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.fadeOutColumn, rowIndex);
            }
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiDeviceConfigs = proxy[");
        stringBuilder.append("{beacon:");
        stringBuilder.append(realmGet$beacon() != null ? "ApiDeviceConfigsBeacon" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ledInRepose:");
        stringBuilder.append(realmGet$ledInRepose() != null ? "ApiDeviceConfigsLedInRepose" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocked:");
        stringBuilder.append(realmGet$blocked() != null ? "ApiDeviceConfigsBlocked" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fadeIn:");
        stringBuilder.append(realmGet$fadeIn() != null ? "ApiDeviceConfigsFadeIn" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fadeOut:");
        stringBuilder.append(realmGet$fadeOut() != null ? "ApiDeviceConfigsFadeOut" : "null");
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
        // A null name contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key folds its high half into the low half before the int cast; for example
        // rowIndex 4294967296 gives 4294967296 ^ 1 = 4294967297, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison is used, so a subclass instance or a plain unmanaged
        // ApiDeviceConfigs is never equal to a proxy.
        if (ApiDeviceConfigsRealmProxy.class != o.getClass()) return false;
        ApiDeviceConfigsRealmProxy aApiDeviceConfigs = (ApiDeviceConfigsRealmProxy)o;

        String path = proxyState.f().c0();
        String otherPath = aApiDeviceConfigs.proxyState.f().c0();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.g().H().n();
        String otherTableName = aApiDeviceConfigs.proxyState.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after the string checks have passed.
        if (proxyState.g().i() != aApiDeviceConfigs.proxyState.g().i()) return false;

        return true;
    }
}
