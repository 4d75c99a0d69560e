/*
 * Contract for filling in the injected members of a WifiPasswordFragment.
 */
package ui.installation;

public interface ComponentTarget {
    void inject(WifiPasswordFragment fragment);
}
