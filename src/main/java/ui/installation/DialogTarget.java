/*
 * Contract for filling in the injected members of an InstallationDevicesFragment.
 */
package ui.installation;

public interface DialogTarget {
    void inject(InstallationDevicesFragment fragment);
}
