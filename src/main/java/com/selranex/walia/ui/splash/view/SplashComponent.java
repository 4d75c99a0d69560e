package com.selranex.walia.ui.splash.view;

/**
 * A splash component.
 */
public interface SplashComponent {
    /**
     * Injects a splash activity.
     *
     * @param activity a {@link SplashActivity}
     */
    void inject(SplashActivity activity);
}
