/*
 * Subclass of u_2 that forwards a results object with either a Class or a class name; H() and l()
 * each call f.h() before using i.
 */
package io.realm;

import io.realm.internal.OsResults;

public class h0_2<E> extends u_2<E> {

    h0_2(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    h0_2(BaseRealm realm, OsResults results, String className) {
        super(realm, results, className);
    }

    @Override
    public boolean H() {
        f.h();
        return i.i();
    }

    /**
     * @return always {@code true}.
     */
    public boolean l() {
        f.h();
        i.k();
        return true;
    }
}
