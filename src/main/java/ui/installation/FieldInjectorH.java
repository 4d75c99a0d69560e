package ui.installation;

import app.inject.MembersInjector;
import app.installation.DeviceStatusApi;
import app.installation2.BaseInteractorPresenter;

/**
 * Sets EthernetInstallationFragment.presenter directly; repeated calls replace it, and nulls pass
 * unchecked.
 */
public final class FieldInjectorH implements MembersInjector<EthernetInstallationFragment> {

    public static void injectAnalytics(EthernetInstallationFragment fragment,BaseInteractorPresenter<Object, DeviceStatusApi> presenter) {
        fragment.presenter = presenter;
    }
}
