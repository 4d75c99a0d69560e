/*
 * Schema subclass that adds nothing and passes the realm and column indices to RealmSchema.
 */
package io.realm;

import io.realm.internal.ColumnIndices;

class l_2 extends RealmSchema {
    l_2(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }
}
