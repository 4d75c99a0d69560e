/*
 * Contract for filling in the injected members of an InstallationNetworkFragment.
 */
package ui.installation;

public interface AdapterTarget {
    void inject(InstallationNetworkFragment fragment);
}
