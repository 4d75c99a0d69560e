package com.selranex.walia.ui.splash.view;

import presenter.Presenter;
import data.settings.AppSettings;

/**
 * A members injector.
 *
 * @see MembersInjector
 */
public final class SplashActivity_MembersInjector {

    /**
     * Injects a splash activity presenter.
     *
     * @param instance a splash activity.
     * @param presenter a splash presenter.
     */
    public static void injectPresenter(SplashActivity instance, Presenter<SplashView,AppSettings> presenter) {
        // Direct assignment needs presenter to be reachable from this package. Any earlier value
        // is replaced without a check.
        instance.presenter = presenter;
    }
}
