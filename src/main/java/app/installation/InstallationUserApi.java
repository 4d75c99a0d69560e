/*
 * Declares createInstallationUser, taking an id, two strings and a string list, and delivering an
 * InstallationUser.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationUser;

import java.util.ArrayList;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationUserApi extends SessionStore {
    Single<InstallationUser> createInstallationUser(String id, String value, String mode, ArrayList<String> values);
}
