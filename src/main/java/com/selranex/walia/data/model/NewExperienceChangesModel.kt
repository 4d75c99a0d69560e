/*
 * Wraps one NewExperienceModel under the name changes so it can be passed through a Parcel;
 * writeToParcel and the Parcel constructor both handle that single nested Parcelable.
 */
package com.selranex.walia.data.model

import android.os.Parcel
import android.os.Parcelable

class NewExperienceChangesModel() : Parcelable {
    var changes: NewExperienceModel = NewExperienceModel()

    constructor(parcel: Parcel) : this() {
        // Throws if the parcel held a null where the nested model was written, so the writer must
        // always supply a non-null changes value.
        changes = parcel.readParcelable(NewExperienceModel::class.java.classLoader)!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(changes, flags)
    }

    companion object CREATOR : Parcelable.Creator<NewExperienceChangesModel> {
        override fun createFromParcel(parcel: Parcel): NewExperienceChangesModel {
            return NewExperienceChangesModel(parcel)
        }

        override fun newArray(size: Int): Array<NewExperienceChangesModel?> {
            return arrayOfNulls(size)
        }
    }
}
