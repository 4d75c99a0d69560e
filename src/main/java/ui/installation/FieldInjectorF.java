package ui.installation;

import app.injection.FieldInjector;
import app.installation.MaintenanceInfoApi;
import app.installation2.ChoiceContract;

/**
 * Sets NetworkMaintenanceFragment.presenter directly; a null argument is stored unchanged.
 */
public final class FieldInjectorF implements FieldInjector<NetworkMaintenanceFragment> {

    public static void injectTracker(NetworkMaintenanceFragment fragment,ChoiceContract<MaintenanceViewV7, MaintenanceInfoApi> presenter) {
        fragment.presenter = presenter;
    }
}
