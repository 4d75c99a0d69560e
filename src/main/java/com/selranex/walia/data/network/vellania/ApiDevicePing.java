package com.selranex.walia.data.network.vellania;

import com.google.gson.annotations.SerializedName;

/**
 * ApiDevicePing
 *
 * Model with the status of a device from the API
 */

public final class ApiDevicePing {

    /**
     * The annotation key is "success" while the field is named status, so renaming one does not
     * rename the other.
     */
    @SerializedName("success")
    private final boolean status;

    /**
     * Get Status
     *
     * @return status
     */
    public final boolean getStatus() {
        return this.status;
    }

    public ApiDevicePing(boolean status) {
        this.status = status;
    }

}
