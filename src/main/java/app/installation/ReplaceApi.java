/*
 * Declares no members of its own, leaving implementers with only the SessionStore members.
 */
package app.installation;

import app.installation3.SessionStore;

public interface ReplaceApi extends SessionStore {
}
