/*
 * Serializable pair of a security support flag and its state text.
 */
package com.selranex.walia.data.model

import java.io.Serializable

class DeviceInfoSecurityModel(
    var isSupported: Boolean,
    var state: String
) : Serializable
