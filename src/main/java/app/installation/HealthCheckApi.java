/*
 * Declares health-check calls: getHealthCheck delivers an ApiHealthCheck, runHealthCheck signals
 * only success or failure through Single<Unit>, and getInstallationElements loads
 * InstallationElements.
 */
package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.installation.ApiHealthCheck;

import io.reactivex.Single;

import kotlin.Unit;

import app.installation3.SessionStore;

public interface HealthCheckApi extends SessionStore {
    Single<InstallationElements> getInstallationElements();

    Single<ApiHealthCheck> getHealthCheck();

    Single<Unit> runHealthCheck();
}
