/*
 * View contract for a user list that shows either the empty state or the given InstallationUser
 * list.
 */
package ui.installation;

import com.selranex.walia.data.model.InstallationUser;
import com.selranex.walia.ui.base.view.ErrorView;
import java.util.ArrayList;

public interface ManageUsersView extends ErrorView {
    void showEmpty();

    void showUsers(ArrayList<InstallationUser> manageUserInfoList);
}
