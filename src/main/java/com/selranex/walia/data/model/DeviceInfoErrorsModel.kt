/*
 * Serializable error record where only errorDescription is required. The other fields default to
 * empty strings.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class DeviceInfoErrorsModel(
    open var id: String = "",
    open var priority: String = "",
    open var errorTitle: String = "",
    open var errorDescription: String
): Serializable
