/*
 * Error view that also shows a message given a name and a deviceLost flag.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ErrorView2 extends ErrorView {
    void showMessage(String name, boolean deviceLost);
}
