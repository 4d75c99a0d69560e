/*
 * Declares resetPrivileges, a Completable that reports only completion or failure.
 */
package app.installation;

import io.reactivex.Completable;

import app.installation3.SessionStore;

public interface PrivilegesApi extends SessionStore {
    Completable resetPrivileges();
}
