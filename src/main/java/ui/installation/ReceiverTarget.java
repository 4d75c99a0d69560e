/*
 * Contract for filling in the injected members of an InstallationRoomsFragment.
 */
package ui.installation;

public interface ReceiverTarget {
    void inject(InstallationRoomsFragment fragment);
}
