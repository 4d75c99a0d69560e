/*
 * Serializable blind command that pairs a required action with optional level, up and down times,
 * calibration, status and awning flags.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class BlindsMultilevelDeviceModel(
    open var action: String,
    open var level: Int?,
    open var upTime: Int?,
    open var downTime: Int?,
    open var isCalibrated: Boolean?,
    open var status: String?,
    open var isAwning: Boolean?
): Serializable
