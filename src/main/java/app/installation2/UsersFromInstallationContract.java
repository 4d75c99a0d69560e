/*
 * Both methods return void and take String ids. removeUser expects the user id before the
 * installation id, and a swapped call still compiles.
 */
package app.installation2;

import app.installation.InstallationUsersApi;

import ui.installation.InstallationUserView2;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface UsersFromInstallationContract<V extends InstallationUserView2, I extends InstallationUsersApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void getUsersFromInstallation(String installationId);

    void removeUser(String userId, String installationId);
}
