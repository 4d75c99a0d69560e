package com.selranex.walia.data.network.error;

/**
 * OnErrorNavigation
 * <p>
 * Enum Class about the various navigation possibilities when showing an error
 */
public enum OnErrorNavigation {
    /**
     * Passed to BaseView.showError, where null is also allowed when defaulted.
     */
    BACK,
    INSTALLATIONS
}
