package com.selranex.walia.ui.main;

import app.base.Preconditions;
import com.selranex.walia.ui.base.view.ErrorView;

/**
 * A factory to create a {@link MainView}.
 */
public final class MainViewFactory {

    /**
     * Provides a new {@link MainView}.
     *
     * @param m          the main activity module.
     * @param presenter the main activity presenter.
     * @return a new {@link MainView}.
     */
    public static MainView<ErrorView, MainViewComponent> provideView(MainActivityModule m, MainActivityPresenter<ErrorView, MainViewComponent> presenter) {
        // The module maps the presenter to the view. A null result from it is rejected here rather
        // than returned to callers.
        return Preconditions.checkNotNull(m.provideMainActivityPresenter(presenter));
    }
}
