/*
 * Creates and copies T instances, and converts them to and from strings, including keys.
 */
package app.mapping;

public interface ValueConverter<T>  {

    T newInstance();

    T copy(T instance);

    T deserialize(String value);

    T deserializeKey(String key);

    String serialize(T instance);

}
