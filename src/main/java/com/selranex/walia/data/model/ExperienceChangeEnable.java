/*
 * Holds one enabled flag, which is false until setEnabled is called.
 */
package com.selranex.walia.data.model;

public final class ExperienceChangeEnable {
    private boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
