/*
 * Contributes no members; implementers carry only the SessionStore contract.
 */
package app.installation;

import app.installation3.SessionStore;

public interface ResetApi extends SessionStore {
}
