/*
 * Extends ErrorHandler and RetryCallback. getCurrentInstallation is the only method returning a
 * value, a String, and setInstallationLoaded takes a flag named enabled.
 */
package app.installation2;

import app.installation.InstallationListingApi;

import ui.installation.InstallationListView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface CurrentInstallationContract<V extends InstallationListView, I extends InstallationListingApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void setInstallationLoaded(boolean enabled);

    String getCurrentInstallation();
}
