/*
 * Serializable pairing of a magnitude title and magnitude with a reassignable scale.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ScaleId

import java.io.Serializable

class UserScale(val magnitudeTitleId: Int, val magnitudeId:MagnitudeId, var scaleId: ScaleId) :
    Serializable
