/*
 * HiltFragmentE casts its generated component to this type and calls inject at most once per
 * instance.
 */
package ui.installation;

public interface InjectorE {
    void inject(EthernetInstallationFragment fragment);

}
