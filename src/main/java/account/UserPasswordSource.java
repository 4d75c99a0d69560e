package account;

import app.installation3.SessionStore;

public interface UserPasswordSource extends SessionStore {
  /**
   * Takes both the current and the new password, in that order.
   */
  d9.b_2 changePassword(String currentPassword, String newPassword);
}
