/*
 * Contract for filling in the injected members of an InclusionProductListFragment.
 */
package ui.installation;

public interface FragmentTarget {
    void inject(InclusionProductListFragment fragment);
}
