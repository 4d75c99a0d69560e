/*
 * Holds one static setter that gives a ConnectionCheckFragment its presenter by writing the
 * fragment's field directly, replacing any earlier value.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.DeviceUnlinkApi;
import app.installation2.InstallationSubProcessContract;

public final class CallbackInjector implements MembersInjector<ConnectionCheckFragment> {
    public static void injectCallback(final ConnectionCheckFragment instance, final InstallationSubProcessContract<CompletionView, DeviceUnlinkApi> presenter) {
        instance.presenter = presenter;
    }
}
