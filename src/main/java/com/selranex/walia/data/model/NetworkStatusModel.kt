package com.selranex.walia.data.model

import java.io.Serializable

/**Data class that stores data for network status.
 * @param deviceId The device's ID.
 * @param deviceName The device's name.
 * @param deviceIcon The device icon.
 * @param status Network status.
 *  */
open class NetworkStatusModel(open var deviceId: String, open var deviceName: String, open var deviceIcon: Int, open var status: Int): Serializable
