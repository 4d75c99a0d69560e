/*
 * Display callbacks for a title, content, loading state and a count, on top of ErrorView.
 */
package app.account;

public interface ProcessView extends com.selranex.walia.ui.base.view.ErrorView {

	void showTitle(String string);

	void showContent();

	void showLoading();

	void showCount(int count);
}
