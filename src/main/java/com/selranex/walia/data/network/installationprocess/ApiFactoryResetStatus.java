package com.selranex.walia.data.network.installationprocess;

import com.google.gson.annotations.SerializedName;

/**
 * ApiFactoryResetStatus
 *
 * Represents the status of the factory reset on a system
 */
public final class ApiFactoryResetStatus {

    /**
     * The annotation key is "done", not the field name, so keep both in step when renaming.
     */
    @SerializedName("done")
    private final boolean status;

    /**
     * Get Status
     *
     * @return status
     */
    public final boolean getStatus() {
        return this.status;
    }

    public ApiFactoryResetStatus(boolean status) {
        this.status = status;
    }

}
