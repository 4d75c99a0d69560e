package app.data.providers;

import com.selranex.walia.data.model.InstallationElements;

import app.installation3.SessionStore;

public interface InstallationElementsRepositoryContract extends SessionStore {
    /**
     * Its signature matches getInstallationElements in InstallationRepositoryContract.
     */
    d9.i_2<InstallationElements> getInstallationElements();
}
