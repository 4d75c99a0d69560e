/*
 * Declares createInstallation, which takes three string lists and delivers an Installation through
 * a Single.
 */
package app.installation;

import com.selranex.walia.data.model.Installation;

import java.util.ArrayList;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationCreateApi extends SessionStore {
    Single<Installation> createInstallation(ArrayList<String> first, ArrayList<String> second, ArrayList<String> third);
}
