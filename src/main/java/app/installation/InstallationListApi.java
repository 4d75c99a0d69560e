/*
 * Declares two argument-free calls that signal only success or failure through Single<Unit>.
 */
package app.installation;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface InstallationListApi extends SessionStore {
    Single<Unit> getPendingInstallations();

    Single<Unit> getAllPendingInstallations();
}
