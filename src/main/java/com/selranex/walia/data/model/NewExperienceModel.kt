/*
 * Holds an experience's settings: type, times, triggers, steps, weekdays and identity. Writing to
 * a Parcel and reading back must follow the same field order. Only the scalar fields (type,
 * subtype, icon, the two times, id, name, enabled, roomId) travel through the Parcel. The list
 * fields are not written, so an instance rebuilt from a parcel keeps its empty default lists.
 */
package com.selranex.walia.data.model

import android.os.Parcel
import android.os.Parcelable

class NewExperienceModel() : Parcelable {
    var type = ""
    var subtype = ""
    var icon = ""
    var startTime = "00:00:00"
    var stopTime = "00:00:00"
    var deviceTriggers = arrayListOf<String>()
    var binarySensorTriggers = arrayListOf<BinarySensorTrigger>()
    var multilevelSensorTriggers = arrayListOf<MultilevelSensorTrigger>()
    var steps = arrayListOf<StepsModel>()
    /**
     * The 7 is only an initial capacity, so the list starts empty rather than holding seven days.
     */
    var startWeekdays = ArrayList<Int>(7)
    var stopWeekdays = ArrayList<Int>(7)
    var stopDevices = arrayListOf<String>()
    var id: Int? = null
    var name: String? = null
    var enabled: Boolean = false
    var roomId: String? = null

    /**
     * Reads in exactly the order writeToParcel writes; the non-null bangs hold because those five
     * strings are never null when written.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()!!
        subtype = parcel.readString()!!
        icon = parcel.readString()!!
        startTime = parcel.readString()!!
        stopTime = parcel.readString()!!
        // A null written by writeValue comes back as null, so id stays null for unsaved
        // experiences.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        // enabled is stored as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        enabled = parcel.readByte() != 0.toByte()
        roomId = parcel.readValue(Int::class.java.classLoader) as? String
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(subtype)
        parcel.writeString(icon)
        parcel.writeString(startTime)
        parcel.writeString(stopTime)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeValue(roomId)
    }

    companion object CREATOR : Parcelable.Creator<NewExperienceModel> {
        override fun createFromParcel(parcel: Parcel): NewExperienceModel {
            return NewExperienceModel(parcel)
        }

        override fun newArray(size: Int): Array<NewExperienceModel?> {
            return arrayOfNulls(size)
        }
    }

}
