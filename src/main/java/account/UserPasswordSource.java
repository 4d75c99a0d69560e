/*
 * Declares one password change call that takes the current and new password and completes without
 * emitting a value.
 */
package account;

import app.installation3.SessionStore;

public interface UserPasswordSource extends SessionStore {
  io.reactivex.Completable changePassword2(String currentPassword, String newPassword);
}
