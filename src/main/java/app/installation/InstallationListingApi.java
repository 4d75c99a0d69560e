/*
 * Declares getInstallations, which delivers an ArrayList of Installation through a Single.
 */
package app.installation;

import com.selranex.walia.data.model.Installation;

import java.util.ArrayList;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface InstallationListingApi extends SessionStore {
    Single<ArrayList<Installation>> getInstallations();
}
