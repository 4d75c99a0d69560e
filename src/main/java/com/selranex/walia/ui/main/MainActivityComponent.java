package com.selranex.walia.ui.main;

/**
 * A main activity component.
 */
public interface MainActivityComponent {
    /**
     * Injects a main activity.
     *
     * @param activity a {@link MainActivity}.
     */
    void inject(MainActivity activity);
}
