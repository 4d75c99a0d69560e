/*
 * Declares createVirtualInstallation, which sends a VirtualInstallation and delivers an
 * Installation through a Single.
 */
package app.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.VirtualInstallation;

import io.reactivex.Single;

import app.installation3.SessionStore;

public interface VirtualInstallationApi2 extends SessionStore {
    Single<Installation> createVirtualInstallation(VirtualInstallation createVInstallation);
}
