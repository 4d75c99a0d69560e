package com.selranex.walia.data.enums

import util.CollectionUtils

/**
 * ALL keeps the default empty list. BLE, APNS and BLE_APNS all hold "wifi", so values alone cannot
 * tell them apart.
 */
enum class InclusionTechType(var values: ArrayList<String> = arrayListOf()) {
    ALL,
    ZWAVE(CollectionUtils.collect(arrayOf("zwave"))),
    ZIGBEE(CollectionUtils.collect(arrayOf("zigbee"))),
    BLE(CollectionUtils.collect(arrayOf("wifi"))),
    APNS(CollectionUtils.collect(arrayOf("wifi"))),
    BLE_APNS(CollectionUtils.collect(arrayOf("wifi"))),
}
