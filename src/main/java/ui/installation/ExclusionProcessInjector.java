/*
 * One inject method; the caller passes an ExclusionProcessFragment already created.
 */
package ui.installation;

public interface ExclusionProcessInjector {
    /**
     * Fills the injected members of a ExclusionProcessFragment that already exists.
     */
    void inject(ExclusionProcessFragment exclusionProcessFragment);
}
