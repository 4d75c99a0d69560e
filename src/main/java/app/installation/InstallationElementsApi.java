package app.installation;

import com.selranex.walia.data.model.InstallationElements;

import d9.i_2;

import app.installation3.SessionStore;

public interface InstallationElementsApi extends SessionStore {
    /**
     * The same signature appears in several installation interfaces, so one method can serve them
     * all.
     */
    i_2<InstallationElements> getInstallationElements();
}
