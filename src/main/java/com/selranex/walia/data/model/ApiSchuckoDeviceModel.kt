/*
 * Gson body holding a single device id under the key "deviceId".
 */
package com.selranex.walia.data.model

import com.google.gson.annotations.SerializedName

class ApiSchuckoDeviceModel(
    @field:SerializedName("deviceId")
    var deviceId: String
)
