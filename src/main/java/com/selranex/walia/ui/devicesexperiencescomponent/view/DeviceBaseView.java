/*
 * Base callbacks that the device view interfaces extend: empty state, hiding progress, messages
 * and errors. The five-argument showError is the only abstract error method. The three shorter
 * default overloads fill the trailing arguments with null and delegate to it, and DefaultImpls
 * does the same through a bit mask.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view;

import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.error.OnErrorNavigation;
import com.selranex.walia.ui.base.view.ErrorDialogListener;

public interface DeviceBaseView {
    void showEmptyState();

    void hideProgress();

    void showMessage(String title,String message);

    void showError(ApiErrorResponse error, Integer title, Integer message, OnErrorNavigation onNavigation, ErrorDialogListener onDialogClosed);

    default void showError(ApiErrorResponse error) {
        showError(error, null, null, null, null);
    }

    default void showError(ApiErrorResponse error, Integer title, Integer message) {
        showError(error, title, message, null, null);
    }

    default void showError(ApiErrorResponse error, Integer title, Integer message, OnErrorNavigation onNavigation) {
        showError(error, title, message, onNavigation, null);
    }

    /**
     * Applies the default arguments of {@link #showError}.
     */
    public static final class DefaultImpls {
        /**
         * Each set bit of mask marks one argument as omitted: 1 error, 2 title, 4 message, 8
         * onNavigation, 16 onDialogClosed. An omitted error becomes a new ApiErrorResponse rather
         * than null, unlike in the default methods above. For example, mask 6 nulls title and
         * message but keeps the given error and callbacks. A non-null superCall throws.
         */
        public static void showError$default(DeviceBaseView view, ApiErrorResponse error, Integer title, Integer message, OnErrorNavigation onNavigation, ErrorDialogListener onDialogClosed, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showError");
            } else {
                if ((mask & 1) != 0) {
                    error = new ApiErrorResponse();
                }

                if ((mask & 2) != 0) {
                    title = null;
                }

                if ((mask & 4) != 0) {
                    message = null;
                }

                if ((mask & 8) != 0) {
                    onNavigation = null;
                }

                if ((mask & 16) != 0) {
                    onDialogClosed = null;
                }

                view.showError(error, title, message, onNavigation, onDialogClosed);
            }
        }
    }
}
