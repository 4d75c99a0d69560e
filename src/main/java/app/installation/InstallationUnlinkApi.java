package app.installation;

import d9.b_2;

import app.installation3.SessionStore;

public interface InstallationUnlinkApi extends SessionStore {
    /**
     * Same signature as in InstallationUsersApi, so one method can implement both interfaces.
     */
    b_2 unlinkMeFromInstallation(String id);
}
