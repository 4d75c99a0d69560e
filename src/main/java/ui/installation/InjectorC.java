/*
 * Contract with a single inject method that takes a NewInstallationFragment.
 */
package ui.installation;

public interface InjectorC {
    void inject(NewInstallationFragment fragment);

}
