package app.base;

/** Returns the generated component for this component holder. */
public interface GeneratedComponentHolder<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
  /**
   * Implementations return their component; the type parameter fixes its static type.
   */
  T generatedComponent();
}
