package app.base;

/**
 * Utility class to wrap casting to a type.
 */
public final class UncheckedCasts {
  /**
   * Nothing is checked here; a wrong type throws later, where the result is used.
   */
  @SuppressWarnings("unchecked")
  public static <T> T cast(Object instance) {
    return (T) instance;
  }
}
