/*
 * Serializable state of a slatted multilevel device: required action and mode strings, with
 * nullable level, up and down times, calibration flags, status and angle. All properties are open
 * for subclasses.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class SlatsMultilevelDeviceModel(open var action: String,
                                      open var level: Int?,
                                      open var upTime: Int?,
                                      open var downTime: Int?,
                                      open var isCalibrated: Boolean?,
                                      open var slatsCalibrated: Boolean?,
                                      open var status: String?,
                                      open var angle: Int?,
                                      open var mode: String): Serializable
