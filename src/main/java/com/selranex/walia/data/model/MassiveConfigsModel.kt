/*
 * Parcelable holder for a massive configuration: an optional MassiveConfigTypes value plus lists
 * of rooms and device elements. configType starts null and both lists start empty.
 */
package com.selranex.walia.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import models.RoomItem
import java.util.ArrayList

@SuppressLint("ParcelCreator")
class MassiveConfigsModel() : Parcelable {

    var configType: MassiveConfigTypes? = null
    var roomList:ArrayList<RoomItem> = arrayListOf()
    var devicesList:ArrayList<Element> = arrayListOf()

    /**
     * Each type carries its identifying string, such as "fadeIn" for FADE_IN.
     */
    enum class MassiveConfigTypes (var value:String){
        FADE_IN("fadeIn"),
        FADE_OUT("fadeOut"),
        BEACON("beacon"),
        LED_IN_REPOSE("ledInRepose"),
        BLOCKED("blocked")
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MassiveConfigsModel> {
        override fun createFromParcel(parcel: Parcel): MassiveConfigsModel {
            return MassiveConfigsModel(parcel)
        }

        override fun newArray(size: Int): Array<MassiveConfigsModel?> {
            return arrayOfNulls(size)
        }
    }
}
