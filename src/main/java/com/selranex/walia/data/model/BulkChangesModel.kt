/*
 * Groups device ids with a config string and up to five optional exposed-config models; unset
 * models stay null.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

class BulkChangesModel (
    var devices: ArrayList<String> = arrayListOf(),
    var config: String = "",
    var fadeIn: DeviceExposedConfigsFadeInModel? = null,
    var fadeOut: DeviceExposedConfigsFadeOutModel? = null,
    var blocked: DeviceExposedConfigsBlockedModel? = null,
    var ledInRepose: DeviceExposedConfigsLedInReposeModel? = null,
    var beacon: DeviceExposedConfigsBeaconModel? = null
)
