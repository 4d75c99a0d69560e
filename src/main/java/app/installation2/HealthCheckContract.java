/*
 * Extends ErrorHandler with two no-argument start methods, startHealthCheck and startLearnMode,
 * both returning nothing.
 */
package app.installation2;

import app.installation.InstallationListApi;

import ui.installation.ConfirmView;

import app.connection.ErrorHandler;

public interface HealthCheckContract<V extends ConfirmView, I extends InstallationListApi> extends ErrorHandler<V, I>
{
    void startHealthCheck();

    void startLearnMode();
}
