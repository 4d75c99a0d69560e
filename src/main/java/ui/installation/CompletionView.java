/*
 * View contract that adds two outcome calls, done and cancel, to ErrorView.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface CompletionView extends ErrorView {
    void showDone();

    void showCancel();
}
