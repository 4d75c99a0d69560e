/*
 * Declares unlinkAll, a Completable that reports only completion or failure.
 */
package app.installation;

import io.reactivex.Completable;

import app.installation3.SessionStore;

public interface DeviceUnlinkApi extends SessionStore {
    Completable unlinkAll();
}
