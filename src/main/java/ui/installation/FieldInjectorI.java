package ui.installation;

import app.adapters.NotificationsAdapter;
import app.injection.FieldInjector;
import app.installation.InstallationCreateApi;
import app.installation2.ProductListContract;

/**
 * Field setters for NotificationsMenuFragment; its fields are written directly, so they must stay
 * accessible from this package.
 */
public final class FieldInjectorI implements FieldInjector<NotificationsMenuFragment> {
    public static void injectNavigator(NotificationsMenuFragment fragment,NotificationsAdapter notificationsMenuAdapter) {
        fragment.notificationsMenuAdapter = notificationsMenuAdapter;
    }

    public static void injectListenerFactory(NotificationsMenuFragment fragment,ProductListContract<LoadingView, InstallationCreateApi> presenter) {
        fragment.presenter = presenter;
    }
}
