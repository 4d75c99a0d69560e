/*
 * Adds one call, showing an Installation, to the progress, error and message calls inherited from
 * ErrorView.
 */
package ui.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.ui.base.view.ErrorView;

/**
 * The virtual installation screen: shows the installation the gateway created.
 */
public interface NewInstallationView extends ErrorView {
    void showInstallation(Installation installation);
}
