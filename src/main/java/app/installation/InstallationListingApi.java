package app.installation;

import com.selranex.walia.data.model.Installation;

import java.util.ArrayList;

import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationListingApi extends SessionStore {
    /**
     * Returns ArrayList rather than List, so implementations must supply that concrete type.
     */
    i_2<ArrayList<Installation>> getInstallations();
}
