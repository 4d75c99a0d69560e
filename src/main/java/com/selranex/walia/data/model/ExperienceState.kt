package com.selranex.walia.data.model

/**
 * Class to save the experience state
 */
data class ExperienceState(var state: Int)
