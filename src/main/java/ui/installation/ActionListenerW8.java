/*
 * One-method callback interface that receives an existing InstallationSelectBackupFragment to act
 * on.
 */
package ui.installation;

public interface ActionListenerW8 {
    /**
     * Fills the injected members of a InstallationSelectBackupFragment that already exists.
     */
    void onAction(InstallationSelectBackupFragment installationSelectBackupFragment);
}
