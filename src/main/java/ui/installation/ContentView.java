/*
 * View contract that adds one notification, onLoaded, to ErrorView.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface ContentView extends ErrorView {
    void onLoaded();
}
