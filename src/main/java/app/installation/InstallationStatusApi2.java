/*
 * Declares checkInstallationStatus, which delivers an InstallationStatus for the given id.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationStatus;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationStatusApi2 extends SessionStore {
    Single<InstallationStatus> checkInstallationStatus(String id);
}
