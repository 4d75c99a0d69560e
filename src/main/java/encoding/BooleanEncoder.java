/*
 * A stateless singleton that forwards each Boolean it is given to the d method of its context.
 */
package encoding;

import serialization.e_2;
import serialization.f_2;

import java.io.IOException;

/** A e_2 that knows how to encode Booleans. */
final class BooleanEncoder implements e_2 {

    private static final BooleanEncoder INSTANCE = new BooleanEncoder();

    private BooleanEncoder() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    /**
     * Wrong argument types throw ClassCastException before d is called.
     */
    @Override
    public void a(Object value, Object context) throws IOException {
        ((f_2) context).d((Boolean) value);
    }
}
