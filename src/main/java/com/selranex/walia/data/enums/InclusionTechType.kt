/*
 * Maps inclusion technology choices to string lists; ALL has an empty list, while BLE, APNS and
 * BLE_APNS all hold wifi.
 */
package com.selranex.walia.data.enums

enum class InclusionTechType(var values: ArrayList<String> = arrayListOf()) {
    ALL,
    ZWAVE(arrayListOf("zwave")),
    ZIGBEE(arrayListOf("zigbee")),
    BLE(arrayListOf("wifi")),
    APNS(arrayListOf("wifi")),
    BLE_APNS(arrayListOf("wifi")),
}
