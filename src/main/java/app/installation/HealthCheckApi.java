package app.installation;

import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.network.installation.ApiHealthCheck;

import d9.i_2;

import ba.a0_2;

import app.installation3.SessionStore;

public interface HealthCheckApi extends SessionStore {
    /**
     * Matches getInstallationElements in the other installation interfaces, so a shared
     * implementation satisfies this one too.
     */
    i_2<InstallationElements> getInstallationElements();

    i_2<ApiHealthCheck> getHealthCheck();

    i_2<a0_2> runHealthCheck();
}
