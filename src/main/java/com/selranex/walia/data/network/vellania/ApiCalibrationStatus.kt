/*
 * Realm record of a calibration status; without SerializedName, Gson matches the field name.
 */
package com.selranex.walia.data.network.vellania

import io.realm.RealmObject

open class ApiCalibrationStatus(
    var status: String? = ""
): RealmObject()
