/*
 * Its only setter, injectAnalytics, puts the given BaseInteractorPresenter into
 * EthernetInstallationFragment's menuPresenter field by direct assignment, so that field must
 * remain package-visible.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.DeviceStatusApi;
import app.installation2.BaseInteractorPresenter;
import com.selranex.walia.ui.base.view.ErrorView;

public final class FieldInjectorH implements MembersInjector<EthernetInstallationFragment> {

    public static void injectAnalytics(EthernetInstallationFragment fragment,BaseInteractorPresenter<ErrorView, DeviceStatusApi> presenter) {
        fragment.menuPresenter = presenter;
    }
}
