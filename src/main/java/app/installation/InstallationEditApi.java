package app.installation;

import com.selranex.walia.data.model.EditInstallation;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;

import d9.b_2;
import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationEditApi extends SessionStore {
    /**
     * Same signature as InstallationUpdateApi.updateInstallation, so one implementing class can
     * satisfy both with a single method.
     */
    i_2<Installation> updateInstallation(String id, EditInstallation request);

    b_2 deleteInstallation(String id);

    i_2<ApiThingsBoardUrl> getInstallationDashboardUrlInfo(String id);
}
