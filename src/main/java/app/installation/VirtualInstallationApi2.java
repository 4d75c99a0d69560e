package app.installation;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.VirtualInstallation;

import d9.i_2;

import app.installation3.SessionStore;

public interface VirtualInstallationApi2 extends SessionStore {
    /**
     * Takes a VirtualInstallation and yields an Installation, so the result type differs from the
     * input.
     */
    i_2<Installation> createVirtualInstallation(VirtualInstallation createVInstallation);
}
