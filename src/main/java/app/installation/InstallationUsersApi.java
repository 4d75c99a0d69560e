package app.installation;

import com.selranex.walia.data.model.InstallationUser;

import java.util.ArrayList;

import d9.b_2;
import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationUsersApi extends SessionStore {
    /**
     * All three arguments are Strings, so swapping id, token or role still compiles.
     */
    b_2 linkUserToInstallation(String id, String token, String role);

    i_2<ArrayList<InstallationUser>> getUsersFromInstallation(String id);

    /**
     * Shares its signature with InstallationUnlinkApi and InstallationProcessApi.
     */
    b_2 unlinkMeFromInstallation(String id);
}
