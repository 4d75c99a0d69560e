package app.installation;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface InstallationListApi extends SessionStore {
    /**
     * Neither pending-installations method takes arguments, so callers cannot pass a filter
     * through this interface.
     */
    i_2<a0_2> getPendingInstallations();

    i_2<a0_2> getAllPendingInstallations();
}
