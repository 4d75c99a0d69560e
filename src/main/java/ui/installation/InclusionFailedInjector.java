/*
 * One inject method; the caller passes an InclusionFailedFragment already created.
 */
package ui.installation;

public interface InclusionFailedInjector {
    /**
     * Fills the injected members of a InclusionFailedFragment that already exists.
     */
    void inject(InclusionFailedFragment inclusionFailedFragment);
}
