/*
 * Declares unlinkMeFromInstallation, a Completable keyed by a String id.
 */
package app.installation;

import io.reactivex.Completable;

import app.installation3.SessionStore;

public interface InstallationUnlinkApi extends SessionStore {
    Completable unlinkMeFromInstallation(String id);
}
