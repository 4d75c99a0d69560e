/*
 * Object schema that hands its constructor arguments straight to RealmObjectSchema and answers b
 * by delegating to w9.c_2.d with c() and d().
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

class k_2 extends RealmObjectSchema {

    k_2(BaseRealm realm, RealmSchema realmSchema, Table table, ColumnInfo columnInfo) {
        super(realm, realmSchema, table, columnInfo);
    }

    @Override
    w9.c_2 b(String columnName, RealmFieldType... validColumnTypes) {
        return w9.c_2.d(c(), d(), columnName, validColumnTypes);
    }
}
