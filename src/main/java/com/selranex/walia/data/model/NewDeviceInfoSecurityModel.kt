package com.selranex.walia.data.model

/**
 * The security part of a device update, like DeviceInfoSecurityModel; both fields are null until
 * set, so only those set are sent.
 */
class NewDeviceInfoSecurityModel(
    var isSupported: Boolean? = null,
    var state: String? = null
)
