/*
 * Declares no members; an implementer carries only what SessionStore declares.
 */
package app.installation;

import app.installation3.SessionStore;

public interface VersionApi extends SessionStore {
}
