package r5;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Reads through the wrapped adapter; when writing, prefers an adapter for the value's runtime type.
 */
final class m_2<T> extends TypeAdapter<T> {
    private final Gson a;
    private final TypeAdapter<T> b;
    private final Type c;

    m_2(Gson context, TypeAdapter<T> delegate, Type runtimeType) {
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
    public T read(JsonReader in) throws IOException {
        return b.read(in);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // The runtime type's adapter wins, unless it is the reflective one and the
        // declared type's adapter is not

        TypeAdapter chosen = b;
        Type runtime = e(c, value);
        // This is an identity compare, so a null value or an unchanged class skips the lookup and
        // uses the wrapped delegate.
        if (runtime != c) {
            TypeAdapter runtimeTypeAdapter = a.getAdapter(TypeToken.get(runtime));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = runtimeTypeAdapter;
            } else if (!(b instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = b;
            } else {
                // When both are reflective, the runtime type's adapter is kept.
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }
}
