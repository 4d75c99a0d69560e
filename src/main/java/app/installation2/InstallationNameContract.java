/*
 * Extends ErrorHandler and RetryCallback with a single no-argument refreshInstallation method.
 */
package app.installation2;

import app.installation.InstallationElementsApi;

import ui.installation.ElementListView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface InstallationNameContract<V extends ElementListView, I extends InstallationElementsApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void refreshInstallation();
}
