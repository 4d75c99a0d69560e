/*
 * Extends ErrorHandler and RetryCallback. getInstallationDashboardUrlInfo returns void, so the
 * dashboard information is not handed back to the caller. The first String of updateInstallation
 * is named service.
 */
package app.installation2;

import app.installation.InstallationEditApi;

import com.selranex.walia.data.model.EditInstallation;

import ui.installation.ThingsBoardView;

import presenters.BasePresenter;
import app.connection.ErrorHandler;

public interface InstallationDetailsContract<V extends ThingsBoardView, I extends InstallationEditApi> extends ErrorHandler<V, I>, BasePresenter.RetryCallback
{
    void updateInstallation(String service, EditInstallation editInstallation);

    void getInstallationDashboardUrlInfo(String installationId);

    void showDashboardError(String error);
}
