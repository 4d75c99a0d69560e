package app.base;

/**
 * A component holder whose generated component is typed as {@code Object}.
 */
public interface ObjectComponentHolder extends GeneratedComponentHolder<Object> {}
