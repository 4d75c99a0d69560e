package com.selranex.walia.ui.main;

import app.connection.ErrorHandler;

/**
 * The base of all the main activity views.
 */
public interface MainView<V, I extends MainViewComponent> extends ErrorHandler<V, I> {

    /**
     * Checks whether the name is valid or not.
     *
     * @param name the name to be checked.
     * @return {@code true} if valid; {@code false} if not valid.
     */
    boolean isNameValid(String name);

    /**
     * A lifecycle hook with no arguments or result; implementations decide what attaching
     * triggers.
     */
    void onAttach();

    /**
     * Shows the progress.
     */
    void showProgress();
}
