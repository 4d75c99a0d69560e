/*
 * Declares the account repository type, adding no members beyond SessionStore.
 */
package app.data.providers;

import app.installation3.SessionStore;

public interface AccountRepositoryContract extends SessionStore {
}
