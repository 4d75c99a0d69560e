/*
 * Request data for a replacement: a device id, empty by default, and an optional list of inclusion
 * technology strings.
 */
package com.selranex.walia.data.model

import java.util.ArrayList

class ReplaceStart (var deviceId: String = "",
                    val inclusionTechs: ArrayList<String>? = null)
