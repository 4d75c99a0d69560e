/*
 * Declares one call that receives an existing NotificationsMenuFragment and fills its injected
 * members.
 */
package ui.installation;

public interface NotificationsMenuInjector {
    /**
     * Fills the injected members of a NotificationsMenuFragment that already exists.
     */
    void inject(NotificationsMenuFragment notificationsMenuFragment);
}
