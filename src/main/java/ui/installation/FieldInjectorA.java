package ui.installation;

import app.adapters.VellaNiaAdapter2;
import app.injection.FieldInjector;
import app.installation.DeviceDeletionApi;
import app.installation2.DevicesContract;

/**
 * Static setters for SlatsCalibrationFragment; they write its fields directly, so those fields
 * must stay visible in this package.
 */
public final class FieldInjectorA implements FieldInjector<SlatsCalibrationFragment> {

    public static void injectRouter(SlatsCalibrationFragment fragment,VellaNiaAdapter2 devicesAdapter) {
        fragment.devicesAdapter = devicesAdapter;
    }

    public static void injectCallback(SlatsCalibrationFragment fragment,DevicesContract<DeviceListView2, DeviceDeletionApi> mPresenter3) {
        fragment.presenter = mPresenter3;
    }
}
