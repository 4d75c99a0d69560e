/*
 * Declares per-installation user calls: linkUserToInstallation takes an id, token and role,
 * getUsersFromInstallation delivers a user list, and unlinkMeFromInstallation reports only
 * completion or failure.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationUser;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationUsersApi extends SessionStore {
    Completable linkUserToInstallation(String id, String token, String role);

    Single<ArrayList<InstallationUser>> getUsersFromInstallation(String id);

    Completable unlinkMeFromInstallation(String id);
}
