/*
 * Pairs a device id with a NewDeviceModel holding the changes for that device.
 */
package com.selranex.walia.data.model

class DeviceChangesModel {

    var deviceId: String = ""
    var changes: NewDeviceModel = NewDeviceModel()
}
