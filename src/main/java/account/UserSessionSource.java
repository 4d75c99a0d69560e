package account;

import app.installation3.SessionStore;

public interface UserSessionSource extends SessionStore {
  /**
   * Clears user data and returns d9.b_2 rather than an i_2.
   */
  d9.b_2 clearUserData();
}
