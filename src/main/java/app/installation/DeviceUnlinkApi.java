package app.installation;

import d9.b_2;

import app.installation3.SessionStore;

public interface DeviceUnlinkApi extends SessionStore {
    /**
     * Takes no arguments, so any scope must come from the implementation's own state.
     */
    b_2 unlinkAll();
}
