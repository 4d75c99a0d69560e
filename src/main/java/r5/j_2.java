/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern; for example, an
 * English default locale gives "Jan 5, 2020". The factory b hands out a fresh adapter only when
 * the requested raw type is exactly java.sql.Date. Reading and writing are synchronized because
 * both use one SimpleDateFormat, which keeps state between calls.
 */
package r5;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class j_2 extends TypeAdapter<java.sql.Date> {
  /**
   * Returns null for every other type, subclasses included, so Gson goes on to its other
   * factories.
   */
  public static final TypeAdapterFactory b = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Date.class
          ? (TypeAdapter<T>) new j_2() : null;
    }
  };

  /**
   * Month text follows the JVM default locale, so both the written text and the accepted input can
   * differ between devices.
   */
  private final DateFormat a = new SimpleDateFormat("MMM d, yyyy");

  @Override public synchronized java.sql.Date read(JsonReader in) throws IOException {
    // A JSON null is consumed and mapped to a null Date instead of being parsed.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // Parsing yields midnight of that day in the default time zone, and those epoch millis seed
      // the sql Date.
      long utilDate = a.parse(in.nextString()).getTime();
      return new java.sql.Date(utilDate);
    } catch (ParseException e) {
      // Text that does not fit the pattern surfaces as Gson's JsonSyntaxException wrapping the
      // ParseException.
      throw new JsonSyntaxException(e);
    }
  }

  @Override public synchronized void write(JsonWriter out, java.sql.Date value) 
          throws IOException {
    // A null value writes JSON null; any other value writes its pattern-formatted text.
    out.value(value == null ? null : a.format(value));
  }
}
