/*
 * Groups a device's identity, room, optional per-kind state (switch, multilevel, thermostat,
 * socket) and exposed configs; every field defaults to null.
 */
package com.selranex.walia.data.model

class NewDeviceModel (
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var roomId: String? = null,
    var deviceInfo: NewDeviceInfoModel? = null,
    var switch: NewDeviceSwitchModel? = null,
    var multilevel: NewMultilevelDeviceModel? = null,
    var thermostat: NewThermostatDeviceModel? = null,
    var socket: NewDeviceSocketModel? = null,
    var deviceConfigs: DeviceExposedConfigsModel? = null
)
