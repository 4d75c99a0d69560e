package com.selranex.walia.ui.main;

import factories.Factory;
import factories.Preconditions;

/**
 * A factory to create a {@link MainView}.
 */
public final class MainViewFactory implements Factory<MainView<Object, MainViewComponent>> {

    /**
     * Provides a new {@link MainView}.
     *
     * @param m          the main activity module.
     * @param presenter the main activity presenter.
     * @return a new {@link MainView}.
     */
    public static MainView<Object, MainViewComponent> provideView(MainActivityModule m, MainActivityPresenter<Object, MainViewComponent> presenter) {
        // The module maps the presenter to the view. A null result from it is rejected here rather
        // than returned to callers.
        return Preconditions.checkNotNull(m.provideMainActivityPresenter(presenter));
    }
}
