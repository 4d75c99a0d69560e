/*
 * Holds one static setter that stores a presenter, typed on ElementListView and
 * InstallationElementsApi, in an InstallationNetworkWifiFragment's presenter field and replaces
 * any earlier one.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.InstallationElementsApi;
import app.installation2.InstallationNameContract;

public final class ViewModelInjector2 implements MembersInjector<InstallationNetworkWifiFragment> {
    public static void injectViewModel(final InstallationNetworkWifiFragment instance, final InstallationNameContract<ElementListView, InstallationElementsApi> presenter) {
        instance.presenter = presenter;
    }
}
