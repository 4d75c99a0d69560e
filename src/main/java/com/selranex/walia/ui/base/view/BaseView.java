package com.selranex.walia.ui.base.view;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;

public interface BaseView {

    /**
     * show progress
     */
    void showProgress();

    /**
     * hide progress
     */
    void hideProgress();

    /**
     * hide loading
     */
    void hideLoading();

    /**
     * show empty state
     */
    void showEmptyState();

    /**
     * show error
     *
     * @param errorResponse ApiErrorResponse
     * @param titleId TitleId
     * @param messageId MessageId
     * @param onErrorNavigation Navigation
     * @param errorDialogListener Listener of the error dialog
     */
    void showError(
        ApiErrorResponse errorResponse,
        Integer titleId,
        Integer messageId,
        OnErrorNavigation onErrorNavigation,
        ErrorDialogListener errorDialogListener
    );

    /**
     * clear errors
     */
    void clearErrors();

    /**
     * Session Expired
     */
    void onSessionExpired();

    final class ShowErrorDefaults {
        /**
         * Each bit of defaultsMask replaces one argument with its default: 1 the error response, 2
         * the title, 4 the message, 8 the navigation, 16 the listener. For example, mask 6 nulls
         * both ids and keeps the rest.
         */
        public static void showError(
                BaseView baseView,
                ApiErrorResponse apiErrorResponse,
                Integer titleId,
                Integer messageId,
                OnErrorNavigation onErrorNavigation,
                ErrorDialogListener errorDialogListener,
                int defaultsMask,
                Object superCall
        ) {
            // Any non-null superCall throws, whatever the mask.
            if (superCall != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: showError"
                );
            } else {
                if ((defaultsMask & 1) != 0) {
                    // The default is a fresh response with every field at its default, not null, so
                    // showError receives an object here.
                    apiErrorResponse = new ApiErrorResponse();
                }

                if ((defaultsMask & 2) != 0) {
                    titleId = null;
                }

                if ((defaultsMask & 4) != 0) {
                    messageId = null;
                }

                if ((defaultsMask & 8) != 0) {
                    onErrorNavigation = null;
                }

                if ((defaultsMask & 16) != 0) {
                    errorDialogListener = null;
                }

                baseView.showError(apiErrorResponse, titleId, messageId, onErrorNavigation, errorDialogListener);
            }
        }
    }

    /**
     * show message
     *
     * @param title Title
     * @param message Message
     */
    void showMessage(String title, String message);
}
