package com.selranex.walia.ui.login.view;

/**
 * A login component.
 */
public interface LoginComponent {
    /**
     * Injects a login activity.
     *
     * @param activity a {@link LoginActivity}
     */
    void inject(LoginActivity activity);
}
