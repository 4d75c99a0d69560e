/*
 * Static setter that writes a supplied presenter straight into the presenter field of a
 * NeedsWakeUpFragment.
 */
package ui.installation;

import app.installation.DeviceListApi;
import app.installation2.BackUpListContract;

/**
 * Sets the presenter of a {@link NeedsWakeUpFragment}.
 */
public final class ListFieldInjector implements app.inject.MembersInjector<NeedsWakeUpFragment> {

    public static void injectField(NeedsWakeUpFragment instance,
                                   BackUpListContract<DeviceView, DeviceListApi> presenter) {
        // Replaces any presenter set earlier, and a null argument is stored as given, without any
        // check.
        instance.presenter = presenter;
    }
}
