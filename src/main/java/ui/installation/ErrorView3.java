/*
 * Adds a no-argument showError callback to the ErrorView contract for implementing screens.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ErrorView3 extends ErrorView {
    void showError();
}
