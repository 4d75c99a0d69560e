/*
 * Declares maintenance calls: startMaintenance takes an id, while stopMaintenance and
 * clearMaintenance take none, and all three carry no data; getMaintenanceInfo, getDevice and
 * getInstallationElements deliver an ApiMaintenance, an ApiDevice and InstallationElements.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.installation.ApiMaintenance;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface MaintenanceInfoApi extends SessionStore {
    Single<Unit> startMaintenance(String id);

    Single<InstallationElements> getInstallationElements();

    Single<Unit> stopMaintenance();

    Single<ApiDevice> getDevice(String id);

    Single<Unit> clearMaintenance();

    Single<ApiMaintenance> getMaintenanceInfo();
}
