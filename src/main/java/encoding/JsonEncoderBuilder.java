package encoding;

import serialization.a_2;
import serialization.b_2;
import serialization.c_2;
import serialization.e_2;
import serialization.f_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds a {@link a_2} that generates JSON from passed in objects. Call the {@link
 * #registerObjectEncoder(Class, c_2)} and {@link #registerValueEncoder(Class, e_2)} methods to
 * add custom encoding, and then call the {@link #build()} method to produce the {@link a_2}.
 */
@SuppressWarnings("JdkObsolete")
public final class JsonEncoderBuilder {
  private static final e_2<String> STRING_ENCODER = StringEncoder.getInstance();
  private static final e_2<Boolean> BOOLEAN_ENCODER = BooleanEncoder.getInstance();

  private static final DateEncoder DATE_ENCODER = new DateEncoder();

  /**
   * Object and value encoders live in separate maps, so the duplicate check in one map does not
   * look at the other.
   */
  private final Map<Class<?>, c_2<?>> objectEncoders = new HashMap<>();
  private final Map<Class<?>, e_2<?>> valueEncoders = new HashMap<>();

  public JsonEncoderBuilder() {
    // Built-in encoders are registered first, so registering String, Boolean or Date again throws
    // IllegalArgumentException.
    registerValueEncoder(String.class, STRING_ENCODER);
    registerValueEncoder(Boolean.class, BOOLEAN_ENCODER);
    registerValueEncoder(Date.class, DATE_ENCODER);
  }

  /** Returns a configured {@link a_2} instance. */
  public a_2 build() {
    return new a_2() {
      @Override
      public void a(Object obj, Writer writer) throws b_2, IOException {
        // A new context is created for each call.
        JsonEncoderContext objectEncoderContext = new JsonEncoderContext(writer, objectEncoders, valueEncoders);
        objectEncoderContext.add(obj);
        // Close is reached only if add returns normally; an exception skips it.
        objectEncoderContext.close();
      }

      @Override
      public String b(Object obj) throws b_2 {
        StringWriter stringWriter = new StringWriter();
        // StringWriter never throws IOException, so this catch only satisfies the
        // checked-exception rule.
        try {
          a(obj, stringWriter);
        } catch (IOException ignored) {
        }

        return stringWriter.toString();
      }
    };
  }

  /**
   * Register a c_2 for the object type specified.
   *
   * @param clazz          the class of objects handled by the c_2
   * @param objectEncoder the c_2 that knows how to encode the object
   * @param <T>            the type of the input object
   * @return the builder, for chaining.
   */
  public <T> JsonEncoderBuilder registerObjectEncoder(
      Class<T> clazz, c_2<? super T> objectEncoder) {
    // Duplicates are matched by exact class, so a subclass can still get its own encoder.
    if (objectEncoders.containsKey(clazz)) {
      throw new IllegalArgumentException("Encoder already registered for " + clazz.getName());
    }

    objectEncoders.put(clazz, objectEncoder);
    return this;
  }

  /**
   * Register a e_2 for the object type specified.
   *
   * @param clazz        the class of objects handled by the e_2
   * @param valueEncoder the e_2 that knows how to encode the type
   * @param <T>           the type of the input object
   * @return the builder, for chaining.
   */
  public <T> JsonEncoderBuilder registerValueEncoder(
      Class<T> clazz, e_2<? super T> valueEncoder) {
    if (valueEncoders.containsKey(clazz)) {
      throw new IllegalArgumentException("Encoder already registered for " + clazz.getName());
    }

    valueEncoders.put(clazz, valueEncoder);
    return this;
  }

  private static final class DateEncoder implements e_2<Date> {
    private static final DateFormat DATE_FORMAT;

    static {
      // The pattern is fixed in UTC with a literal Z; a Date at epoch 0 formats as
      // 1970-01-01T00:00:00.000Z. Locale.US keeps the output the same whatever the device locale.
      DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Date date, f_2 context) throws IOException {
      context.c(DATE_FORMAT.format(date));
    }
  }
}
