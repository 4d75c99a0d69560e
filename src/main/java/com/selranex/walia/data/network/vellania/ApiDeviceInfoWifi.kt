/*
 * Holds a device's Wi-Fi details; the JSON key mac fills cleanMac, and nodeId and childId default
 * to empty strings rather than null.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject
import com.google.gson.annotations.SerializedName

open class ApiDeviceInfoWifi(
    @SerializedName("mac")
    var cleanMac: String? = null,
    @SerializedName("ssid")
    var ssid: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("nodeId")
    var nodeId: String = "",
    @SerializedName("childId")
    var childId: String = ""
) : RealmObject()
