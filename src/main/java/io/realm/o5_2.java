/*
 * Maps the ApiMaintenance model onto a Realm table with four columns: two integer counts, a
 * nullable status string and a list of strings. The static c and d copy an unmanaged object into a
 * Realm, f makes a detached copy of a managed one down to a depth limit, and i and j insert rows
 * directly through native table setters. Each of these takes an identity map from the caller as a
 * cache, so an object reached twice maps to one result. Instance accessors read and write through
 * the ProxyState g, using the column keys held in f, and a() fills both from the thread-local
 * object context.
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiMaintenance;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class o5_2 extends ApiMaintenance
	implements RealmObjectProxy {

	/**
	 * Wrapper for the failedDeviceIds list column; realmGet$failedDeviceIds builds it on the first
	 * read and returns the same instance after that.
	 */
	private RealmList<String> h;

	o5_2() {
		g.p();
	}

	/**
	 * Writes the four fields of an unmanaged object into a new row and returns a managed proxy for
	 * that row. The cache is checked first and filled afterwards, so a source object that appears
	 * twice in one copy produces one row and one proxy.
	 */
	public static ApiMaintenance c(Realm realm, o5_2.a_2 columnInfo, ApiMaintenance newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		RealmObjectProxy cachedRealmObject = cache.get(newObject);
		if (cachedRealmObject != null) {
			return (ApiMaintenance)cachedRealmObject;
		} else {
			Table table = realm.B0(ApiMaintenance.class);
			OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
			builder.V(columnInfo.f, newObject.realmGet$nodesChecked());
			builder.V(columnInfo.g, newObject.realmGet$nodesTotal());
			builder.i0(columnInfo.h, newObject.realmGet$maintenanceProcessStatus());
			builder.j0(columnInfo.i, newObject.realmGet$failedDeviceIds());
			// The builder's result goes to k, which wraps the row in a proxy for this Realm.
			o5_2 managedCopy = k(realm, builder.k0());
			// Keying the new proxy by the source object lets later references to the same object
			// reuse it instead of creating another row.
			cache.put(newObject, managedCopy);
			return managedCopy;
		}
	}

	/**
	 * Entry point for a copy. A proxy whose Realm has the same c0() as the target is returned
	 * unchanged. A proxy whose Realm has a different f value is rejected with
	 * IllegalArgumentException. Any other object is looked up in the cache and then passed to c.
	 */
	public static ApiMaintenance d(Realm realm, o5_2.a_2 columnInfo, ApiMaintenance object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy proxy = (RealmObjectProxy)object;
			if (proxy.b().f() != null) {
				BaseRealm otherRealm = proxy.b().f();
				if (otherRealm.f != realm.f) {
					throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
				}
				// Equal c0() values mean the object already belongs to this Realm, so it is
				// returned without a copy.
				if (otherRealm.c0().equals(realm.c0())) {
					return object;
				}
			}
		}
		BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
		RealmObjectProxy cachedRealmObject = cache.get(object);
		if (cachedRealmObject != null) {
			return (ApiMaintenance)cachedRealmObject;
		}
		return c(realm, columnInfo, object, update, cache, flags);
	}

	public static o5_2.a_2 e(OsSchemaInfo schemaInfo) {
		return new o5_2.a_2(schemaInfo);
	}

	/**
	 * Builds a plain ApiMaintenance from a managed one and returns null when currentDepth exceeds
	 * maxDepth or the input is null. For each object the cache records the shallowest depth at
	 * which it was copied. Reached at that depth or deeper, the cached copy is returned as is.
	 * Reached at a shallower depth, the same copy is refilled and its depth is lowered: cached at
	 * depth 2 and reached again at depth 1, it is refilled and its recorded depth becomes 1.
	 */
	public static ApiMaintenance f(ApiMaintenance realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
		if (currentDepth <= maxDepth && realmObject != null) {
			RealmObjectProxy.CacheData cachedObject = cache.get(realmObject);
			ApiMaintenance unmanagedObject;
			if (cachedObject == null) {
				unmanagedObject = new ApiMaintenance();
				cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
			} else {
				// A cached copy made at this depth or at a shallower one is complete enough to
				// return.
				if (currentDepth >= cachedObject.a) {
					return (ApiMaintenance)cachedObject.b;
				}

				unmanagedObject = (ApiMaintenance)cachedObject.b;
				cachedObject.a = currentDepth;
			}

			unmanagedObject.realmSet$nodesChecked(realmObject.realmGet$nodesChecked());
			unmanagedObject.realmSet$nodesTotal(realmObject.realmGet$nodesTotal());
			unmanagedObject.realmSet$maintenanceProcessStatus(realmObject.realmGet$maintenanceProcessStatus());
			// The copy gets a new unmanaged RealmList holding the elements, so it does not share
			// the managed list.
			unmanagedObject.realmSet$failedDeviceIds(new RealmList<String>());
			unmanagedObject.realmGet$failedDeviceIds().addAll(realmObject.realmGet$failedDeviceIds());
			return unmanagedObject;
		} else {
			return null;
		}
	}

	/**
	 * Builds the schema description for class ApiMaintenance with its four properties, in the same
	 * order that a_2 reads their keys; the static field i calls it once.
	 */
	private static OsObjectSchemaInfo g() {
		OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiMaintenance", 4, 0);
		builder.b("nodesChecked", RealmFieldType.INTEGER, false, false, true);
		builder.b("nodesTotal", RealmFieldType.INTEGER, false, false, true);
		builder.b("maintenanceProcessStatus", RealmFieldType.STRING, false, false, false);
		builder.c("failedDeviceIds", RealmFieldType.STRING_LIST, false);
		return builder.d();
	}

	/**
	 * Returns the schema description that g built once when the class was loaded.
	 */
	public static OsObjectSchemaInfo h() {
		return i;
	}

	/**
	 * Inserts one object as a new row and returns the row index. An object that is already a proxy
	 * of a Realm with the same c0() is not inserted again; its existing row index is returned. The
	 * cache entry is written as soon as the row exists, before any field is set.
	 */
	public static long i(Realm realm, ApiMaintenance object, Map<RealmModel, Long> cache) {
		if (object instanceof RealmObjectProxy) {
			RealmObjectProxy proxy = (RealmObjectProxy)object;
			if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
				return proxy.b().g().i();
			}
		}

		Table table = realm.B0(ApiMaintenance.class);
		long tableNativePtr = table.getNativePtr();
		o5_2.a_2 columnInfo = (o5_2.a_2)realm.d0().b(ApiMaintenance.class);
		long rowIndex = OsObject.createRow(table);
		cache.put(object, rowIndex);
		Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$nodesChecked(), false);
		Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$nodesTotal(), false);
		String maintenanceProcessStatus = object.realmGet$maintenanceProcessStatus();
		// A null status is written as an explicit null into the column.
		if (maintenanceProcessStatus != null) {
			Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, maintenanceProcessStatus, false);
		} else {
			Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
		}

		OsList failedDeviceIdsList = new OsList(table.q(rowIndex), columnInfo.i);
		failedDeviceIdsList.w();
		RealmList<String> failedDeviceIds = object.realmGet$failedDeviceIds();
		// Elements are appended in source order, null ones through g() and the others through i().
		// A null list appends nothing after w().
		if (failedDeviceIds != null) {
			for (String deviceId : failedDeviceIds) {
				if (deviceId == null) {
					failedDeviceIdsList.g();
				} else {
					failedDeviceIdsList.i(deviceId);
				}
			}
		}

		return rowIndex;
	}

	/**
	 * Bulk form of i. It walks the iterator and skips any object already in the cache, so an
	 * object that appears twice is written once. A proxy already in this Realm only has its
	 * existing row index cached. The nested loops end only by returning once the iterator is
	 * exhausted, and continue moves on to the next object.
	 */
	public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
		Table table = realm.B0(ApiMaintenance.class);
		long tableNativePtr = table.getNativePtr();
		o5_2.a_2 columnInfo = (o5_2.a_2)realm.d0().b(ApiMaintenance.class);

		while(true) {
			while(true) {
				ApiMaintenance object;
				// Advances past cached objects and returns as soon as no objects remain.
				do {
					if (!objects.hasNext()) {
						return;
					}

					object = (ApiMaintenance)objects.next();
				} while(cache.containsKey(object));

				if (object instanceof RealmObjectProxy) {
					RealmObjectProxy explicitProxyInterface = (RealmObjectProxy)object;
					if (explicitProxyInterface.b().f() != null && explicitProxyInterface.b().f().c0().equals(realm.c0())) {
						cache.put(object, explicitProxyInterface.b().g().i());
						continue;
					}
				}

				// From here the steps match i for a single object, with the cache entry set before
				// the fields.
				long rowIndex = OsObject.createRow(table);
				cache.put(object, rowIndex);
				Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, (long)object.realmGet$nodesChecked(), false);
				Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, (long)object.realmGet$nodesTotal(), false);
				String maintenanceProcessStatus = object.realmGet$maintenanceProcessStatus();
				if (maintenanceProcessStatus != null) {
					Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, maintenanceProcessStatus, false);
				} else {
					Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
				}

				OsList failedDeviceIdsList = new OsList(table.q(rowIndex), columnInfo.i);
				failedDeviceIdsList.w();
				RealmList failedDeviceIds = object.realmGet$failedDeviceIds();
				if (failedDeviceIds != null) {
					Iterator failedDeviceIdsIterator = failedDeviceIds.iterator();

					while(failedDeviceIdsIterator.hasNext()) {
						String deviceId = (String)failedDeviceIdsIterator.next();
						if (deviceId == null) {
							failedDeviceIdsList.g();
						} else {
							failedDeviceIdsList.i(deviceId);
						}
					}
				}
			}
		}
	}

	/**
	 * Makes a proxy for an existing row. The realm, the row and the ApiMaintenance column info go
	 * to the thread's object context before the constructor runs, and the context's a() is called
	 * after it.
	 */
	private static o5_2 k(BaseRealm realm, Row row) {
		BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
		objectContext.g(realm, row, realm.d0().b(ApiMaintenance.class), false, Collections.emptyList());
		o5_2 obj = new o5_2();
		objectContext.a();
		return obj;
	}

	@Override
	public void a() {
		if (this.g != null) {
			return;
		}
		BaseRealm.RealmObjectContext context = BaseRealm.m.get();
		this.f = (o5_2.a_2)context.c();
		g = new ProxyState<>(this);
		g.r(context.e());
		g.s(context.f());
		g.o(context.b());
		g.q(context.d());
	}

	@Override
	public ProxyState<?> b() {
		return g;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null) {
			if (o5_2.class == o.getClass()) {
				o5_2 aApiMaintenance = (o5_2)o;
				String path = g.f().c0();
				String otherPath = aApiMaintenance.g.f().c0();
				if (path != null ? !path.equals(otherPath) : otherPath != null) {
					return false;
				}
				String tableName = g.g().H().n();
				String otherTableName = aApiMaintenance.g.g().H().n();
				if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
					return false;
				}
				return g.g().i() == aApiMaintenance.g.g().i();
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		String realmName = g.f().c0();
		String tableName = g.g().H().n();
		long rowIndex = g.g().i();
		return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31
				+ (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (rowIndex ^ rowIndex >>> 32);
	}

	@Override
	public RealmList<String> realmGet$failedDeviceIds() {
		// Every getter calls h() on the Realm before it reads the row.
		g.f().h();
		if (h != null) {
			return h;
		} else {
			OsList osList = g.g().b0(f.i, RealmFieldType.STRING_LIST);
			h = new RealmList<>(String.class, osList, g.f());
			return h;
		}
	}

	@Override
	public String realmGet$maintenanceProcessStatus() {
		g.f().h();
		return g.g().a0(f.h);
	}

	@Override
	public int realmGet$nodesChecked() {
		g.f().h();
		// The column is read as a long and cast, so only its low 32 bits survive; a stored value
		// outside int range wraps.
		return (int)g.g().K(f.f);
	}

	@Override
	public int realmGet$nodesTotal() {
		g.f().h();
		return (int)g.g().K(f.g);
	}

	@Override
	public void realmSet$failedDeviceIds(RealmList<String> realmList) {
		if (g.i()) {
			if (!g.d() || g.e().contains("failedDeviceIds")) return;
		}
		g.f().h();
		OsList osList = g.g().b0(f.i, RealmFieldType.STRING_LIST);
		osList.w();
		if (realmList == null) return;
		for (String failedDeviceId : realmList) {
			if (failedDeviceId == null) osList.g();
			else osList.i(failedDeviceId);
		}
	}

	@Override
	public void realmSet$maintenanceProcessStatus(String value) {
		if (g.i()) {
			if (!g.d()) return;
			Row row = g.g();
			if (value == null) row.H().A(f.h, row.i(), true);
			else row.H().B(f.h, row.i(), value, true);
			return;
		}
		g.f().h();
		if (value == null) g.g().V(f.h);
		else g.g().F(f.h, value);
	}

	@Override
	public void realmSet$nodesChecked(int value) {
		if (g.i()) {
			if (!g.d()) return;
			Row row = g.g();
			row.H().z(f.f, row.i(), (long) value, true);
			return;
		}
		g.f().h();
		g.g().O(f.f, (long) value);
	}

	@Override
	public void realmSet$nodesTotal(int value) {
		if (g.i()) {
			if (!g.d()) return;
			Row row = g.g();
			row.H().z(f.g, row.i(), (long) value, true);
			return;
		}
		g.f().h();
		g.g().O(f.g, (long) value);
	}

	@Override
	public String toString() {
		if (!RealmObject.isValid(this)) return "Invalid object";
		StringBuilder stringBuilder = new StringBuilder("ApiMaintenance = proxy[");
		stringBuilder.append("{nodesChecked:");
		stringBuilder.append(realmGet$nodesChecked());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{nodesTotal:");
		stringBuilder.append(realmGet$nodesTotal());
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{maintenanceProcessStatus:");
		stringBuilder.append(realmGet$maintenanceProcessStatus() != null ? realmGet$maintenanceProcessStatus() : "null");
		stringBuilder.append("}");
		stringBuilder.append(",");
		stringBuilder.append("{failedDeviceIds:");
		stringBuilder.append("RealmList<String>[").append(realmGet$failedDeviceIds().size()).append("]");
		stringBuilder.append("}");
		stringBuilder.append("]");
		return stringBuilder.toString();
	}

	/**
	 * Holds the column keys for the four properties, read by name from the ApiMaintenance schema;
	 * super(4) matches the four columns.
	 */
	static final class a_2 extends ColumnInfo {
		long f;
		long g;
		long h;
		long i;
		long e;

		a_2(OsSchemaInfo schemaInfo) {
			super(4);
			OsObjectSchemaInfo info = schemaInfo.b("ApiMaintenance");
			this.f = this.a("nodesChecked", "nodesChecked", info);
			this.g = this.a("nodesTotal", "nodesTotal", info);
			this.h = this.a("maintenanceProcessStatus", "maintenanceProcessStatus", info);
			this.i = this.a("failedDeviceIds", "failedDeviceIds", info);
			this.e = info.c();
		}

		@Override
		protected final void b(ColumnInfo src, ColumnInfo dst) {
			o5_2.a_2 srcInfo = (o5_2.a_2) src;
			o5_2.a_2 dstInfo = (o5_2.a_2) dst;
			dstInfo.f = srcInfo.f;
			dstInfo.g = srcInfo.g;
			dstInfo.h = srcInfo.h;
			dstInfo.i = srcInfo.i;
			dstInfo.e = srcInfo.e;
		}
	}

	/**
	 * Built once when the class loads and handed out by h().
	 */
	private static final OsObjectSchemaInfo i = o5_2.g();
	/**
	 * Column keys for this proxy, assigned in a().
	 */
	private o5_2.a_2 f;
	/**
	 * Proxy state for the Realm and row; it stays null until a() creates it.
	 */
	private ProxyState<ApiMaintenance> g;
}
