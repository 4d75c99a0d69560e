/*
 * View contract that adds a success call and a busy toggle to ErrorView.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface StatusView extends ErrorView {
    void showSuccess();

    void setBusy(boolean busy);
}
