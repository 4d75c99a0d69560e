/*
 * Holds one numbered configuration parameter of a device, with its value.
 */
package com.selranex.walia.data.model

class DeviceConfigsModel {

    var deviceId: String = ""
    var configId: Int = 0
    var size: Int = 0 //1: byte (0-255), 2: word (0-65535), 4: dword (0-4294967295)
    var value: Int = 0
}
