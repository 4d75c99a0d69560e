package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.installation.ApiMaintenance;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface MaintenanceInfoApi extends SessionStore {
    /**
     * startMaintenance takes an id, but stopMaintenance and clearMaintenance take none and cannot
     * name which id they apply to.
     */
    i_2<a0_2> startMaintenance(String id);

    i_2<InstallationElements> getInstallationElements();

    i_2<a0_2> stopMaintenance();

    i_2<ApiDevice> getDevice(String id);

    i_2<a0_2> clearMaintenance();

    i_2<ApiMaintenance> getMaintenanceInfo();
}
