package r5;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import o5.u_2;

/**
 * Reads through the wrapped adapter; when writing, prefers an adapter for the value's runtime type.
 */
final class m_2<T> extends u_2<T> {
    private final o5.e_2 a;
    private final u_2<T> b;
    private final Type c;

    m_2(o5.e_2 context, u_2<T> delegate, Type runtimeType) {
        this.a = context;
        this.b = delegate;
        this.c = runtimeType;
    }

    /**
     * For example, declared Object with a String value gives String.class. A parameterized type
     * stays as is, and a null value keeps the declared type.
     */
    private Type e(Type refinedType, Object value) {
        // Uses the value's class when the declared type is Object, a type variable or a class
        if (value != null
                && (refinedType == Object.class || refinedType instanceof TypeVariable
                || refinedType instanceof Class)) {
            refinedType = value.getClass();
        }
        return refinedType;
    }

    @Override
    public T b(v5.a_2 in) throws IOException {
        return b.b(in);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void d(v5.c_2 out, T value) throws IOException {
        // The runtime type's adapter wins, unless it is the reflective one and the
        // declared type's adapter is not

        u_2 chosen = b;
        Type runtime = e(c, value);
        // This is an identity compare, so a null value or an unchanged class skips the lookup and
        // uses the wrapped delegate.
        if (runtime != c) {
            u_2 runtimeTypeAdapter = a.l(u5.a_2.b(runtime));
            if (!(runtimeTypeAdapter instanceof i_2.b_2)) {
                chosen = runtimeTypeAdapter;
            } else if (!(b instanceof i_2.b_2)) {
                chosen = b;
            } else {
                // When both are reflective, the runtime type's adapter is kept.
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.d(out, value);
    }
}
