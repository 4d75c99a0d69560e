/*
 * Extends ErrorHandler and RetryCallback, bounding the second type by ManageUsersPresenter, with a
 * save callback and showInstallationName.
 */
package app.installation2;

import app.installation.ManageUsersPresenter;

import ui.installation.ManageUsersView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface InstallationContract<V extends ManageUsersView, I extends ManageUsersPresenter> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void onInstallationSaved();

    void showInstallationName(String name);
}
