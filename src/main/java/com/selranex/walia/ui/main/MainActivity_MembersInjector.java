package com.selranex.walia.ui.main;

import injectors.MembersInjector;

/**
 * A members injector.
 *
 * @see MembersInjector
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * Injects a activity view.
     *
     * @param instance an activity.
     * @param view     a view.
     */
    public static void injectView(MainActivity instance, MainView<Object, MainViewComponent> view) {
        // Writes the field directly, so presenter must stay visible to this package.
        instance.presenter = view;
    }
}
