/*
 * Its single static setter, injectTracker, stores the given ChoiceContract presenter directly in
 * NetworkMaintenanceFragment's presenter field, replacing any earlier value.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.MaintenanceInfoApi;
import app.installation2.ChoiceContract;

public final class FieldInjectorF implements MembersInjector<NetworkMaintenanceFragment> {

    public static void injectTracker(NetworkMaintenanceFragment fragment,ChoiceContract<MaintenanceView, MaintenanceInfoApi> presenter) {
        fragment.presenter = presenter;
    }
}
