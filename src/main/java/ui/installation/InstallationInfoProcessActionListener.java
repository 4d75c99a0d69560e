/*
 * Callback contract with one method that receives an InstallationInfoProcessFragment.
 */
package ui.installation;

public interface InstallationInfoProcessActionListener {
    void onAction(InstallationInfoProcessFragment installationInfoProcessFragment);
}
