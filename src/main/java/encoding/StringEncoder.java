/*
 * A stateless singleton that forwards each String it is given to the c method of its context.
 */
package encoding;

import serialization.e_2;
import serialization.f_2;

import java.io.IOException;

/** A e_2 that knows how to encode String. */
final class StringEncoder implements e_2 {

    private static final StringEncoder INSTANCE = new StringEncoder();

    private StringEncoder() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Wrong argument types throw ClassCastException before c is called.
     */
    @Override
    public void a(Object value, Object context) throws IOException {
        ((f_2) context).c((String) value);
    }
}
