/*
 * Callback contract with one method that receives an InstallationSelectBackupFragment.
 */
package ui.installation;

public interface InstallationSelectBackupActionListener {
    void onAction(InstallationSelectBackupFragment installationSelectBackupFragment);
}
