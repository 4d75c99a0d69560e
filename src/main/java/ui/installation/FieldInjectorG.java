/*
 * Its one static method, injectLogger, writes the given VirtualInstallationContract presenter
 * straight into NewInstallationFragment's presenter field and does nothing else.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.VirtualInstallationApi2;
import app.installation2.VirtualInstallationContract;

public final class FieldInjectorG implements MembersInjector<NewInstallationFragment> {

    public static void injectLogger(NewInstallationFragment fragment,VirtualInstallationContract<NewInstallationView, VirtualInstallationApi2> presenter) {
        fragment.presenter = presenter;
    }
}
