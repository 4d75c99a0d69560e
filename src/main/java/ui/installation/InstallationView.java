/*
 * View contract that adds one call, which receives a single Installation, to ErrorView.
 */
package ui.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.ui.base.view.ErrorView;

public interface InstallationView extends ErrorView {
    void showInstallation(Installation installation);
}
