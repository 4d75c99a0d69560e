/*
 * Contract with a single inject method for an InstallationWifiFragment instance.
 */
package ui.installation;

public interface InjectorH {
    void inject(InstallationWifiFragment fragment);

}
