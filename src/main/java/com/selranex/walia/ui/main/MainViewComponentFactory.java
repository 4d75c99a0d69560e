package com.selranex.walia.ui.main;

import app.base.Preconditions;

/**
 * A factory that provides {@link MainViewComponent}.
 */
public final class MainViewComponentFactory {

    /**
     * Provides a new {@link MainViewComponent}.
     *
     * @param m          the main activity module.
     * @param presenter A {@link MainActivityInteractor}.
     * @return a new {@link MainViewComponent}.
     */
    public static MainViewComponent provideViewComponent(MainActivityModule m, MainActivityInteractor presenter) {
        // The module turns the interactor into the view component. checkNotNull stops a null from
        // the module here instead of passing it on.
        return Preconditions.checkNotNull(m.provideMainActivityInteractor(presenter));
    }
}
