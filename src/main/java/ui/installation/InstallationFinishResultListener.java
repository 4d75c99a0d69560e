/*
 * Result callback with one method that receives an InstallationFinishFragment.
 */
package ui.installation;

public interface InstallationFinishResultListener {
    void onResult(InstallationFinishFragment installationFinishFragment);
}
