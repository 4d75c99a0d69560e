/*
 * Pairs a delay with a list of helper device changes only.
 */
package com.selranex.walia.data.model

class StepsModelHelper {
    var delay: Int = 0
    var deviceChanges: MutableList<DeviceChangesModelHelper> = mutableListOf()
}
