/*
 * Declares the support repository contract, adding no members to SessionStore.
 */
package app.data.providers;

import app.installation3.SessionStore;

public interface SupportRepositoryContract extends SessionStore {
}
