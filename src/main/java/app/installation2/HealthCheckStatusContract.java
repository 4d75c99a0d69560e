/*
 * Extends ErrorHandler only, and declares its own retry() rather than extending
 * BasePresenter.RetryCallback like several sibling contracts. showHealthCheck receives an
 * ApiHealthCheck.
 */
package app.installation2;

import app.installation.HealthCheckApi;

import com.selranex.walia.data.network.installation.ApiHealthCheck;

import ui.installation.HealthCheckView;

import app.connection.ErrorHandler;

public interface HealthCheckStatusContract<V extends HealthCheckView, I extends HealthCheckApi> extends ErrorHandler<V, I>
{
    void showHealthCheck(ApiHealthCheck healthCheck);

    void onCheckFinished();

    void setHealthCheckRunning(boolean running);

    void retry();
}
