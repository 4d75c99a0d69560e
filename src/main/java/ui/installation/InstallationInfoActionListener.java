/*
 * Callback contract with one method that receives an InstallationInfoFragment and returns nothing.
 */
package ui.installation;

public interface InstallationInfoActionListener {
    void onAction(InstallationInfoFragment installationInfoFragment);
}
