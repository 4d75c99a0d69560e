/*
 * Single-method contract that a component implements to inject an InclusionSecurityFragment
 * instance.
 */
package ui.installation;

public interface InjectorA {
    void inject(InclusionSecurityFragment fragment);

}
