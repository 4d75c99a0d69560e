/*
 * Declares two Single lookups: an ApiDeviceDeleted for a given id, and the InstallationElements,
 * which takes no argument.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface DeviceDeletionApi extends SessionStore {
    Single<ApiDeviceDeleted> getDeletedDevice(String id);

    Single<InstallationElements> getInstallationElements();
}
