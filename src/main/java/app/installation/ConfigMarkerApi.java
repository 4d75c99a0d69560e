/*
 * Adds no members; implementers take on only what SessionStore declares.
 */
package app.installation;

import app.installation3.SessionStore;

public interface ConfigMarkerApi extends SessionStore {
}
