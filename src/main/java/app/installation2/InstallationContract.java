package app.installation2;

import app.installation.ManageUsersPresenter;

import ui.installation.UserListView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface InstallationContract<V extends UserListView, I extends ManageUsersPresenter> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void onInstallationSaved();

    void showInstallationName(String name);
}
