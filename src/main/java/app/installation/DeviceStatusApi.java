/*
 * Declares no members of its own; implementers carry only what SessionStore declares.
 */
package app.installation;

import app.installation3.SessionStore;

public interface DeviceStatusApi extends SessionStore {
}
