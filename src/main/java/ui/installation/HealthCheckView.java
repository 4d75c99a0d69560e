/*
 * View contract for a health-check screen: loading, empty, an error response, a health-check
 * result with a flag, or a list of network statuses with an accompanying text.
 */
package ui.installation;

import com.selranex.walia.data.model.NetworkStatusModel;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.installation.ApiHealthCheck;
import com.selranex.walia.ui.base.view.ErrorView;

import java.util.ArrayList;

public interface HealthCheckView extends ErrorView {
    void showError(ApiErrorResponse apiErrorResponse);

    void showLoading();

    void showHealthCheck(ApiHealthCheck apiHealthCheck, boolean flag);

    void showEmpty();

    void showNetworks(ArrayList<NetworkStatusModel> networks, String text);
}
