/*
 * View contract extending ErrorView with callbacks to show installation elements, an empty state,
 * an error, and the end of loading.
 */
package app.experience;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.ui.base.view.ErrorView;

public interface InstallationView extends ErrorView {
    void showInstallation(InstallationElements installationElements);
    void showEmpty();
    void showError();
    void onLoaded();
}
