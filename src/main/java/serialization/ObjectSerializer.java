/*
 * writeTo can also throw IOException from the Writer, while serialize throws only
 * SerializationException.
 */
package serialization;

import java.io.IOException;
import java.io.Writer;

public interface ObjectSerializer {
     void writeTo(Object object, Writer output) throws SerializationException, IOException;

     String serialize(Object object) throws SerializationException;

}
