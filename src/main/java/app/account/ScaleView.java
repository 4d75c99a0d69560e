/*
 * Shows a list of user scales, or a separate empty state, on top of ErrorView.
 */
package app.account;

import com.selranex.walia.data.model.UserScale;

import java.util.ArrayList;

public interface ScaleView extends com.selranex.walia.ui.base.view.ErrorView {

	void showEmptyScales();

	void showScales(ArrayList<UserScale> apiUserScales);
}
