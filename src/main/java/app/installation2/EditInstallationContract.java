/*
 * Extends ErrorHandler and RetryCallback with saveInstallation, which takes the installation id as
 * a String and the edited data as an EditInstallation.
 */
package app.installation2;

import app.installation.InstallationUpdateApi;

import com.selranex.walia.data.model.EditInstallation;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

import ui.installation.ErrorView;

public interface EditInstallationContract<V extends ErrorView, I extends InstallationUpdateApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void saveInstallation(String installationId, EditInstallation installation);
}
