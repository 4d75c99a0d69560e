/*
 * Extends ErrorView with one argument-free showLoading callback.
 */
package ui.installation;

import com.selranex.walia.ui.base.view.ErrorView;

public interface LoadingView extends ErrorView {
    void showLoading();
}
