/*
 * Editing-side form of an experience. It holds the same kind of data as NewExperienceModel plus
 * room name, per-list device selections, allowed masters and sensors, and progress values.
 * Parceling carries only eight scalar fields in a fixed order: experienceType, experienceSubtype,
 * roomName, roomId, startTime, stopTime, id and name. Icon, enabled, the progress ints and every
 * list are not written. A copy rebuilt from a parcel therefore has them at their defaults.
 */
package com.selranex.walia.data.model

import android.os.Parcel
import android.os.Parcelable

class NewExperienceModelHelper() : Parcelable {
    var experienceType = ""
    var experienceSubtype = ""
    var iconExperience = ""
    var roomName = ""
    var startTime = "00:00:00"
    var stopTime = "00:00:00"
    var deviceTriggers = arrayListOf<String>()
    var sensorsTriggers = arrayListOf<SensorTriggerHelper>()
    var steps = arrayListOf<StepsModelHelper>()
    /**
     * The 7 is a capacity hint, so the list starts empty.
     */
    var startWeekdays = ArrayList<Int>(7)
    var stopWeekdays = ArrayList<Int>(7)
    var devicesInCustomList = arrayListOf<DeviceChangesModelHelper>()
    var devicesInSwitchOnList = arrayListOf<DeviceChangesModelHelper>()
    var devicesInSwitchOffList = arrayListOf<DeviceChangesModelHelper>()
    var devicesInCourtesyOnList = arrayListOf<DeviceChangesModelHelper>()
    var dimmerDevicesInGoodMorning = arrayListOf<DeviceChangesModelHelper>()
    var blindDevicesInGoodMorning = arrayListOf<DeviceChangesModelHelper>()
    var mastersAllowed = arrayListOf<String>()
    var sensorsAllowed = arrayListOf<SensorTriggerHelper>()
    var shortcutsToWakeUp = arrayListOf<String>()
    var mastersAdded = arrayListOf<String>()
    var roomId: String? = null
    var id: Int? = null
    var name: String? = null
    var enabled: Boolean = false
    var timeProgressStart: Int = 0
    var timeProgressEnd: Int = 0

    /**
     * Field order must mirror writeToParcel; roomId and name may be null, the other strings must
     * not be.
     */
    constructor(parcel: Parcel) : this() {
        experienceType = parcel.readString()!!
        experienceSubtype = parcel.readString()!!
        roomName = parcel.readString()!!
        roomId = parcel.readString()
        startTime = parcel.readString()!!
        stopTime = parcel.readString()!!
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
    }

    /**
     * Empties the steps list in place, so anyone holding the same list reference sees it cleared.
     */
    fun clearSteps(){
        steps.clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * roomId is written as a nullable string right after roomName, matching the read side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experienceType)
        parcel.writeString(experienceSubtype)
        parcel.writeString(roomName)
        parcel.writeString(roomId)
        parcel.writeString(startTime)
        parcel.writeString(stopTime)
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NewExperienceModelHelper> {
        override fun createFromParcel(parcel: Parcel): NewExperienceModelHelper {
            return NewExperienceModelHelper(parcel)
        }

        override fun newArray(size: Int): Array<NewExperienceModelHelper?> {
            return arrayOfNulls(size)
        }
    }
}
