/*
 * The Hilt base of InstallationInfoFragment2 calls onAction on this once, at attach.
 */
package ui.installation;

public interface InstallationInfoDetailsActionListener {
    void onAction(InstallationInfoFragment2 installationInfoDetailsFragment);
}
