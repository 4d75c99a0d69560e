package ui.installation;

import app.inject.MembersInjector;
import app.installation.NetworkApi;
import app.installation2.EmptyConfigContract;

public final class ViewInjector implements MembersInjector<NetworkReportFragment> {
    /**
     * The view type is ErrorView; the presenter is stored as given and is not null-checked.
     */
    public static void injectView(final NetworkReportFragment instance, final EmptyConfigContract<com.selranex.walia.ui.base.view.ErrorView, NetworkApi> presenter) {
        instance.presenter = presenter;
    }
}
