/*
 * Holds one static setter that writes the inclusion presenter, typed on InclusionView and
 * DeviceApi2, straight into an InclusionProcessFragment's field.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.DeviceApi2;
import app.installation2.InclusionContract;

public final class ScreenCallbackInjector implements MembersInjector<InclusionProcessFragment> {
    public static void injectCallback(final InclusionProcessFragment instance, final InclusionContract<InclusionView, DeviceApi2> presenter) {
        instance.presenter = presenter;
    }
}
