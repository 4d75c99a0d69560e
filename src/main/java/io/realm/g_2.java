/*
 * Specializes o_2 for Double elements: writes accept any Number and pass its double value to b,
 * and d() admits only null or a Number.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * Reads and writes the Double values of an {@link OsList}.
 */
final class g_2 extends o_2<Double> {

    g_2(BaseRealm realm, OsList osList, Class<Double> elementClass) {
        super(realm, osList, elementClass);
    }

    @Override
    public void c(Object value) {
        // The cast relies on the value being a Number, the type d() admits; an Integer 3 is stored
        // as 3.0.
        b.d(((Number) value).doubleValue());
    }

    @Override
    protected void d(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof Number)) {
            // Locale.ENGLISH keeps the message format independent of the device locale; a String
            // value, for example, is reported as java.lang.String.
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "java.lang.Number",
                    value.getClass().getName()));
        }
    }

    @Override
    public void h(int index, Object value) {
        b.o(index, ((Number) value).doubleValue());
    }

    @Override
    protected void n(int index, Object value) {
        b.A(index, ((Number) value).doubleValue());
    }

    @Override
    public Double e(int index) {
        return (Double) b.k(index);
    }
}
