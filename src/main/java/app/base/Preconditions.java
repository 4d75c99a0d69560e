/*
 * Static guard helpers: the null checks delegate to Objects.requireNonNull and return the
 * argument, and checkState formats its message only when failing.
 */
package app.base;

import java.util.Objects;

public final class Preconditions {
  public static <T> T checkNotNull(T object) {
    return Objects.requireNonNull(object);
  }

  public static <T> T checkNotNull(T object, String message) {
    return Objects.requireNonNull(object, message);
  }

  public static void checkState(boolean expression, String errorMessage, Object... errorArgs) {
    if (!expression) {
      throw new IllegalStateException(String.format(errorMessage, errorArgs));
    }
  }

}
