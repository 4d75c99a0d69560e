/*
 * Serializable display state for a feature that defaults to available, with no message id and no
 * extra text.
 */
package com.selranex.walia.data.model

import com.selranex.walia.data.enums.FeatureAvailability
import java.io.Serializable

class FeatureDisplayInfo(
    val availability: FeatureAvailability = FeatureAvailability.AVAILABLE,
    val messageId: Int? = null,
    val remarkedText: String? = null
) : Serializable
