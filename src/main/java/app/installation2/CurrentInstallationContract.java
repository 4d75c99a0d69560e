package app.installation2;

import app.installation.InstallationListingApi;

import views.CurrentInstallationView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

/**
 * Also gets BasePresenter retry callbacks; getCurrentInstallation returns the installation as a
 * String.
 */
public interface CurrentInstallationContract<V extends CurrentInstallationView, I extends InstallationListingApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void setInstallationLoaded(boolean enabled);

    String getCurrentInstallation();
}
