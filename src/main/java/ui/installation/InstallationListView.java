/*
 * View contract that adds one call, which receives a list of installations, to ErrorView.
 */
package ui.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

public interface InstallationListView extends ErrorView {
    void showInstallations(ArrayList<Installation> installations);
}
