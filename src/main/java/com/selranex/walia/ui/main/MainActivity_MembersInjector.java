package com.selranex.walia.ui.main;

import com.selranex.walia.ui.base.view.ErrorView;

/**
 * A members injector.
 *
 * @see MembersInjector
 */
public final class MainActivity_MembersInjector {

    /**
     * Injects a activity view.
     *
     * @param instance an activity.
     * @param view     a view.
     */
    public static void injectView(MainActivity instance, MainView<ErrorView, MainViewComponent> view) {
        // Writes the field directly, so presenter must stay visible to this package.
        instance.presenter = view;
    }
}
