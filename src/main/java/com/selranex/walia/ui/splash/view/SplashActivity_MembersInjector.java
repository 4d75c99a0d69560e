package com.selranex.walia.ui.splash.view;

import injectors.MembersInjector;
import presenter.PresenterProvider;
import data.settings.AppSettings;

/**
 * A members injector.
 *
 * @see MembersInjector
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

    /**
     * Injects a splash activity presenter.
     *
     * @param instance a splash activity.
     * @param presenter a splash presenter.
     */
    public static void injectPresenter(SplashActivity instance, PresenterProvider<SplashView,AppSettings> presenter) {
        // Direct assignment needs presenter to be reachable from this package. Any earlier value
        // is replaced without a check.
        instance.presenter = presenter;
    }
}
