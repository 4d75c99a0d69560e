/*
 * Wraps a thermostat's ApiDeviceThermostatDefault under the JSON key "default", persisted through
 * Realm.
 */
package com.selranex.walia.data.network.vellania

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ApiDeviceThermostat(
    defaultValue: ApiDeviceThermostatDefault = ApiDeviceThermostatDefault()
) : RealmObject() {
    /**
     * Non-null: the no-argument constructor fills it with a fresh ApiDeviceThermostatDefault
     * instead of leaving it null.
     */
    @SerializedName("default")
    @get:JvmName("getDefaultValue")
    var defaultValue: ApiDeviceThermostatDefault

    init {
        this.defaultValue = defaultValue
    }
}
