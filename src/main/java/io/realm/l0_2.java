package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

/**
 * List operator for String elements stored in an OsList.
 */
final class l0_2 extends ManagedListOperator<String> {

    l0_2(BaseRealm realm, OsList osList, Class<String> clazz) {
        super(realm, osList, clazz);
    }

    /**
     * Appends the given element, which must be a String, to the end of this list.
     *
     * @param element the element to add.
     */
    @Override
    public void c(Object element) {
        // A non-String element throws ClassCastException here. A null element passes the cast and
        // is appended as null.
        b.i((String) element);
    }

    /**
     * Value type check method.
     *
     * @param object value to check
     */
    @Override
    protected void d(Object object) {
        // Any String or null is accepted. Any other type throws IllegalArgumentException naming
        // both classes; for example, an Integer gives "actual: java.lang.Integer".
        if (object == null) {
            // null is accepted
            return;
        }
        if (!(object instanceof String)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. " +
                    "Acceptable: %1$s, actual: %2$s .", "java.lang.String", object.getClass().getName()));
        }
    }

    /**
     * Inserts the specified String at the specified position in this list. The element is given
     * as an Object, but only String element can be stored in this list, or it will throw
     * {@code ClassCastException}.
     *
     * @param location index at which the specified element is to be inserted.
     * @param object   the element to be inserted. Must be a String, or
     *                 {@code ClassCastException} is thrown.
     */
    @Override
    public void h(int location, Object object) {
        b.t(location, (String) object);
    }

    /**
     * Replaces the String at the specified position in this list by the specified {@code object}.
     * The element is given as an Object, but only {@code String} element can be stored in this
     * list, or it will throw {@code ClassCastException}.
     *
     * @param location index of the element to replace.
     * @param object   the element to be stored at the specified position.
     */
    @Override
    protected void n(int location, Object object) {
        b.F(location, (String) object);
    }

    /**
     * Returns the String stored at {@code location}.
     *
     * @param location The index of the element.
     * @return the String at that index.
     */
    @Override
    public String e(int location) {
        return (String) b.k(location);
    }
}
