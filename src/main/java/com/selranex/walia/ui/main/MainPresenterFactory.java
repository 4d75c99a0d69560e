package com.selranex.walia.ui.main;

import com.selranex.walia.data.preferences.PreferenceHelper;


/**
 * A factory to create a {@link MainActivityInteractor}.
 */
public final class MainPresenterFactory {

    /**
     * Provides a {@link MainActivityInteractor}.
     *
     * @param preferenceHelper the preference helper.
     * @return a new {@link MainActivityInteractor}.
     */
    public static MainActivityInteractor providePresenter(PreferenceHelper preferenceHelper) {
        // Builds a new interactor on every call and caches nothing, so callers needing one shared
        // instance must keep it.
        return new MainActivityInteractor(preferenceHelper);
    }
}
