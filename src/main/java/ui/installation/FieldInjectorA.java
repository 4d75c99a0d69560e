package ui.installation;

import app.adapters.VellaNiaAdapter2;
import app.inject.MembersInjector;
import app.installation.DeviceDeletionApi;
import app.installation2.DevicesContract;

/**
 * Static setters for InstallationDevicesFragment; they write its fields directly, so those fields
 * must stay visible in this package.
 */
public final class FieldInjectorA implements MembersInjector<InstallationDevicesFragment> {

    public static void injectRouter(InstallationDevicesFragment fragment,VellaNiaAdapter2 devicesAdapter) {
        fragment.devicesAdapter = devicesAdapter;
    }

    public static void injectCallback(InstallationDevicesFragment fragment,DevicesContract<DeviceListView2, DeviceDeletionApi> mPresenter3) {
        fragment.presenter = mPresenter3;
    }
}
