/*
 * Declares one inject method for an InstallationMenuFragment instance.
 */
package ui.installation;

public interface InjectorG {
    void inject(InstallationMenuFragment fragment);

}
