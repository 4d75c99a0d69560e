/*
 * Has no members of its own; implementers take on only the SessionStore contract.
 */
package app.installation;

import app.installation3.SessionStore;

public interface MaintenanceApi extends SessionStore {
}
