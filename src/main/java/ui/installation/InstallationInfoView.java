/*
 * View contract for the installation info screen: two independent progress show/hide pairs,
 * enabling, and retry, empty, message, error and cancel-dialog display, plus a Context through
 * getViewContext.
 */
package ui.installation;

import android.content.Context;

import com.selranex.walia.ui.base.view.ErrorView;

public interface InstallationInfoView extends ErrorView {
    void showProgress();

    void setEnabled(boolean enabled);

    void hideProgress();

    void showRetry();

    Context getViewContext();

    void showMessage(String message);

    void onAction(InstallationInfoFragment installationInfoFragment);

    void showEmpty();

    void showError(String message);

    void showCancelDialog();

    void showProgress2();

    void hideProgress2();
}
