/*
 * View contract for loading an ApiThingsBoardUrl, with separate calls to show loading, hide it,
 * show the URL or show an API error response.
 */
package ui.installation;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.installation.ApiThingsBoardUrl;
import com.selranex.walia.ui.base.view.ErrorView;

public interface ThingsBoardView extends ErrorView {
    void showError(ApiErrorResponse apiErrorResponse);

    void showUrl(ApiThingsBoardUrl apiThingsBoardUrl);

    void hideLoading3();

    void showLoading();
}
