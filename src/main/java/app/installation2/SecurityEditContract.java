/*
 * showSecurityEdit takes three Strings, user email, installation id and user id, before the level
 * list. Their order is checked only by position, so a swapped call still compiles.
 */
package app.installation2;

import app.installation.InstallationUserApi;

import ui.installation.InstallationUserView;

import java.util.ArrayList;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface SecurityEditContract<V extends InstallationUserView, I extends InstallationUserApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void showSecurityEdit(String userEmail, String installationId, String userId, ArrayList<String> availableSecurityLevels);
}
