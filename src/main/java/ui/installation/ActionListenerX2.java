/*
 * One-method callback interface that receives an existing InstallationInfoFragment to act on.
 */
package ui.installation;

public interface ActionListenerX2 {
    /**
     * Fills the injected members of a InstallationInfoFragment that already exists.
     */
    void onAction(InstallationInfoFragment installationInfoFragment);
}
