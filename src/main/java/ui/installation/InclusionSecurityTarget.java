/*
 * One inject method; the caller passes an InclusionSecurityFragment already created.
 */
package ui.installation;

public interface InclusionSecurityTarget {
    /**
     * Fills the injected members of a InclusionSecurityFragment that already exists.
     */
    void inject(InclusionSecurityFragment inclusionSecurityFragment);
}
