/*
 * Adds to ErrorView a two-string result, a retry state and a loading state.
 */
package app.account;

public interface ScreenViewT extends com.selranex.walia.ui.base.view.ErrorView {

	void showPair(String returnObject, String result);

	void showRetry();

	void showLoading();
}
