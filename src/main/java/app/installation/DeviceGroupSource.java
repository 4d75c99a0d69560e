/*
 * Declares the single forced device delete by id, alongside the session access inherited from
 * SessionStore.
 */
package app.installation;

import com.selranex.walia.data.network.vellania.ApiDeviceDeleted;

import io.reactivex.Single;

import app.installation3.SessionStore;

/**
 * Force-deletes a device the gateway can no longer reach.
 */
public interface DeviceGroupSource extends SessionStore {
    Single<ApiDeviceDeleted> excludeDevice(String deviceId);
}
