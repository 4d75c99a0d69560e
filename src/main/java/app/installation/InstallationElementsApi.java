/*
 * Declares one argument-free Single that delivers the InstallationElements, on top of the
 * SessionStore members.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationElements;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationElementsApi extends SessionStore {
    Single<InstallationElements> getInstallationElements();
}
