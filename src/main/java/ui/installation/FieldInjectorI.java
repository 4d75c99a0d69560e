/*
 * Gives NotificationsMenuFragment its NotificationsAdapter through injectNavigator and its
 * ProductListContract presenter through injectListenerFactory, assigning the fields directly; the
 * two calls are independent and may run in either order.
 */
package ui.installation;

import app.adapters.NotificationsAdapter;
import app.inject.MembersInjector;
import app.installation.InstallationCreateApi;
import app.installation2.ProductListContract;

public final class FieldInjectorI implements MembersInjector<NotificationsMenuFragment> {
    public static void injectNavigator(NotificationsMenuFragment fragment,NotificationsAdapter notificationsMenuAdapter) {
        fragment.notificationsMenuAdapter = notificationsMenuAdapter;
    }

    public static void injectListenerFactory(NotificationsMenuFragment fragment,ProductListContract<LoadingView, InstallationCreateApi> presenter) {
        fragment.presenter = presenter;
    }
}
