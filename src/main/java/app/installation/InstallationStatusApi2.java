package app.installation;

import com.selranex.walia.data.model.InstallationStatus;

import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationStatusApi2 extends SessionStore {
    /**
     * Status is always requested for a given id; there is no no-argument variant.
     */
    i_2<InstallationStatus> checkInstallationStatus(String id);
}
