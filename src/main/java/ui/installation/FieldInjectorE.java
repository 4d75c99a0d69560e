/*
 * Assigns TroubleshootingFragment its presenter, typed on ErrorView and MaintenanceApi, through
 * injectMapper, and its troubleshootingAdapter through injectHelper; both write the fields
 * directly and accept whatever value is passed.
 */
package ui.installation;

import app.inject.MembersInjector;
import app.installation.MaintenanceApi;
import app.installation2.EmptySecurityContract;
import ui.adapters.MenuAdapter;

public final class FieldInjectorE implements MembersInjector<TroubleshootingFragment> {
    public static void injectMapper(TroubleshootingFragment fragment,EmptySecurityContract<com.selranex.walia.ui.base.view.ErrorView, MaintenanceApi> presenter) {
        fragment.presenter = presenter;
    }

    public static void injectHelper(TroubleshootingFragment fragment,MenuAdapter troubleshootingAdapter) {
        fragment.troubleshootingAdapter = troubleshootingAdapter;
    }
}
