/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour pattern "hh:mm:ss a". Its factory
 * b returns an adapter only when the requested raw type is exactly java.sql.Time, and null
 * otherwise. Reading and writing are synchronized because they share a single SimpleDateFormat.
 */
package r5;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class k_2 extends TypeAdapter<java.sql.Time> {
  public static final TypeAdapterFactory b = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Time.class
              ? (TypeAdapter<T>) new k_2() : null;
    }
  };

  /**
   * hh is the hour from 1 to 12 and a is the AM/PM marker, so in an English locale 14:05:09 is
   * written as "02:05:09 PM".
   */
  private final DateFormat a = new SimpleDateFormat("hh:mm:ss a");

  @Override public synchronized java.sql.Time read(JsonReader in) throws IOException {
    // A JSON null is consumed and returned as null without being parsed.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      // Only the time fields are parsed, so the result is that time on 1 January 1970 in the
      // default zone.
      Date date = a.parse(in.nextString());
      return new Time(date.getTime());
    } catch (ParseException e) {
      // Input that does not match the pattern is rethrown as a JsonSyntaxException.
      throw new JsonSyntaxException(e);
    }
  }

  @Override public synchronized void write(JsonWriter out, Time value) throws IOException {
    // A null value becomes JSON null; any other value is formatted with the shared pattern.
    out.value(value == null ? null : a.format(value));
  }
}
