package com.selranex.walia.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable config entry holding an id, a label, an integer value and units; the CREATOR
 * companion rebuilds it through the Parcel constructor.
 */
class ConfigValue(
    var configId: Int = 0,
    var label: String = "",
    var value: Int = 0,
    var units: String = ""
) : Parcelable{

    /**
     * Reads int, string, int, string, the same order that writeToParcel writes them in, so the two
     * must change together; a null string read back makes the "as String" cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(configId)
        parcel.writeString(label)
        parcel.writeInt(value)
        parcel.writeString(units)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigValue> {
        override fun createFromParcel(parcel: Parcel): ConfigValue {
            return ConfigValue(parcel)
        }

        override fun newArray(size: Int): Array<ConfigValue?> {
            return arrayOfNulls(size)
        }
    }

}
