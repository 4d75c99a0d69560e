/*
 * Lists inclusion technology strings with a location that defaults to 0.0, 0.0.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

data class InclusionTech(
    val inclusionTechs: ArrayList<String> = arrayListOf(),
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
