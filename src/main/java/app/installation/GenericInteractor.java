package app.installation;

import app.installation3.SessionStore;

/**
 * Session access only, for screens that call no endpoint of their own.
 */
public interface GenericInteractor extends SessionStore {
}
