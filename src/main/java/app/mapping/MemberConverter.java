/*
 * Contract for converting member values; merge folds a collection of them into one value.
 */
package app.mapping;

import java.util.Collection;

public interface MemberConverter<T> {
    void writeTo(ic.v_2 value, xa.e_2 type);

    ic.v_2 merge(Collection<ic.v_2> all);

    String toText(xa.e_2 type);

    T fromValue(xa.e_2 type);

    boolean isEmpty();
}
