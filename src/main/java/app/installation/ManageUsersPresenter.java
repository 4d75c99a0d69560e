/*
 * Declares what the users screen needs on top of SessionStore; both calls name the installation by
 * an explicit id, and removal reports only completion or error.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationUser;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.installation3.SessionStore;

/**
 * The users of an installation, as the users screen lists and removes them.
 */
public interface ManageUsersPresenter extends SessionStore {
    Single<ArrayList<InstallationUser>> getUsersFromInstallation(String installationId);

    Completable removeUserFromInstallation(String installationId, String userId);
}
