/*
 * Orders and compares subclasses only by the Long key that i() returns. A null key sorts before
 * any non-null key and is equal only to another null key.
 */
package io.realm;

public abstract class p_2 implements Comparable<p_2> {
    p_2() {}

    public abstract Long i();

    @Override
    public final int compareTo(p_2 another) {
        Long key = i();
        Long anotherKey = another.i();
        return key == null ?
                (anotherKey == null ? 0 : -1)
                : anotherKey == null ?
                1
                : key.compareTo(anotherKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof p_2)) return false;
        Long key = i();
        Long anotherKey = ((p_2) o).i();
        return key == null ? anotherKey == null : key.equals(anotherKey);
    }

    @Override
    public final int hashCode() {
        Long key = i();
        // A null key hashes to 0 and any other key uses Long's hash, which keeps hashCode
        // consistent with equals.
        return key == null ? 0 : key.hashCode();
    }
}
