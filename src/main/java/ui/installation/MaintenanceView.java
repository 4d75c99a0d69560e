/*
 * View contract for a maintenance screen: loading with two hide variants, content, empty, an error
 * response, and a maintenance result passed with a flag.
 */
package ui.installation;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.installation.ApiMaintenance;
import com.selranex.walia.ui.base.view.ErrorView;

public interface MaintenanceView extends ErrorView {
    void showError(ApiErrorResponse apiErrorResponse);

    void showContent();

    void showLoading();

    void showMaintenance(ApiMaintenance apiMaintenance, boolean flag);

    void showEmpty();

    void hideLoading();

    void hideLoading4();
}
