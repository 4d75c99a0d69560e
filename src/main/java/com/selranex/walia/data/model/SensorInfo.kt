/*
 * Parcelable record of a sensor alert, holding a device id, device name, alert type and icon
 * resource id, so it can be passed between Android components.
 */
package com.selranex.walia.data.model

import android.os.Parcel
import android.os.Parcelable

class SensorInfo(): Parcelable {
    var deviceId = ""
    var deviceName = ""
    var alertType = ""
    var iconResource = 0

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other assigns values to the wrong fields. A null string in the parcel makes the cast throw.
     */
    constructor(parcel: Parcel) : this() {
        deviceId = parcel.readString() as String
        deviceName = parcel.readString() as String
        alertType = parcel.readString() as String
        iconResource = parcel.readInt()
    }

    override fun toString(): String {
        return "${this.deviceName} - ${this.alertType}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(alertType)
        parcel.writeInt(iconResource)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SensorInfo> {
        override fun createFromParcel(parcel: Parcel): SensorInfo {
            return SensorInfo(parcel)
        }

        override fun newArray(size: Int): Array<SensorInfo?> {
            return arrayOfNulls(size)
        }
    }

}
