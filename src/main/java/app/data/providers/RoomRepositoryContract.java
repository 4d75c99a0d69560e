/*
 * Declares the room repository contract with no members beyond SessionStore.
 */
package app.data.providers;

import app.installation3.SessionStore;

public interface RoomRepositoryContract extends SessionStore {
}
