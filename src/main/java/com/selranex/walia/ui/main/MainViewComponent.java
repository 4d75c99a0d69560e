package com.selranex.walia.ui.main;

import io.reactivex.Completable;
import app.installation3.SessionStore;

/**
 * A component of the {@link MainActivity} views.
 */
public interface MainViewComponent extends SessionStore {

    /**
     * Returns the view component.
     *
     * @return the view component.
     */
    Completable getViewComponent();
}
