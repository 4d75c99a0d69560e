/*
 * Declares calls on one installation by id: updateInstallation sends an EditInstallation and
 * delivers an Installation, deleteInstallation reports only completion or failure, and
 * getInstallationDashboardUrlInfo delivers an ApiThingsBoardUrl.
 */
package app.installation;

import com.selranex.walia.data.model.EditInstallation;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationEditApi extends SessionStore {
    Single<Installation> updateInstallation(String id, EditInstallation request);

    Completable deleteInstallation(String id);

    Single<ApiThingsBoardUrl> getInstallationDashboardUrlInfo(String id);
}
