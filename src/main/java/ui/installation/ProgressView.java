/*
 * Adds a paired show-progress and hide-progress callback to ErrorView.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ProgressView extends ErrorView {
    void showProgress3();

    void hideProgress3();
}
