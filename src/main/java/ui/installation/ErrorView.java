package ui.installation;

import com.selranex.walia.data.network.error.ApiErrorResponse;

/**
 * View that shows API errors.
 */
public interface ErrorView extends com.selranex.walia.ui.base.view.ErrorView {

  /**
   * Show api error
   *
   * @param errorResponse error returned by the api
   */
  void showApiError(ApiErrorResponse errorResponse);

  /**
   * Hide api error
   */
  void hideError();
}
