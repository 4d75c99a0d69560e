/*
 * Device removal outcome and details, all nullable; Serializable, unlike the Realm-backed config
 * classes.
 */
package com.selranex.walia.data.network.vellania

import java.io.Serializable

class ApiDeviceDeleted(
        var removeSuccessful: Boolean? = null,
        var manufacturer: String? = null,
        var deviceTech: String? = null,
        var deviceStatus: String? = null
) : Serializable
