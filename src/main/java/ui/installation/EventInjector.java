/*
 * Holds one static setter that stores the presenter in a WifiPasswordFragment's field, with
 * ErrorView as the view type and ReplaceApi as the second type argument.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.ReplaceApi;
import app.installation2.EmptyProductContract;

public final class EventInjector implements MembersInjector<WifiPasswordFragment> {
    public static void injectEvent(final WifiPasswordFragment instance, final EmptyProductContract<com.selranex.walia.ui.base.view.ErrorView, ReplaceApi> presenter) {
        instance.presenter = presenter;
    }
}
