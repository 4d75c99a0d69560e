/*
 * Names the device group repository contract, which only extends SessionStore.
 */
package app.data.providers;

import app.installation3.SessionStore;

public interface DeviceGroupRepositoryContract extends SessionStore {
}
