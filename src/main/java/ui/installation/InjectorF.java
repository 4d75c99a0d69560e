/*
 * Contract whose single inject method accepts a NotificationsMenuFragment to fill.
 */
package ui.installation;

public interface InjectorF {

    void inject(NotificationsMenuFragment fragment);

}
