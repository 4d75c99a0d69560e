/*
 * Callback contract with one method that receives an InstallationsFragment.
 */
package ui.installation;

public interface InstallationsActionListener {
    void onAction(InstallationsFragment installationsFragment);
}
