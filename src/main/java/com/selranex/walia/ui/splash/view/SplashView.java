package com.selranex.walia.ui.splash.view;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * A splash view
 */
public interface SplashView extends ErrorView {

    /**
     * Shows the loading.
     */
    void showLoading();

    /**
     * Opens the next screen.
     */
    void openNextScreen();
}
