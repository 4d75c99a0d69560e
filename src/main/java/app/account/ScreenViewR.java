/*
 * ErrorView plus a single callback for showing an empty state.
 */
package app.account;

public interface ScreenViewR extends com.selranex.walia.ui.base.view.ErrorView {

	void showEmpty();

}
