package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName

class ApiDeviceVersion (
    @SerializedName("package")
    val devicePackage: String = ""
) {
    // The package string is expected as three "_"-separated parts: reference, hardware version, version.
    fun getReference(): String? =
        if (devicePackage.split("_").size == 3) devicePackage.split("_")[0] else null

    /**
     * For "ref_hw_ver" this returns "hw". Any other part count, an empty package included, gives
     * null.
     */
    fun getHardwareVersion(): String? =
        if (devicePackage.split("_").size == 3) devicePackage.split("_")[1] else null

    /**
     * The package is split again on every call; nothing is cached.
     */
    fun getVersion(): String? =
        if (devicePackage.split("_").size == 3) devicePackage.split("_")[2] else null
}
