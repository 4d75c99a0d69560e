/*
 * Pairs an int security level with an enabled flag. Both are primitives, so neither is ever null,
 * and an unset model would read 0 and false.
 */
package com.selranex.walia.data.model;

import java.io.Serializable;

public final class SecurityLevelModel implements Serializable {
    private int securityLevel;
    private boolean enabled;

    /**
     * Serializable, so instances can travel whole. The level is accepted as given, with no range
     * check.
     */
    public SecurityLevelModel(int securityLevel, boolean enabled) {
        this.securityLevel = securityLevel;
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getSecurityLevel() {
        return this.securityLevel;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

}
