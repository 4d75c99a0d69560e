/*
 * Serializable bundle of five optional configuration parts, each nullable and null by default, so
 * an instance can be built with no arguments.
 */
package com.selranex.walia.data.model

import java.io.Serializable

open class DeviceExposedConfigsModel(
    open var beacon: DeviceExposedConfigsBeaconModel? = null,
    open var ledInRepose: DeviceExposedConfigsLedInReposeModel? = null,
    open var blockedModel: DeviceExposedConfigsBlockedModel? = null,
    open var fadeIn: DeviceExposedConfigsFadeInModel? = null,
    open var fadeOut: DeviceExposedConfigsFadeOutModel? = null
): Serializable
