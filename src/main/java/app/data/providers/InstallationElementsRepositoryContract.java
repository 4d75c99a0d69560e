/*
 * Declares one session-bound call that emits the installation's elements once through an RxJava
 * Single.
 */
package app.data.providers;

import io.reactivex.Single;
import com.selranex.walia.data.model.InstallationElements;

import app.installation3.SessionStore;

public interface InstallationElementsRepositoryContract extends SessionStore {
    Single<InstallationElements> getInstallationElements();
}
