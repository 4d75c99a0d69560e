/*
 * Groups one delay with its lists of device configs and device changes.
 */
package com.selranex.walia.data.model

class StepsModel {
    var delay: Int = 0
    var deviceConfigs: MutableList<DeviceConfigsModel> = mutableListOf()
    var deviceChanges: MutableList<DeviceChangesModel> = mutableListOf()
}
