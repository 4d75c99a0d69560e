package app.inject;

/**
 * Marks a class of static setters that write the injected fields of {@code T}; the component calls
 * the setters itself.
 */
public interface MembersInjector<T> {}
