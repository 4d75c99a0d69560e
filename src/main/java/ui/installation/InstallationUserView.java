package ui.installation;

import com.selranex.walia.data.model.InstallationUser;

/**
 * View that shows an installation user.
 */
public interface InstallationUserView extends com.selranex.walia.ui.base.view.ErrorView {

    /**
     * show installation user.
     *
     * @param installationUser installation user
     */
    void showInstallationUser(final InstallationUser installationUser);

    /**
     * hide installation user.
     */
    void hideInstallationUser();
}
