/*
 * Injects InstallationWifiFragment by assigning installationWifiAdapter in injectSession and
 * menuPresenter in injectTimerFactory; neither setter checks its argument, so passing null leaves
 * the fragment field null.
 */
package ui.installation;

import app.installation.InstallationStatusApi2;
import app.installation2.InstallationStatusPresenter2;
import app.inject.MembersInjector;
import ui.adapters.MenuAdapter;

public final class FieldInjectorK implements MembersInjector<InstallationWifiFragment> {

    public static void injectSession(InstallationWifiFragment fragment,MenuAdapter installationWifiAdapter) {
        fragment.installationWifiAdapter = installationWifiAdapter;
    }

    public static void injectTimerFactory(InstallationWifiFragment fragment,InstallationStatusPresenter2<ContentView, InstallationStatusApi2> menuPresenter) {
        fragment.menuPresenter = menuPresenter;
    }
}
