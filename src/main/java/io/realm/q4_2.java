/*
 * Maps ApiExperienceChanges objects onto a Realm table whose five columns each link to one device
 * or config object, and moves these objects between managed and plain form. The schema built once
 * by g() and the column keys resolved in a_2 use the same five field names, and every accessor
 * reads or writes through the ProxyState in g using the keys held in f. Objects enter the table by
 * two routes: d() then c() build a managed proxy and set each link through the proxy setters,
 * while i() and j() write rows and links straight through Table's native calls and deal in row
 * indexes. f() goes the other way, copying a managed object into plain instances down to a depth
 * limit. Every route shares a caller-supplied identity map, so an object met twice, including
 * through a cycle, maps to one row or one copy.
 */
package io.realm;

import com.selranex.walia.data.network.vellania.ApiDeviceConfigs;
import com.selranex.walia.data.network.vellania.ApiDeviceMultilevel;
import com.selranex.walia.data.network.vellania.ApiDeviceSocket;
import com.selranex.walia.data.network.vellania.ApiDeviceSwitch;
import com.selranex.walia.data.network.vellania.ApiDeviceThermostat;
import com.selranex.walia.data.network.vellania.ApiExperienceChanges;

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
 * Realm proxy for {@link ApiExperienceChanges}, holding its five device links.
 */
