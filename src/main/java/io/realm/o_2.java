/*
 * Base class for typed views over a native OsList, holding the list together with its Realm and
 * element class. The public a, f and l first pass every value to the subclass's d. They then send
 * null to b, g or m and any other value to c, h or n. l returns the old element, read through e
 * before the write. o reports the native size capped at Integer.MAX_VALUE.
 */
package io.realm;

import io.realm.internal.OsList;

abstract class o_2<T> {
    final BaseRealm a;
    final OsList b;
    final Class<T> c;

    o_2(BaseRealm realm, OsList list, Class<T> aClass) {
        this.a = realm;
        this.c = aClass;
        this.b = list;
    }

    protected abstract void d(Object obj);

    protected abstract void c(Object obj);

    protected abstract void h(int i, Object obj);

    protected abstract void n(int i, Object obj);

    public abstract T e(int i);

    public final boolean i() {
        return this.b.u();
    }

    public final void a(Object value) {
        d(value);
        if (value == null) {
            b();
        } else {
            c(value);
        }
    }

    final void j(int index) {
        this.b.v(index);
    }

    final void k() {
        this.b.w();
    }

    public final void f(int index, Object value) {
        d(value);
        if (value == null) {
            g(index);
        } else {
            h(index, value);
        }
    }

    public final T l(int index, Object value) {
        d(value);
        // The old element is read before the write so the caller gets the value that was replaced.
        T oldValue = e(index);
        if (value == null) {
            m(index);
        } else {
            n(index, value);
        }
        return oldValue;
    }

    public final int o() {
        long rawSize = this.b.G();
        // A size above 2147483647 is reported as Integer.MAX_VALUE rather than wrapping to a
        // negative int.
        return rawSize < 2147483647L ? (int) rawSize : Integer.MAX_VALUE;
    }

    private void b() {
        this.b.g();
    }

    protected void g(int index) {
        this.b.r(index);
    }

    protected void m(int index) {
        this.b.D(index);
    }
}
