/*
 * Static setter that puts a supplied presenter into the presenter field of a WifiSelectFragment.
 */
package ui.installation;

import app.installation.AvailableNetworksApi2;
import app.installation2.NetworkSelectionContract;

/**
 * Sets the presenter of a {@link WifiSelectFragment}.
 */
public final class WindowFieldInjector implements app.inject.MembersInjector<WifiSelectFragment> {

    public static void injectField(WifiSelectFragment instance,
                                   NetworkSelectionContract<StatusView, AvailableNetworksApi2> presenter) {
        // Overwrites the current presenter; nothing here guards against null or against a repeated
        // call.
        instance.presenter = presenter;
    }
}
