/*
 * Writes two MenuAdapter instances and a presenter straight into InstallationNetworkFragment's
 * package-visible fields; a repeated call replaces the earlier value.
 */
package ui.installation;

import app.installation.VersionApi;
import app.installation2.SimpleViewContract;
import app.inject.MembersInjector;
import ui.adapters.MenuAdapter;

public final class FieldInjectorB implements MembersInjector<InstallationNetworkFragment> {

    /**
     * Both adapter setters take a MenuAdapter, so swapped arguments still compile but fill the
     * wrong field.
     */
    public static void injectFirstHelper(InstallationNetworkFragment fragment,MenuAdapter externalMenuAdapter) {
        fragment.externalMenuAdapter = externalMenuAdapter;
    }

    public static void injectSecondHelper(InstallationNetworkFragment fragment,MenuAdapter internalMenuAdapter) {
        fragment.internalMenuAdapter = internalMenuAdapter;
    }

    public static void injectSupplier(InstallationNetworkFragment fragment,SimpleViewContract<Object, VersionApi> presenter) {
        fragment.presenter = presenter;
    }
}
