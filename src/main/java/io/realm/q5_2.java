/*
 * Backs a stored ApiNotificationSettings record with three string-list columns, push, sms and
 * email, mapping each accessor onto a column key held in the a_2 column info and caching the
 * RealmList wrappers it builds. Column keys come from a_2, resolved against the schema that g()
 * describes once into k. a() pulls column info and proxy state from the shared BaseRealm.m
 * context, so that context must be filled before a proxy is constructed, as k() does. d() and c()
 * copy an object into a Realm through an OsObjectBuilder, i() and j() write rows directly and
 * record row keys in the caller's map, and f() goes the other way, building a detached copy with
 * fresh lists. Identity in equals and hashCode rests on the Realm's c0() value, the table name and
 * the row key.
 */
package io.realm;

import com.selranex.walia.data.network.installation.ApiNotificationSettings;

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

public class q5_2 extends ApiNotificationSettings
    implements io.realm.internal.RealmObjectProxy {

  /**
   * Holds one column key per list, f for push, g for sms and h for email, plus e, the value c()
   * returns for the whole object schema; the 3 passed to super matches the three columns
   * registered below.
   */
  static final class a_2 extends ColumnInfo {
    long f;
    long g;
    long h;
    long e;

    a_2(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ApiNotificationSettings");
      this.f = a("push", "push", objectSchemaInfo);
      this.g = a("sms", "sms", objectSchemaInfo);
      this.h = a("email", "email", objectSchemaInfo);
      this.e = objectSchemaInfo.c();
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.e = src.e;
    }
  }

  /**
   * Built once when the class loads and shared by every instance; h() hands it out.
   */
  private static final OsObjectSchemaInfo k = g();
  private a_2 f;
  private ProxyState<ApiNotificationSettings> g;
  /**
   * h, i and j cache the RealmList wrappers for push, sms and email; each stays null until its
   * getter first runs, and after that the getter returns the same instance.
   */
  private RealmList<String> h;
  private RealmList<String> i;
  private RealmList<String> j;

  q5_2() {
    g.p();
  }

  @Override
  public void a() {
    // Only the first call does any work: once g is set, later calls return at once, so column info
    // and proxy state are never replaced. Both are read from the context in BaseRealm.m, which
    // must already hold this object's values, as k() arranges.
    if (g != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
    f = (a_2) context.c();
    g = new ProxyState<ApiNotificationSettings>(this);
    g.r(context.e());
    g.s(context.f());
    g.o(context.b());
    g.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<String> realmGet$push() {
    g.f().h();
    // use the cached value if available
    if (h != null) {
      return h;
    } else {
      // On first access the list is wrapped around the row's list at column key f and kept in h,
      // so a second call returns the same object without going back to the row.
      OsList osList = g.g().b0(f.f, RealmFieldType.STRING_LIST);
      h = new RealmList<String>(String.class, osList, g.f());
      return h;
    }
  }

  @Override
  public void realmSet$push(RealmList<String> value) {
    // When g.i() is true, the write goes ahead only if g.d() is true and "push" is not in g.e();
    // otherwise the setter returns with no change.
    if (g.i()) {
      if (!g.d() || g.e().contains("push")) {
        return;
      }
    }
    g.f().h();
    // The row's list is fetched again rather than taken from h, and w() runs before the null
    // check, so a null value still goes through w() and then returns with nothing appended.
    OsList osList = g.g().b0(f.f, RealmFieldType.STRING_LIST);
    osList.w();
    if (value == null) {
      return;
    }
    // Elements are appended in their order; a null element goes through g() instead of i(), so it
    // takes that path rather than being skipped.
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i((String) linkedObject);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<String> realmGet$sms() {
    g.f().h();
    // use the cached value if available
    if (i != null) {
      return i;
    } else {
      // Same lazy caching as realmGet$push, using column key g and the field i.
      OsList osList = g.g().b0(f.g, RealmFieldType.STRING_LIST);
      i = new RealmList<String>(String.class, osList, g.f());
      return i;
    }
  }

  @Override
  public void realmSet$sms(RealmList<String> value) {
    // Same guard and steps as realmSet$push, keyed on the name "sms" and column key g.
    if (g.i()) {
      if (!g.d() || g.e().contains("sms")) {
        return;
      }
    }
    g.f().h();
    OsList osList = g.g().b0(f.g, RealmFieldType.STRING_LIST);
    osList.w();
    if (value == null) {
      return;
    }
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i((String) linkedObject);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<String> realmGet$email() {
    g.f().h();
    // use the cached value if available
    if (j != null) {
      return j;
    } else {
      OsList osList = g.g().b0(f.h, RealmFieldType.STRING_LIST);
      j = new RealmList<String>(String.class, osList, g.f());
      return j;
    }
  }

  @Override
  public void realmSet$email(RealmList<String> value) {
    // Same guard and steps as realmSet$push, keyed on the name "email" and column key h.
    if (g.i()) {
      if (!g.d() || g.e().contains("email")) {
        return;
      }
    }
    g.f().h();
    OsList osList = g.g().b0(f.h, RealmFieldType.STRING_LIST);
    osList.w();
    if (value == null) {
      return;
    }
    for (String linkedObject : value) {
      if (linkedObject == null) {
        osList.g();
      } else {
        osList.i((String) linkedObject);
      }
    }
  }

  @Override
  public ProxyState<?> b() {
    return g;
  }

  private static OsObjectSchemaInfo g() {
    // The 3 given to the builder equals the number of c() calls that follow, so adding a column
    // means changing both.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ApiNotificationSettings", 3, 0);
    builder.c("push", RealmFieldType.STRING_LIST, false);
    builder.c("sms", RealmFieldType.STRING_LIST, false);
    builder.c("email", RealmFieldType.STRING_LIST, false);
    return builder.d();
  }

  public static OsObjectSchemaInfo h() {
    return k;
  }

  /**
   * Each call builds a new a_2 that resolves the column keys against the given schema.
   */
  public static a_2 e(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Returns object itself when it is already a proxy whose Realm has the same c0() as realm; a
   * proxy from a Realm whose f field differs is refused with IllegalArgumentException before any
   * cache lookup. Otherwise a copy already made for this source during the operation is reused
   * from cache, and only then is c() called.
   */
  public static ApiNotificationSettings d(Realm realm, a_2 columnInfo,
      ApiNotificationSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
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
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ApiNotificationSettings) cachedRealmObject;
    }

    return c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds a new row from the three source lists, wraps it through k() and records the result in
   * cache keyed by newObject, so the same source met again in the same operation yields that proxy
   * instead of a second row.
   */
  public static ApiNotificationSettings c(Realm realm, a_2 columnInfo,
      ApiNotificationSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ApiNotificationSettings) cachedRealmObject;
    }

    OsObjectBuilder builder = new OsObjectBuilder(realm.B0(ApiNotificationSettings.class), columnInfo.e, flags);


    builder.j0(columnInfo.f, newObject.realmGet$push());


    builder.j0(columnInfo.g, newObject.realmGet$sms());


    builder.j0(columnInfo.h, newObject.realmGet$email());

    q5_2 realmObjectCopy = k(realm, builder.k0());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes object as a new row and returns its row key; an object already managed by a Realm whose
   * c0() matches is not written again, and its row key from g().i() is returned instead.
   */
  public static long i(Realm realm, ApiNotificationSettings object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
        return proxy.b().g().i();
      }
    }
    Table table = realm.B0(ApiNotificationSettings.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiNotificationSettings.class);
    long rowIndex = OsObject.createRow(table);
    // The row key enters cache before any list is filled, so the caller's map already points at
    // this row while the lists are written.
    cache.put(object, rowIndex);

    // Each list is reached through table.q(rowIndex) and its column key, passed through w(), then
    // filled in order; a null source list leaves it after w() with nothing appended, and a null
    // element goes through g().
    OsList pushOsList = new OsList(table.q(rowIndex), columnInfo.f);
    pushOsList.w();
    RealmList<String> pushList = object.realmGet$push();
    if (pushList != null) {
      for (String pushItem : pushList) {
        if (pushItem == null) {
          pushOsList.g();
        } else {
          pushOsList.i(pushItem);
        }
      }
    }

    OsList smsOsList = new OsList(table.q(rowIndex), columnInfo.g);
    smsOsList.w();
    RealmList<String> smsList = object.realmGet$sms();
    if (smsList != null) {
      for (String smsItem : smsList) {
        if (smsItem == null) {
          smsOsList.g();
        } else {
          smsOsList.i(smsItem);
        }
      }
    }

    OsList emailOsList = new OsList(table.q(rowIndex), columnInfo.h);
    emailOsList.w();
    RealmList<String> emailList = object.realmGet$email();
    if (emailList != null) {
      for (String emailItem : emailList) {
        if (emailItem == null) {
          emailOsList.g();
        } else {
          emailOsList.i(emailItem);
        }
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of i(): objects already in cache are skipped, so a duplicate in the iterator yields
   * one row; managed objects of the same Realm only have their row key recorded; every other
   * object gets a new row filled as i() does. Table and column info are looked up once for the
   * whole batch.
   */
  public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.B0(ApiNotificationSettings.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.d0().b(ApiNotificationSettings.class);
    while (objects.hasNext()) {
      ApiNotificationSettings object = (ApiNotificationSettings) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.b().f() != null && proxy.b().f().c0().equals(realm.c0())) {
          cache.put(object, proxy.b().g().i());
          continue;
        }
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);

      OsList pushOsList = new OsList(table.q(rowIndex), columnInfo.f);
      pushOsList.w();
      RealmList<String> pushList = object.realmGet$push();
      if (pushList != null) {
        for (String pushItem : pushList) {
          if (pushItem == null) {
            pushOsList.g();
          } else {
            pushOsList.i(pushItem);
          }
        }
      }

      OsList smsOsList = new OsList(table.q(rowIndex), columnInfo.g);
      smsOsList.w();
      RealmList<String> smsList = object.realmGet$sms();
      if (smsList != null) {
        for (String smsItem : smsList) {
          if (smsItem == null) {
            smsOsList.g();
          } else {
            smsOsList.i(smsItem);
          }
        }
      }

      OsList emailOsList = new OsList(table.q(rowIndex), columnInfo.h);
      emailOsList.w();
      RealmList<String> emailList = object.realmGet$email();
      if (emailList != null) {
        for (String emailItem : emailList) {
          if (emailItem == null) {
            emailOsList.g();
          } else {
            emailOsList.i(emailItem);
          }
        }
      }
    }
  }

  /**
   * Fills the shared context with realm, row and this class's column info before the proxy is
   * constructed, so a() finds them in BaseRealm.m; objectContext.a() runs right after the
   * constructor returns.
   */
  private static q5_2 k(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.m.get();
    objectContext.g(realm, row, realm.d0().b(ApiNotificationSettings.class), false, Collections.emptyList());
    q5_2 proxy = new q5_2();
    objectContext.a();
    return proxy;
  }

  /**
   * Returns null when realmObject is null or currentDepth exceeds maxDepth, so depth 3 with
   * maxDepth 2 gives null while depth 2 does not. The cache keeps one copy per source with the
   * depth it was made at: met at the same or a deeper depth, that copy is returned as is; met at a
   * shallower depth, say 1 after an earlier 2, the same copy is kept, its depth set to 1 and its
   * lists refilled.
   */
  public static ApiNotificationSettings f(ApiNotificationSettings realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ApiNotificationSettings unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ApiNotificationSettings();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ApiNotificationSettings) cachedObject.b;
      } else {
        unmanagedObject = (ApiNotificationSettings) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }

    // Each list is replaced with a new RealmList and then filled by addAll, so the copy holds its
    // own list objects rather than the source's.
    unmanagedObject.realmSet$push(new RealmList<String>());
    unmanagedObject.realmGet$push().addAll(realmObject.realmGet$push());

    unmanagedObject.realmSet$sms(new RealmList<String>());
    unmanagedObject.realmGet$sms().addAll(realmObject.realmGet$sms());

    unmanagedObject.realmSet$email(new RealmList<String>());
    unmanagedObject.realmGet$email().addAll(realmObject.realmGet$email());

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object prints only "Invalid object" without reading any list. Otherwise only list
    // sizes appear: push of 2, sms of 0 and email of 1 give ApiNotificationSettings =
    // proxy[{push:RealmList<String>[2]},{sms:RealmList<String>[0]},{email:RealmList<String>[1]}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ApiNotificationSettings = proxy[");
    stringBuilder.append("{push:");
    stringBuilder.append("RealmList<String>[");
    stringBuilder.append(realmGet$push().size());
    stringBuilder.append("]");
    stringBuilder.append("},");
    stringBuilder.append("{sms:");
    stringBuilder.append("RealmList<String>[");
    stringBuilder.append(realmGet$sms().size());
    stringBuilder.append("]");
    stringBuilder.append("},");
    stringBuilder.append("{email:");
    stringBuilder.append("RealmList<String>[");
    stringBuilder.append(realmGet$email().size());
    stringBuilder.append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    String realmName = g.f().c0();
    String tableName = g.g().H().n();
    long rowIndex = g.g().i();

    // Mixes the same three values that equals compares, so equal proxies hash equally; starting
    // from 17, each step multiplies by 31 and adds the next part, with a null string adding 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int by XORing its upper half into the lower; a row key of 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when o is exactly this class and the c0() values, table names and row keys all
    // match, two nulls counting as a match; list contents are never compared.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    q5_2 aApiNotificationSettings = (q5_2)o;

    String path = g.f().c0();
    String otherPath = aApiNotificationSettings.g.f().c0();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = g.g().H().n();
    String otherTableName = aApiNotificationSettings.g.g().H().n();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (g.g().i() != aApiNotificationSettings.g.g().i()) return false;

    return true;
  }
}
