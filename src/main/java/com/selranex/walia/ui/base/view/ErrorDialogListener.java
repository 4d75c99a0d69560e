/*
 * Retry and dismiss callbacks passed to BaseView.showError for its dialog.
 */
package com.selranex.walia.ui.base.view;

public interface ErrorDialogListener {

    /**
     * retry
     */
    void onRetry();

    /**
     * dismiss
     */
    void onDismiss();
}
