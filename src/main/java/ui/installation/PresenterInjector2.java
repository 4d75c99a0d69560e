/*
 * Holds one static setter that stores the health-check presenter, typed on HealthCheckView and
 * HealthCheckApi, directly in a NetworkHealthCheckFragment's presenter field.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.HealthCheckApi;
import app.installation2.HealthCheckStatusContract;

public final class PresenterInjector2 implements MembersInjector<NetworkHealthCheckFragment> {
    public static void injectPresenter(final NetworkHealthCheckFragment instance, final HealthCheckStatusContract<HealthCheckView, HealthCheckApi> presenter) {
        instance.presenter = presenter;
    }
}