public class q4_2 extends com.selranex.walia.data.network.vellania.ApiExperienceChanges
    implements RealmObjectProxy {

    /**
     * Column keys for the five link fields, looked up by name in the stored schema. f, g, h, i and
     * j hold the keys for switchApiDevice, multilevel, thermostat, socket and apiDeviceConfigs in
     * that order, and the proxy reads them on every access. The sixth value, e, is what c() passes
     * to OsObjectBuilder when it creates a row.
     */
    static final class a_2 extends ColumnInfo {
        long f;
        long g;
        long h;
        long i;
        long j;
        long e;

        /**
         * super(5) sizes the info for five columns, matching the five a(...) lookups below; each
         * lookup passes the Java field name and the schema column name, which are identical here.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiExperienceChanges");
            this.f = a("switchApiDevice", "switchApiDevice", objectSchemaInfo);
            this.g = a("multilevel", "multilevel", objectSchemaInfo);
            this.h = a("thermostat", "thermostat", objectSchemaInfo);
            this.i = a("socket", "socket", objectSchemaInfo);
            this.j = a("apiDeviceConfigs", "apiDeviceConfigs", objectSchemaInfo);
            // e is not one of the five link columns; it comes from the object schema itself
            // through c(), and c() in the outer class hands it to OsObjectBuilder together with
            // the table.
            this.e = objectSchemaInfo.c();
        }

        /**
         * Copies every key, e included, from one a_2 to another; both arguments must be a_2 or the
         * casts throw ClassCastException. A key left out here would keep its old value in dst, and
         * accessors using dst would read the wrong column.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final q4_2.a_2 src2 = (q4_2.a_2) src;
            final q4_2.a_2 dst2 = (q4_2.a_2) dst;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.e = src2.e;
        }
    }

    /**
     * Built once by g() when the class loads, before any instance exists, and returned unchanged
     * by h().
     */
    private static final OsObjectSchemaInfo h = g();
    /**
     * Column keys for this class; set in a() from the thread's object context and read by every
     * getter and setter.
     */
    private q4_2.a_2 f;
    /**
     * Per-instance state; null until a() fills it, which is why a() returns at once when it is
     * already set.
     */
    private ProxyState<com.selranex.walia.data.network.vellania.ApiExperienceChanges> g;

    /**
     * The body calls g.p(), so g must already be non-null when it runs: a() has to have filled g
     * before the constructor body, or this line throws NullPointerException.
     */
    q4_2() {
        g.p();
    }

    /**
     * Fills f and g from the context held in BaseRealm.m for the current thread. k() fills that
     * same context through objectContext.g(...) just before it constructs a proxy, so what is read
     * here comes from the arguments k() gave. Calling it again once g is set changes nothing.
     */
    @Override
    public void a() {
        if (g != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        f = (q4_2.a_2) context.c();
        g = new ProxyState<com.selranex.walia.data.network.vellania.ApiExperienceChanges>(this);
        g.r(context.e());
        g.s(context.f());
        g.o(context.b());
        g.q(context.d());
    }

    /**
     * Other proxies reach this state through b(): d(), i() and j() use it to compare realms and to
     * take an object's row index.
     */
    @Override
    public ProxyState<?> b() {
        return g;
    }

    @Override
    public ApiDeviceSwitch realmGet$switchApiDevice() {
        g.f().h();
        if (g.g().U(f.f)) {
            return null;
        }
        return g.f().I(ApiDeviceSwitch.class, g.g().Y(f.f), false, Collections.<String>emptyList());
    }

    /**
     * Two paths, chosen by g.i(). When it is true the call does nothing unless g.d() holds, and
     * also does nothing when "switchApiDevice" is among the names from g.e(), so a listed field
     * keeps its stored link. When it is false, g.f().h() runs first and the link is written with L
     * on the row.
     */
    @Override
    public void realmSet$switchApiDevice(ApiDeviceSwitch value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            if (g.e().contains("switchApiDevice")) {
               return;
            }
            // The casts to RealmObjectProxy further down only succeed on a proxy, and a plain
            // unmanaged instance is not one, so such a value is first passed through realm.p0 and
            // the result used in its place.
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) g.f();
                value = realm.p0(value);
            }

            final Row row = g.g();
            // A null value clears the column with S instead of storing a row index.
            if (value == null) {
                row.S(f.f);
            } else {
                // g.c(value) runs on the value before its row index is read and stored; the other
                // branch keeps the same order.
                g.c(value);
                // Stores the target's row index against this row's index in column f.f; the
                // trailing true appears on this path only.
                row.H().y(f.f, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            // This path does no conversion, so a non-null value must already be a proxy, or the
            // cast in the L call throws ClassCastException.
            g.f().h();
            if (value == null) {
                g.g().S(f.f);
            } else {
                g.c(value);
                g.g().L(f.f, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    /**
     * Same steps as realmGet$switchApiDevice, on column f.g, building an ApiDeviceMultilevel.
     */
    @Override
    public ApiDeviceMultilevel realmGet$multilevel() {
        g.f().h();
        if (g.g().U(f.g)) {
            return null;
        }
        return g.f().I(ApiDeviceMultilevel.class, g.g().Y(f.g), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths as realmSet$switchApiDevice, on column f.g; the skip check uses the name
     * "multilevel", and unmanaged values are converted only on the g.i() path.
     */
    @Override
    public void realmSet$multilevel(ApiDeviceMultilevel value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            if (g.e().contains("multilevel")) {
               return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) g.f();
                value = realm.p0(value);
            }

            final Row row = g.g();
            if (value == null) {
                row.S(f.g);
            } else {
                g.c(value);
                row.H().y(f.g, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().S(f.g);
            } else {
                g.c(value);
                g.g().L(f.g, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    /**
     * Same steps on column f.h, building an ApiDeviceThermostat; a true U result returns null.
     */
    @Override
    public ApiDeviceThermostat realmGet$thermostat() {
        g.f().h();
        if (g.g().U(f.h)) {
            return null;
        }
        return g.f().I(ApiDeviceThermostat.class, g.g().Y(f.h), false, Collections.<String>emptyList());
    }

    /**
     * Same logic as the other link setters, on column f.h with skip name "thermostat"; null clears
     * with S, and any other value is stored by its row index.
     */
    @Override
    public void realmSet$thermostat(ApiDeviceThermostat value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            if (g.e().contains("thermostat")) {
               return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) g.f();
                value = realm.p0(value);
            }

            final Row row = g.g();
            if (value == null) {
                row.S(f.h);
            } else {
                g.c(value);
                row.H().y(f.h, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().S(f.h);
            } else {
                g.c(value);
                g.g().L(f.h, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    /**
     * Same steps on column f.i, building an ApiDeviceSocket.
     */
    @Override
    public ApiDeviceSocket realmGet$socket() {
        g.f().h();
        if (g.g().U(f.i)) {
            return null;
        }
        return g.f().I(ApiDeviceSocket.class, g.g().Y(f.i), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths on column f.i with skip name "socket"; g.c(value) comes before each write of
     * a row index.
     */
    @Override
    public void realmSet$socket(ApiDeviceSocket value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            if (g.e().contains("socket")) {
               return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) g.f();
                value = realm.p0(value);
            }

            final Row row = g.g();
            if (value == null) {
                row.S(f.i);
            } else {
                g.c(value);
                row.H().y(f.i, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().S(f.i);
            } else {
                g.c(value);
                g.g().L(f.i, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    /**
     * Same steps on column f.j, building an ApiDeviceConfigs.
     */
    @Override
    public ApiDeviceConfigs realmGet$apiDeviceConfigs() {
        g.f().h();
        if (g.g().U(f.j)) {
            return null;
        }
        return g.f().I(ApiDeviceConfigs.class, g.g().Y(f.j), false, Collections.<String>emptyList());
    }

    /**
     * Same two paths on column f.j, the last link column, with skip name "apiDeviceConfigs".
     */
    @Override
    public void realmSet$apiDeviceConfigs(ApiDeviceConfigs value) {
        if (g.i()) {
            if (!g.d()) {
                return;
            }
            if (g.e().contains("apiDeviceConfigs")) {
               return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) g.f();
                value = realm.p0(value);
            }

            final Row row = g.g();
            if (value == null) {
                row.S(f.j);
            } else {
                g.c(value);
                row.H().y(f.j, row.i(), ((RealmObjectProxy) value).b().g().i(), true);
            }
        } else {
            g.f().h();
            if (value == null) {
                g.g().S(f.j);
            } else {
                g.c(value);
                g.g().L(f.j, ((RealmObjectProxy) value).b().g().i());
            }
        }
    }

    /**
     * The builder is sized for five entries, one per a(...) call below. Each entry is an OBJECT
     * column naming its target class, and a_2 looks up these same five names, so a renamed column
     * has to change in both places.
     */
    private static OsObjectSchemaInfo g() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiExperienceChanges", 5, 0);
        builder.a("switchApiDevice", RealmFieldType.OBJECT, "ApiDeviceSwitch");
        builder.a("multilevel", RealmFieldType.OBJECT, "ApiDeviceMultilevel");
        builder.a("thermostat", RealmFieldType.OBJECT, "ApiDeviceThermostat");
        builder.a("socket", RealmFieldType.OBJECT, "ApiDeviceSocket");
        builder.a("apiDeviceConfigs", RealmFieldType.OBJECT, "ApiDeviceConfigs");
        return builder.d();
    }

    /**
     * Returns the schema cached in h rather than calling g() again, so every caller gets the same
     * instance.
     */
    public static OsObjectSchemaInfo h() {
        return h;
    }

    /**
     * Resolves a fresh set of column keys from the given schema on each call; nothing is cached
     * here.
     */
    public static q4_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new q4_2.a_2(schemaInfo);
    }

    /**
     * A proxy attached to a realm is checked first: when that realm's f differs from realm.f it
     * throws IllegalArgumentException, and when its c0() equals realm.c0() the object itself is
     * returned with no copy. A proxy with no realm, or any plain object, falls through. Anything
     * already in cache returns its managed copy, and c() builds one only when absent, so an object
     * reached twice gives one managed copy.
     */
    public static com.selranex.walia.data.network.vellania.ApiExperienceChanges d(Realm realm, q4_2.a_2 columnInfo, com.selranex.walia.data.network.vellania.ApiExperienceChanges object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.b().f() != null) {
                BaseRealm otherRealm = objectProxy.b().f();
                if (otherRealm.f != realm.f) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c0().equals(realm.c0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.selranex.walia.data.network.vellania.ApiExperienceChanges) cachedRealmObject;
        } else {
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds the managed copy. The row starts empty through OsObjectBuilder.k0() and is wrapped by
     * k(); the copy goes into the cache before any link is followed, so a chain of links leading
     * back to newObject finds this copy instead of recursing without end. Links are then set in
     * column order: null clears one, a cached managed copy is reused, and otherwise the target's
     * own class copies it with the same cache, update flag and import flags.
     */
    public static com.selranex.walia.data.network.vellania.ApiExperienceChanges c(Realm realm, q4_2.a_2 columnInfo, com.selranex.walia.data.network.vellania.ApiExperienceChanges newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.selranex.walia.data.network.vellania.ApiExperienceChanges) cachedRealmObject;
        } else {
            Table table = realm.B0(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class);
            q4_2 realmObject = k(realm, new OsObjectBuilder(table, columnInfo.e, flags).k0());
            cache.put(newObject, realmObject);
            com.selranex.walia.data.network.vellania.ApiDeviceSwitch switchApiDeviceObj = newObject.realmGet$switchApiDevice();
            if (switchApiDeviceObj == null) {
                realmObject.realmSet$switchApiDevice(null);
            } else {
                // The cast assumes that any value cached for a switch object is itself an
                // ApiDeviceSwitch, which holds as long as the cache maps each source to a copy of
                // the same class.
                com.selranex.walia.data.network.vellania.ApiDeviceSwitch cacheswitchApiDevice = (com.selranex.walia.data.network.vellania.ApiDeviceSwitch) cache.get(switchApiDeviceObj);
                if (cacheswitchApiDevice != null) {
                    realmObject.realmSet$switchApiDevice(cacheswitchApiDevice);
                } else {
                    // The target's column info is fetched from realm.d0().b for the target class
                    // and cast to that proxy's own a_2 type.
                    realmObject.realmSet$switchApiDevice(g4_2.d(realm, (g4_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiDeviceSwitch.class), switchApiDeviceObj, update, cache, flags));
                }
            }

            // Same pattern for multilevel, delegated to i3_2.d when no cached copy exists.
            com.selranex.walia.data.network.vellania.ApiDeviceMultilevel multilevelObj = newObject.realmGet$multilevel();
            if (multilevelObj == null) {
                realmObject.realmSet$multilevel(null);
            } else {
                com.selranex.walia.data.network.vellania.ApiDeviceMultilevel cachemultilevel = (com.selranex.walia.data.network.vellania.ApiDeviceMultilevel) cache.get(multilevelObj);
                if (cachemultilevel != null) {
                    realmObject.realmSet$multilevel(cachemultilevel);
                } else {
                    realmObject.realmSet$multilevel(i3_2.d(realm, (i3_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiDeviceMultilevel.class), multilevelObj, update, cache, flags));
                }
            }

            // Same pattern for thermostat, delegated to o4_2.d.
            com.selranex.walia.data.network.vellania.ApiDeviceThermostat thermostatObj = newObject.realmGet$thermostat();
            if (thermostatObj == null) {
                realmObject.realmSet$thermostat(null);
            } else {
                com.selranex.walia.data.network.vellania.ApiDeviceThermostat cachethermostat = (com.selranex.walia.data.network.vellania.ApiDeviceThermostat) cache.get(thermostatObj);
                if (cachethermostat != null) {
                    realmObject.realmSet$thermostat(cachethermostat);
                } else {
                    realmObject.realmSet$thermostat(o4_2.d(realm, (o4_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiDeviceThermostat.class), thermostatObj, update, cache, flags));
                }
            }

            // Same pattern for socket, delegated to u3_2.d.
            com.selranex.walia.data.network.vellania.ApiDeviceSocket socketObj = newObject.realmGet$socket();
            if (socketObj == null) {
                realmObject.realmSet$socket(null);
            } else {
                com.selranex.walia.data.network.vellania.ApiDeviceSocket cachesocket = (com.selranex.walia.data.network.vellania.ApiDeviceSocket) cache.get(socketObj);
                if (cachesocket != null) {
                    realmObject.realmSet$socket(cachesocket);
                } else {
                    realmObject.realmSet$socket(u3_2.d(realm, (u3_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiDeviceSocket.class), socketObj, update, cache, flags));
                }
            }

            // Same pattern for apiDeviceConfigs, delegated to c2_2.d.
            com.selranex.walia.data.network.vellania.ApiDeviceConfigs apiDeviceConfigsObj = newObject.realmGet$apiDeviceConfigs();
            if (apiDeviceConfigsObj == null) {
                realmObject.realmSet$apiDeviceConfigs(null);
            } else {
                com.selranex.walia.data.network.vellania.ApiDeviceConfigs cacheapiDeviceConfigs = (com.selranex.walia.data.network.vellania.ApiDeviceConfigs) cache.get(apiDeviceConfigsObj);
                if (cacheapiDeviceConfigs != null) {
                    realmObject.realmSet$apiDeviceConfigs(cacheapiDeviceConfigs);
                } else {
                    realmObject.realmSet$apiDeviceConfigs(c2_2.d(realm, (c2_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiDeviceConfigs.class), apiDeviceConfigsObj, update, cache, flags));
                }
            }

            // All five links are set before this return, each read from newObject once.
            return realmObject;
        }
    }

    /**
     * Inserts one object and returns its row index without building a proxy. A proxy already in
     * this realm, with an equal c0(), returns its current row index and writes nothing. Otherwise
     * a new row is created and put in cache before links are followed, so a cycle back to object
     * reuses rowIndex rather than inserting again.
     */
    public static long i(Realm realm, com.selranex.walia.data.network.vellania.ApiExperienceChanges object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
            return ((RealmObjectProxy) object).b().g().i();
        }
        Table table = realm.B0(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is read from the realm here, whereas c() receives it as an argument.
        q4_2.a_2 columnInfo = (q4_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        ApiDeviceSwitch switchApiDeviceObj = object.realmGet$switchApiDevice();
        // A target already in cache reuses its row index; otherwise the target class's i() inserts
        // it with the same cache and returns its index. A null link is cleared with
        // nativeNullifyLink, so each of the five columns of the new row is written one way or the
        // other.
        if (switchApiDeviceObj != null) {
            Long cacheswitchApiDevice = cache.get(switchApiDeviceObj);
            if (cacheswitchApiDevice == null) {
                cacheswitchApiDevice = g4_2.i(realm, switchApiDeviceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheswitchApiDevice, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
        }

        // Same pattern for multilevel through i3_2.i on column g.
        ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
        if (multilevelObj != null) {
            Long cachemultilevel = cache.get(multilevelObj);
            if (cachemultilevel == null) {
                cachemultilevel = i3_2.i(realm, multilevelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachemultilevel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
        }

        // Same pattern for thermostat through o4_2.i on column h.
        ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
        if (thermostatObj != null) {
            Long cachethermostat = cache.get(thermostatObj);
            if (cachethermostat == null) {
                cachethermostat = o4_2.i(realm, thermostatObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachethermostat, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
        }

        // Same pattern for socket through u3_2.i on column i.
        ApiDeviceSocket socketObj = object.realmGet$socket();
        if (socketObj != null) {
            Long cachesocket = cache.get(socketObj);
            if (cachesocket == null) {
                cachesocket = u3_2.i(realm, socketObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachesocket, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
        }

        // Same pattern for apiDeviceConfigs through c2_2.i on column j.
        ApiDeviceConfigs apiDeviceConfigsObj = object.realmGet$apiDeviceConfigs();
        if (apiDeviceConfigsObj != null) {
            Long cacheapiDeviceConfigs = cache.get(apiDeviceConfigsObj);
            if (cacheapiDeviceConfigs == null) {
                cacheapiDeviceConfigs = c2_2.i(realm, apiDeviceConfigsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheapiDeviceConfigs, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
        }
        // This is the index a linking object stores in its own column, and the one kept in cache
        // for object.
        return rowIndex;
    }

    /**
     * Batch form of i() that shares one table pointer and one column info across all objects and
     * returns nothing; each processed object's row index ends up in cache. Objects already in
     * cache are skipped, and a proxy already in this realm only records its existing row index.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.B0(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class);
        long tableNativePtr = table.getNativePtr();
        q4_2.a_2 columnInfo = (q4_2.a_2) realm.d0().b(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class);
        com.selranex.walia.data.network.vellania.ApiExperienceChanges object = null;
        while (objects.hasNext()) {
            object = (com.selranex.walia.data.network.vellania.ApiExperienceChanges) objects.next();
            // Example: for the sequence A, B, A, both A and B get new rows and the second A is
            // skipped; if B links to A, B's link reuses A's row index from cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().c0().equals(realm.c0())) {
                    cache.put(object, ((RealmObjectProxy) object).b().g().i());
                    continue;
                }
                // As in i(), the row is cached before its links are followed, so cycles terminate.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                ApiDeviceSwitch switchApiDeviceObj = object.realmGet$switchApiDevice();
                if (switchApiDeviceObj != null) {
                    Long cacheswitchApiDevice = cache.get(switchApiDeviceObj);
                    if (cacheswitchApiDevice == null) {
                        cacheswitchApiDevice = g4_2.i(realm, switchApiDeviceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheswitchApiDevice, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
                }

                ApiDeviceMultilevel multilevelObj = object.realmGet$multilevel();
                if (multilevelObj != null) {
                    Long cachemultilevel = cache.get(multilevelObj);
                    if (cachemultilevel == null) {
                        cachemultilevel = i3_2.i(realm, multilevelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.g, rowIndex, cachemultilevel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.g, rowIndex);
                }

                ApiDeviceThermostat thermostatObj = object.realmGet$thermostat();
                if (thermostatObj != null) {
                    Long cachethermostat = cache.get(thermostatObj);
                    if (cachethermostat == null) {
                        cachethermostat = o4_2.i(realm, thermostatObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.h, rowIndex, cachethermostat, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowIndex);
                }

                ApiDeviceSocket socketObj = object.realmGet$socket();
                if (socketObj != null) {
                    Long cachesocket = cache.get(socketObj);
                    if (cachesocket == null) {
                        cachesocket = u3_2.i(realm, socketObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cachesocket, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
                }

                ApiDeviceConfigs apiDeviceConfigsObj = object.realmGet$apiDeviceConfigs();
                if (apiDeviceConfigsObj != null) {
                    Long cacheapiDeviceConfigs = cache.get(apiDeviceConfigsObj);
                    if (cacheapiDeviceConfigs == null) {
                        cacheapiDeviceConfigs = c2_2.i(realm, apiDeviceConfigsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cacheapiDeviceConfigs, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
                }
            }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The thread context is filled with the realm, the row
     * and this class's column info before new q4_2() runs, because a() reads its values from that
     * context; objectContext.a() runs only once the proxy exists.
     */
    private static q4_2 k(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
        objectContext.g(realm, row, realm.d0().b(com.selranex.walia.data.network.vellania.ApiExperienceChanges.class), false, Collections.<String>emptyList());
        q4_2 proxy = new q4_2();
        objectContext.a();
        return proxy;
    }

    /**
     * Copies a managed object into plain instances, following links one level deeper per step, and
     * returns null past maxDepth or for a null object. The cache keeps each source's copy and the
     * shallowest depth it was made at: a copy made at an equal or shallower depth is returned as
     * is. Example with maxDepth 1: the root is copied at depth 0, its links at depth 1, and their
     * links, reached at depth 2, come back null.
     */
    public static com.selranex.walia.data.network.vellania.ApiExperienceChanges f(com.selranex.walia.data.network.vellania.ApiExperienceChanges realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.selranex.walia.data.network.vellania.ApiExperienceChanges unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.selranex.walia.data.network.vellania.ApiExperienceChanges();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 and now reached at depth 1 fails 1 >= 2, so its
            // depth becomes 1 and its links are copied again at depth 2, reaching one level
            // further than before.
            if (currentDepth >= cachedObject.a) {
                return (com.selranex.walia.data.network.vellania.ApiExperienceChanges) cachedObject.b;
            } else {
                unmanagedObject = (com.selranex.walia.data.network.vellania.ApiExperienceChanges) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // Deep copy of switchApiDevice
        unmanagedObject.realmSet$switchApiDevice(g4_2.f(realmObject.realmGet$switchApiDevice(), currentDepth + 1, maxDepth, cache));
        // Deep copy of multilevel
        unmanagedObject.realmSet$multilevel(i3_2.f(realmObject.realmGet$multilevel(), currentDepth + 1, maxDepth, cache));
        // Deep copy of thermostat
        unmanagedObject.realmSet$thermostat(o4_2.f(realmObject.realmGet$thermostat(), currentDepth + 1, maxDepth, cache));
        // Deep copy of socket
        unmanagedObject.realmSet$socket(u3_2.f(realmObject.realmGet$socket(), currentDepth + 1, maxDepth, cache));
        // Deep copy of apiDeviceConfigs
        unmanagedObject.realmSet$apiDeviceConfigs(c2_2.f(realmObject.realmGet$apiDeviceConfigs(), currentDepth + 1, maxDepth, cache));
        // Each link was copied through the target class's own f() with the same cache, so a target
        // shared by several links yields one plain instance.
        return unmanagedObject;
    }

    /**
     * Shows only whether each link is set, writing the target class name or null, so it never
     * reads the linked objects' fields and a cycle cannot make it recurse. An invalid object
     * prints "Invalid object" and no getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ApiExperienceChanges = proxy[");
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
        stringBuilder.append("{apiDeviceConfigs:");
        stringBuilder.append(realmGet$apiDeviceConfigs() != null ? "ApiDeviceConfigs" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm c0(), table name and row index, the same three values equals() compares, so
     * equal proxies hash alike; a null name adds 0. Example of the last step: row index
     * 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the int cast keeps 3.
     */
    @Override
    public int hashCode() {
        String realmName = g.f().c0();
        String tableName = g.g().H().n();
        long rowIndex = g.g().i();

        int result = 17;
        // Multiplying the running total by 31 before each part is added makes the order of the
        // parts matter.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are exactly this class and they share realm c0(), table name
     * and row index, so distinct Java objects for one row compare equal. A null name matches only
     * another null. A plain unmanaged instance never equals a proxy, since its getClass() differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (q4_2.class != o.getClass()) return false;

        q4_2 aApiExperienceChanges = (q4_2) o;

        String path = g.f().c0();
        String otherPath = aApiExperienceChanges.g.f().c0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = g.g().H().n();
        String otherTableName = aApiExperienceChanges.g.g().H().n();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long position = g.g().i();
        long otherPosition = aApiExperienceChanges.g.g().i();
        if (position != otherPosition) return false;

        return true;
    }
}
