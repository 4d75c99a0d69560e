package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted;

import d9.i_2;

import app.installation3.SessionStore;

public interface DeviceDeletionApi extends SessionStore {
    /**
     * getDeletedDevice is keyed by id, while getInstallationElements matches the signature shared
     * with the other installation interfaces.
     */
    i_2<ApiDeviceDeleted> getDeletedDevice(String id);

    i_2<InstallationElements> getInstallationElements();
}
