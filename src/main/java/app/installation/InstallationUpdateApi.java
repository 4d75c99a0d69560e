/*
 * Declares updateInstallation, which sends an EditInstallation for an id and delivers an
 * Installation through a Single.
 */
package app.installation;

import com.selranex.walia.data.model.EditInstallation;
import com.selranex.walia.data.model.Installation;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationUpdateApi extends SessionStore {
    Single<Installation> updateInstallation(String id, EditInstallation request);
}
