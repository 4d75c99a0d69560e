package account;

import app.installation3.SessionStore;

public interface UserSessionSource extends SessionStore {
  /**
   * Clears user data and returns a Completable rather than a Single.
   */
  io.reactivex.Completable clearUserData();
}
