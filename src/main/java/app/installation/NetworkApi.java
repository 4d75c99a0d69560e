/*
 * Declares nothing beyond SessionStore; implementers carry only its members.
 */
package app.installation;

import app.installation3.SessionStore;

public interface NetworkApi extends SessionStore {
}
