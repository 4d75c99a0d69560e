package app.installation;

import d9.b_2;

import app.installation3.SessionStore;

public interface PrivilegesApi extends SessionStore {
    /**
     * Takes no arguments; which privileges are reset is left to the implementation.
     */
    b_2 resetPrivileges();
}
