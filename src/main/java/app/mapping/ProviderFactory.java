/*
 * Creates a ClassSerializer either from a descriptor or from a class type.
 */
package app.mapping;

public interface ProviderFactory {
    ClassSerializer createForDescriptor(kb.g_2 descriptor);
    ClassSerializer createForClass(tb.a_2 clazz);
}
