/*
 * Device settings repository contract; it adds nothing to SessionStore.
 */
package app.data.providers;

import app.installation3.SessionStore;

public interface DeviceSettingsRepositoryContract extends SessionStore {
}
