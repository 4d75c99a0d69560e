/*
 * ErrorView contract for a screen that shows a list of InstallationUser entries and reacts to an
 * onRefresh callback.
 */
package ui.installation;

import com.selranex.walia.data.model.InstallationUser;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

public interface InstallationUserView2 extends ErrorView {
    void showInstallationUsers(ArrayList<InstallationUser> callsList);

    void onRefresh();
}
