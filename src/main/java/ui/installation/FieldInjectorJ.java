/*
 * Fills InstallationMenuFragment's installationMenuAdapter through injectSettings and its
 * presenter through injectFeatureFactory by plain field writes, so the fragment holds these only
 * after the setters run, and a second call overwrites the first.
 */
package ui.installation;

import app.installation.InstallationEditApi;
import app.installation2.InstallationDetailsContract;
import app.inject.MembersInjector;
import ui.adapters.MenuAdapter;

public final class FieldInjectorJ implements MembersInjector<InstallationMenuFragment> {

    public static void injectSettings(InstallationMenuFragment fragment,MenuAdapter installationMenuAdapter) {
        fragment.installationMenuAdapter = installationMenuAdapter;
    }

    public static void injectFeatureFactory(InstallationMenuFragment fragment,InstallationDetailsContract<ThingsBoardView, InstallationEditApi> presenter) {
        fragment.presenter = presenter;
    }
}
